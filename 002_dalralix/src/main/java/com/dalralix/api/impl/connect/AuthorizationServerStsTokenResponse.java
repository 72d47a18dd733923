package com.dalralix.api.impl.connect;

/**
 * Answer to an STS token request; the token is null unless the response is OK.
 */
public class AuthorizationServerStsTokenResponse extends AuthorizationServerResponse {
    private final String stsToken;

    public AuthorizationServerStsTokenResponse(AuthorizationClient.AuthorizationServerResponseCode responseCode, String message,
                                               String stsToken) {
        super(responseCode, message);
        this.stsToken = stsToken;
    }

    public String getStsToken() {
        return stsToken;
    }
}
