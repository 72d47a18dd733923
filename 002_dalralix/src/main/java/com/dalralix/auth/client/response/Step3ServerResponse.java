package com.dalralix.auth.client.response;

import com.dalralix.auth.client.util.AuthClientUtils;

/**
 * Step 3 answer: the raw body the server sent, and the session key that SRPAuthClient derived for
 * this session.
 */
public class Step3ServerResponse {
    private String serverResponse;
    private String sessionKey;

    public String getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(String serverResponse) {
        this.serverResponse = serverResponse;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * The body with a long settings value cut, so that logging it stays short.
     */
    @Override
    public String toString() {
        return AuthClientUtils.checkAndCutSettingsParam(serverResponse);
    }
}
