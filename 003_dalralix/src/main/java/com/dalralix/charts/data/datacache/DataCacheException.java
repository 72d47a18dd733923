package com.dalralix.charts.data.datacache;

/**
 * 
 * Exception thrown by DataCache
 */
public class DataCacheException extends Exception {

    /**
     * Fixed serial version so serialized instances stay readable as long as this class's fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public DataCacheException() {}

    /**
     * Constructor
     * @param message
     */
    public DataCacheException(String message) {
        super(message);
    }

    /**
     * Constructor
     * @param cause
     */
    public DataCacheException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor
     * @param message
     * @param cause
     */
    public DataCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
