/*
 * A DataCacheException subtype, told apart from its parent by type, whose constructors pass
 * message and cause unchanged to the matching superclass constructors.
 */
package com.dalralix.charts.data.datacache;

public class NoDataForPeriodException extends DataCacheException {
        
    private static final long serialVersionUID = 1L;
    
    public NoDataForPeriodException() {
        super();
    }

    public NoDataForPeriodException(String message) {
        super(message);
    }

    public NoDataForPeriodException(Throwable cause) {
        super(cause);
    }

    public NoDataForPeriodException(String message, Throwable cause) {
        super(message, cause);
    }
}
