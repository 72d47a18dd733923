package com.dalralix.api.system;

/**
 * The servers refuse this version of the API.
 */
public class JFVersionException extends Exception {

    private static final long serialVersionUID = 1L;

    public JFVersionException(String message) {
        super(message);
    }
}
