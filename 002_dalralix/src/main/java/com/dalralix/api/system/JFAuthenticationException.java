package com.dalralix.api.system;

/**
 * The login was refused: wrong user name, password or PIN.
 */
public class JFAuthenticationException extends Exception {

    private static final long serialVersionUID = 1L;

    public JFAuthenticationException(String message) {
        super(message);
    }
}
