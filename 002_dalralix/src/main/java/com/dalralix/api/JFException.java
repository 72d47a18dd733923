/*
 * Checked exception thrown by the platform API's calls. Its constructors pass the message, the
 * cause, or both unchanged to Exception.
 */
package com.dalralix.api;

/**
 * Failure reported by the platform API.
 */
public class JFException extends Exception {

    private static final long serialVersionUID = 1L;

    public JFException(String message) {
        super(message);
    }

    public JFException(Throwable cause) {
        super(cause);
    }

    public JFException(String message, Throwable cause) {
        super(message, cause);
    }
}
