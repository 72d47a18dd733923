package com.dalralix.jss.nofication.bean;

import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;

/**
 * A strategy was started on the server; the descriptor identifies its process.
 */
public class RemoteStrategyRunBean {

    private final String requestId;
    private final StrategyProcessDescriptor descriptor;

    public RemoteStrategyRunBean(String requestId, StrategyProcessDescriptor descriptor) {
        this.requestId = requestId;
        this.descriptor = descriptor;
    }

    public String getRequestId() {
        return requestId;
    }

    public StrategyProcessDescriptor getDescriptor() {
        return descriptor;
    }
}
