/*
 * Sends each step of a login as one HTTP POST form and turns the reply into an AuthServerResponse.
 * makeServerRequest sets the headers and cookies, writes the URL-encoded body, reads the status,
 * stores the cookies the server set and then reads the body from the input or error stream. One
 * CookieManager is shared by all calls on the same transport, so the two authentication hooks
 * empty it around each login.
 */
package com.dalralix.auth.client.transport;

import com.dalralix.auth.client.AuthServerException;
import com.dalralix.auth.client.AuthServerResponse;
import com.dalralix.auth.client.DummyHostNameVerifier;
import com.dalralix.auth.client.param.IRequestParamsCreator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;

/**
 * Posts the parameters as an HTML form in UTF-8 to httpBase. Cookies that the server sets are sent
 * back with the later requests of the same authentication, after the caller's request cookies, and
 * are dropped before and after each authentication.
 */
public class HttpAuthTransport implements IAuthTransport {

    /**
     * A null store makes the manager use its default in-memory store, and ACCEPT_ALL keeps every
     * cookie the server sets; both hooks below remove all of them.
     */
    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    @Override
    public AuthServerResponse makeServerRequest(String httpBase, Logger logger, int serverResponseTimeout, String userAgent,
                                                List<HttpCookie> requestCookies, IRequestParamsCreator params) throws Exception {
        URI uri = new URI(httpBase);
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        if (connection instanceof HttpsURLConnection && Boolean.getBoolean(DummyHostNameVerifier.SSL_IGNORE_ERRORS)) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new DummyHostNameVerifier());
        }
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        // The same value, in milliseconds, bounds both connecting and each read.
        connection.setConnectTimeout(serverResponseTimeout);
        connection.setReadTimeout(serverResponseTimeout);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        List<String> cookies = new ArrayList<>();
        List<HttpCookie> allCookies = new ArrayList<>();
        if (requestCookies != null) {
            allCookies.addAll(requestCookies);
        }
        // Stored cookies for this URI come after the caller's, so a name present in both is sent
        // twice, the caller's first.
        allCookies.addAll(cookieManager.getCookieStore().get(uri));
        for (HttpCookie cookie : allCookies) {
            cookies.add(cookie.getName() + "=" + cookie.getValue());
        }
        if (!cookies.isEmpty()) {
            connection.setRequestProperty("Cookie", String.join("; ", cookies));
        }

        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.getParams().entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are encoded in UTF-8 and joined with '&' in the map's order: name "a
            // b" with value "x&y" becomes "a+b=x%26y".
            body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }

        int responseCode = connection.getResponseCode();
        // getResponseCode has already sent the request, so the reply's Set-Cookie headers are
        // stored here for the next step of the same login.
        cookieManager.put(uri, connection.getHeaderFields());
        // Statuses below 400 are read from the input stream, others from the error stream, which
        // may be null.
        String response = read(responseCode < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream());
        AuthServerResponse serverResponse = new AuthServerResponse(responseCode, response, connection.getHeaderFields());
        connection.disconnect();
        if (logger != null) {
            logger.debug("Auth server [{}] answered [{}]", httpBase, responseCode);
        }
        // Anything but 200 throws, carrying the status, body and headers already read; the
        // connection is disconnected before that.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new AuthServerException(serverResponse);
        }
        return serverResponse;
    }

    private static String read(InputStream in) throws IOException {
        // A missing stream yields "", so the response body is never null.
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void beforeAuthentication() {
        cookieManager.getCookieStore().removeAll();
    }

    @Override
    public void afterAuthentication() {
        cookieManager.getCookieStore().removeAll();
    }
}
