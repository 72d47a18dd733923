package com.dalralix.jss;

/**
 * A request to the strategy server could not be sent or was refused.
 */
public class JssException extends Exception {

    private static final long serialVersionUID = 1L;

    public JssException(String message) {
        super(message);
    }
}
