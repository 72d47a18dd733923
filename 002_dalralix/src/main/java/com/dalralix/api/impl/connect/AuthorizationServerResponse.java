package com.dalralix.api.impl.connect;

/**
 * The outcome of one request to the authorization server: its code, or null when no answer came,
 * and the server's message.
 */
public class AuthorizationServerResponse {
    private final AuthorizationClient.AuthorizationServerResponseCode responseCode;
    private final String message;

    public AuthorizationServerResponse(AuthorizationClient.AuthorizationServerResponseCode responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public AuthorizationClient.AuthorizationServerResponseCode getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOK() {
        return responseCode == AuthorizationClient.AuthorizationServerResponseCode.SUCCESS_OK;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [" + responseCode + "] " + message;
    }
}
