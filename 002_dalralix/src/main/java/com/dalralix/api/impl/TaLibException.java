package com.dalralix.api.impl;

/**
 * A failure inside the TA-Lib calculation of an indicator; the cause is the library's exception.
 */
public class TaLibException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TaLibException(Throwable cause) {
        super(cause);
    }
}
