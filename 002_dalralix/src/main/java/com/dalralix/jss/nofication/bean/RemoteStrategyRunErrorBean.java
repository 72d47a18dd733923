package com.dalralix.jss.nofication.bean;

import java.util.Date;

/**
 * A strategy could not be started on the server, or the server reported a general error.
 */
public class RemoteStrategyRunErrorBean {

    private final String requestId;
    private final int errorCode;
    private final String errorMessage;
    private final Date when;

    public RemoteStrategyRunErrorBean(String requestId, int errorCode, String errorMessage, Date when) {
        this.requestId = requestId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.when = when;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Date getWhen() {
        return when;
    }
}
