/*
 * Holds the server's reply to a parameter change as an immutable record: request id, error flag,
 * error text and time.
 */
package com.dalralix.jss.nofication.bean;

import java.util.Date;

/**
 * The server's answer to a change of strategy parameters.
 */
public class RemoteStrategyUpdateBean {

    private final String requestId;
    /**
     * The flag alone marks failure; errorMessage is stored independently, so a null or empty
     * message does not imply success.
     */
    private final boolean error;
    private final String errorMessage;
    private final Date when;

    public RemoteStrategyUpdateBean(String requestId, boolean error, String errorMessage, Date when) {
        this.requestId = requestId;
        this.error = error;
        this.errorMessage = errorMessage;
        this.when = when;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Date getWhen() {
        return when;
    }
}
