package com.dalralix.charts.data.datacache;

/**
 * Thrown when the data server is asked for data while there is no connection to it.
 */
public class NotConnectedException extends DataCacheException {

    private static final long serialVersionUID = 1L;

    public NotConnectedException(String message) {
        super(message);
    }
}
