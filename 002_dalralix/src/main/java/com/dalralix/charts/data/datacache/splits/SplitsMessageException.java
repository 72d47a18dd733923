package com.dalralix.charts.data.datacache.splits;

/**
 * Thrown for a split message that cannot be used.
 */
public class SplitsMessageException extends Exception {

    private static final long serialVersionUID = 1L;

    public SplitsMessageException(String message) {
        super(message);
    }
}
