/*
 * Gives one fixed user name and password to java.net authentication requests, but only when a
 * proxy is asking.
 */
package com.dalralix.login.utils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers proxy log-in requests with the user's proxy credentials, and no other requests.
 */
public class ProxyAuthenticator extends Authenticator {

    private final String userName;
    private final String password;

    public ProxyAuthenticator(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A server asking for its own login gets null, so the proxy credentials are offered only
        // to the proxy.
        if (getRequestorType() == RequestorType.PROXY) {
            return new PasswordAuthentication(userName, password.toCharArray());
        }
        return null;
    }
}
