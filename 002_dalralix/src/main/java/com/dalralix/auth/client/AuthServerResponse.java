package com.dalralix.auth.client;

import java.util.List;
import java.util.Map;

/**
 * One HTTP answer of the auth server: the status code, the body and the response headers.
 */
public class AuthServerResponse {
    private final int responseCode;
    private final String response;
    private final Map<String, List<String>> headerFields;

    public AuthServerResponse(int responseCode, String response, Map<String, List<String>> headerFields) {
        this.responseCode = responseCode;
        this.response = response;
        this.headerFields = headerFields;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * The body as text, never null: an empty body gives "".
     */
    public String getResponse() {
        return response;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    @Override
    public String toString() {
        return "AuthServerResponse [" + responseCode + "] " + response;
    }
}
