/*
 * Records a failed live-parameters request: which request failed, the error text and when, all set
 * once in the constructor.
 */
package com.dalralix.jss.nofication.bean;

import java.util.Date;

/**
 * The server could not send the live parameters of a running strategy.
 */
public class RemoteStrategyLiveParametersErrorBean {

    private final String requestId;
    private final String errorMessage;
    private final Date when;

    public RemoteStrategyLiveParametersErrorBean(String requestId, String errorMessage, Date when) {
        this.requestId = requestId;
        this.errorMessage = errorMessage;
        // The Date is kept by reference; Date is mutable, so changing it after construction
        // changes what getWhen returns.
        this.when = when;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Date getWhen() {
        return when;
    }
}
