package com.dalralix.login.service.account;

import com.dalralix.login.controller.PlatformEnvironment;

import java.util.Arrays;

/**
 * A stored user of one environment, with the remember-me choice and token. The password itself
 * is never stored, only its length, so the field can show a fictive password of that length.
 */
public class UserBean {

    private final PlatformEnvironment platformEnvironment;
    private final String userName;
    private boolean rememberMe;
    private String rememberMeToken;
    private int passwordLength;
    /** Null while the token was never decoded from storage. */
    private Boolean tokenSuccessfullyDecoded;

    public UserBean(PlatformEnvironment platformEnvironment, String userName, boolean rememberMe, String rememberMeToken) {
        this.platformEnvironment = platformEnvironment;
        this.userName = userName;
        this.rememberMe = rememberMe;
        this.rememberMeToken = rememberMeToken;
    }

    public PlatformEnvironment getPlatformEnvironment() {
        return platformEnvironment;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getRememberMeToken() {
        return rememberMeToken;
    }

    public void setRememberMeToken(String rememberMeToken) {
        this.rememberMeToken = rememberMeToken;
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
    }

    public Boolean isTokenSuccessfullyDecoded() {
        return tokenSuccessfullyDecoded;
    }

    public void setTokenSuccessfullyDecoded(Boolean tokenSuccessfullyDecoded) {
        this.tokenSuccessfullyDecoded = tokenSuccessfullyDecoded;
    }

    /**
     * The user can log in without a password when remember-me is on and a token is kept.
     */
    public boolean isAutoLoginAsRememberMePossible() {
        return rememberMe && rememberMeToken != null && !rememberMeToken.isEmpty();
    }

    /**
     * A placeholder as long as the real password, or empty when that length is unknown.
     */
    public String getFictivePassword() {
        char[] fictivePassword = new char[Math.max(passwordLength, 0)];
        Arrays.fill(fictivePassword, '*');
        return new String(fictivePassword);
    }

    @Override
    public String toString() {
        return "UserBean [" + platformEnvironment + ", " + userName + ", rememberMe=" + rememberMe + "]";
    }
}
