/*
 * Holds one reply listing the user's strategy processes, together with a request id, an error flag
 * and message, and a time. All fields are final and set once by the constructor, which keeps the
 * set and date it is given without copying them. The getters return those same objects.
 */
package com.dalralix.jss.nofication.bean;

import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;

import java.util.Date;
import java.util.Set;

/**
 * The strategies running on the server for this user.
 */
public class RemoteStrategiesListBean {

    private final String requestId;
    private final Set<StrategyProcessDescriptor> strategyProcessDescriptors;
    private final boolean error;
    private final String errorMessage;
    private final Date when;

    public RemoteStrategiesListBean(String requestId, Set<StrategyProcessDescriptor> strategyProcessDescriptors, boolean error, String errorMessage, Date when) {
        this.requestId = requestId;
        this.strategyProcessDescriptors = strategyProcessDescriptors;
        this.error = error;
        this.errorMessage = errorMessage;
        this.when = when;
    }

    public String getRequestId() {
        return requestId;
    }

    public Set<StrategyProcessDescriptor> getStrategyProcessDescriptors() {
        return strategyProcessDescriptors;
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
