/*
 * Static helpers that fetch lists and component files over HTTP. Every public list method and
 * downloadFile goes through get. It reads the base URL from the system property at each call,
 * joins it to a relative path, requires status 200 and reads the whole body into memory. The list
 * methods then decode that body as UTF-8 and parse it as a JSON array.
 */
package com.dalralix.api.impl.util;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.JFException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Reads the lists of the strategy server: the user's strategies, the categories and the strategies
 * of a category, as JSON arrays. The server is not part of this program: its address is the system
 * property {@value #SERVER_URL_PROPERTY}, and without it every request fails.
 */
public final class ComponentDownloaderUtils {

    public static final String SERVER_URL_PROPERTY = "components.server.url";

    /**
     * Form of a downloaded component.
     */
    public enum FileType {
        SOURCE,
        COMPILED
    }

    private ComponentDownloaderUtils() {
    }

    public static JSONArray getStrategiesList() throws JFException {
        return new JSONArray(new String(get("strategies"), StandardCharsets.UTF_8));
    }

    public static JSONArray getSubcategories() throws JFException {
        return new JSONArray(new String(get("subcategories"), StandardCharsets.UTF_8));
    }

    public static JSONArray getStrategiesBySubcategory(Long subcategoryId) throws JFException {
        // The id enters the path as its decimal text, so a null id gives the segment "null".
        return new JSONArray(new String(get("subcategories/" + subcategoryId + "/strategies"), StandardCharsets.UTF_8));
    }

    /**
     * @return the file of the component in the given form
     */
    static byte[] downloadFile(FileType fileType, String id, IDownloadableStrategy.ComponentType componentType)
            throws JFException {
        // The form's lower-case name becomes the first path segment, and the id is URL-encoded. A
        // source file with id "a b" asks for "source/a+b?type=" followed by the component type's
        // enum name, which is not encoded.
        return get(fileType.name().toLowerCase(Locale.ROOT) + "/" + encode(id) + "?type=" + componentType.name());
    }

    private static String encode(String text) {
        try {
            // UTF-8 is always available in Java, so the checked encoding exception is only
            // rethrown as an unchecked one.
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] get(String path) throws JFException {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty()) {
            throw new JFException("The strategy server is not available");
        }
        try {
            // A base ending in a slash is joined directly, and any other base gets a slash
            // inserted. Either way, exactly one separator precedes the path.
            HttpURLConnection connection = (HttpURLConnection) new URL(server + (server.endsWith("/") ? "" : "/") + path).openConnection();
            // getResponseCode sends the request. Any status other than 200 fails, and the code and
            // path go into the message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new JFException("The strategy server answered " + connection.getResponseCode() + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes. The full body is held in
                // memory before it is returned.
                for (int read; (read = in.read(buffer)) > 0;) {
                    bytes.write(buffer, 0, read);
                }
                return bytes.toByteArray();
            }
        } catch (IOException e) {
            // Connection and read errors reach callers as JFException, as the missing-property and
            // bad-status cases do, so callers handle one exception type.
            throw new JFException("The strategy server cannot be reached", e);
        }
    }
}
