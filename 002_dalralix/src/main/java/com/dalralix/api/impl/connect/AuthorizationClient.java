/*
 * Sends requests to the authorization server and turns its answers into Properties, STS token
 * responses or URLs. Each request builds a new parameter object and HttpAuthTransport from the
 * shared base address and the fixed TRADER account type. Settings and STS tokens go through the
 * SRP exchange in authenticate, while platform properties take one request without a password.
 * getInstance creates the single instance lazily and reads the base address only then.
 */
package com.dalralix.api.impl.connect;

import com.dalralix.auth.client.AuthServerException;
import com.dalralix.auth.client.ISRPClientProtocol;
import com.dalralix.auth.client.SRPAuthClient;
import com.dalralix.auth.client.SingleRequestAuthClient;
import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.LoginInfoParamsBuilder;
import com.dalralix.auth.client.param.SettingsClientParamsBuilder;
import com.dalralix.auth.client.param.StsClientParamsBuilder;
import com.dalralix.auth.client.protocol.LoginInfoClientProtocol;
import com.dalralix.auth.client.protocol.SettingsClientProtocol;
import com.dalralix.auth.client.protocol.StsClientProtocol;
import com.dalralix.auth.client.response.ServerResponseObject;
import com.dalralix.auth.client.response.Step3ServerResponse;
import com.dalralix.auth.client.transport.HttpAuthTransport;
import com.dalralix.dds3.transport.msg.authorization.AccountType;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks to the authorization server through the SRP-6a auth client. The server address is the
 * system property auth.server.url. Settings come as a JSON object under the SETTINGS name and
 * STS tokens under the TOKEN name of the account type.
 */
public class AuthorizationClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizationClient.class);

    public static final String AUTH_SERVER_URL_PROPERTY = "auth.server.url";

    private static final String PLATFORM = "desktop";
    private static final String STS_TO_REPORT = "report";
    private static final String STS_TO_CHAT = "chat";
    private static final String STS_ACTION = "login";

    /**
     * Created on the first getInstance call and never replaced, so auth.server.url must be set
     * before that call; later changes to the property are not seen.
     */
    private static AuthorizationClient instance;

    /**
     * Null when the system property is unset; passed unchanged to every parameter builder.
     */
    private final String httpBase;
    /**
     * Also selects the JSON names under which settings and tokens are read.
     */
    private final AccountType accountType = AccountType.TRADER;

    private AuthorizationClient(String httpBase) {
        this.httpBase = httpBase;
    }

    public static synchronized AuthorizationClient getInstance() {
        if (instance == null) {
            instance = new AuthorizationClient(System.getProperty(AUTH_SERVER_URL_PROPERTY));
        }
        return instance;
    }

    /**
     * One login-info request, with no password. Returns null when it fails.
     */
    public Properties getPlatformPropertiesFromAuthServer(String login, String clientVersion, String sessionId) {
        try {
            LoginInfoParamsBuilder.LoginInfoClientParams params = new LoginInfoParamsBuilder().setLogin(login)
                    .setAccountType(accountType).setAuthTransport(new HttpAuthTransport()).setHttpBase(httpBase)
                    .setLogger(LOGGER).build();
            // toProperties flattens the settings object of the answer. Any failure, a missing
            // settings object included, is logged and gives null.
            return toProperties(new SingleRequestAuthClient(new LoginInfoClientProtocol(params)).getServerResponse().getJsonObject());
        } catch (Exception e) {
            // clientVersion and sessionId appear only in this log line, never in the request.
            LOGGER.error("No platform properties for version [" + clientVersion + "], session [" + sessionId + "]: " + e, e);
            return null;
        }
    }

    /**
     * The account settings over SRP, the ticket serving as the password.
     */
    public Properties getAllProperties(String username, String ticket, String instanceId) throws Exception {
        SettingsClientParamsBuilder.SettingsClientParams params = new SettingsClientParamsBuilder().setLogin(username)
                .setPassword(ticket).setSessionId(instanceId).setAccountType(accountType).setPlatform(PLATFORM)
                .setAuthTransport(new HttpAuthTransport()).setHttpBase(httpBase).setLogger(LOGGER).build();
        // Unlike the login-info call, failures propagate to the caller. The response text of the
        // password step is parsed as JSON before being flattened.
        return toProperties(new JSONObject(authenticate(new SettingsClientProtocol(params))));
    }

    public AuthorizationServerStsTokenResponse getReportSTSToken(String login, String sessionId, String ticket) {
        return getSTSToken(login, sessionId, ticket, STS_TO_REPORT);
    }

    public AuthorizationServerStsTokenResponse getChatSTSToken(String login, String sessionId, String ticket) {
        return getSTSToken(login, sessionId, ticket, STS_TO_CHAT);
    }

    /**
     * Empty when there is no base URL.
     */
    public String getReportURL(String reportKey, String baseUrl, String stsToken) {
        // A null or empty base gives an empty string, and then the key and token are not looked
        // at.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return "";
        }
        return withQuery(baseUrl, "report=" + encode(reportKey) + "&token=" + encode(stsToken));
    }

    public String getChatURL(String baseUrl, String stsToken, String mode) {
        // Unlike getReportURL, the base is used as given; a null base throws NullPointerException
        // in withQuery.
        return withQuery(baseUrl, "token=" + encode(stsToken) + "&mode=" + encode(mode));
    }

    private AuthorizationServerStsTokenResponse getSTSToken(String login, String sessionId, String ticket, String to) {
        try {
            StsClientParamsBuilder.StsClientParams params = new StsClientParamsBuilder().setTo(to).setAction(STS_ACTION)
                    .setLogin(login).setPassword(ticket).setSessionId(sessionId).setAccountType(accountType)
                    .setPlatform(PLATFORM).setAuthTransport(new HttpAuthTransport()).setHttpBase(httpBase)
                    .setLogger(LOGGER).build();
            // If the token name is missing, getString throws a JSONException, which the generic
            // catch below handles.
            JSONObject json = new JSONObject(authenticate(new StsClientProtocol(params)));
            return new AuthorizationServerStsTokenResponse(AuthorizationServerResponseCode.SUCCESS_OK, null,
                    json.getString(AuthParameterDefinition.TOKEN.getName(accountType)));
        } catch (AuthServerException e) {
            // A code not listed in the enum gives a null response code here, the same as when no
            // answer came.
            return new AuthorizationServerStsTokenResponse(
                    AuthorizationServerResponseCode.fromCode(e.getAuthServerResponse().getResponseCode()),
                    e.getAuthServerResponse().getResponse(), null);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // A null code with the exception text marks a failure with no server answer.
            return new AuthorizationServerStsTokenResponse(null, e.toString(), null);
        }
    }

    private String authenticate(ISRPClientProtocol protocol) throws Exception {
        ServerResponseObject<Step3ServerResponse> response = new SRPAuthClient(protocol, LOGGER).authenticate();
        // Only the server's text from the password step is kept.
        return response.getPasswordServerResponse().getServerResponse();
    }

    private Properties toProperties(JSONObject json) {
        JSONObject settings = json.getJSONObject(AuthParameterDefinition.SETTINGS.getName(accountType));
        Properties properties = new Properties();
        for (String key : settings.keySet()) {
            // Each value is stored as String.valueOf, so numbers and booleans become their text
            // and nested objects their JSON text. A missing settings object makes getJSONObject
            // throw.
            properties.setProperty(key, String.valueOf(settings.get(key)));
        }
        return properties;
    }

    private static String withQuery(String baseUrl, String query) {
        // The separator depends on whether the base already has a query: base /r gives /r?token=t,
        // and base /r?a=1 gives /r?a=1&token=t.
        return baseUrl + (baseUrl.contains("?") ? "&" : "?") + query;
    }

    private static String encode(String value) {
        // String.valueOf turns null into the text "null" before encoding, so no
        // NullPointerException comes from here; spaces become +.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    /**
     * HTTP status codes of the authorization server.
     */
    public enum AuthorizationServerResponseCode {
        SUCCESS_OK(200),
        BAD_REQUEST(400),
        AUTHENTICATION_AUTHORIZATION_ERROR(401),
        INTERNAL_SERVER_ERROR(500),
        SERVICE_UNAVAILABLE(503);

        private final int code;

        AuthorizationServerResponseCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Null for a code not listed here.
         */
        public static AuthorizationServerResponseCode fromCode(int code) {
            // A linear scan over the five constants; 404, for example, returns null.
            for (AuthorizationServerResponseCode responseCode : values()) {
                if (responseCode.code == code) {
                    return responseCode;
                }
            }
            return null;
        }
    }
}
