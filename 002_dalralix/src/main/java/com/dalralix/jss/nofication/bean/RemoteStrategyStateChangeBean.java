/*
 * Records one state change of a strategy run on the server: the process it concerns, the state it
 * moved to, and comments, tied to a request id. All four values are fixed at construction and only
 * read back through the getters.
 */
package com.dalralix.jss.nofication.bean;

import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyState;

/**
 * A strategy running on the server changed its state.
 */
public class RemoteStrategyStateChangeBean {

    private final String requestId;
    private final StrategyProcessDescriptor strategyProcessDescriptor;
    private final StrategyState strategyState;
    /**
     * Free text sent with the change; the constructor has no null check and stores whatever it is
     * given.
     */
    private final String comments;

    public RemoteStrategyStateChangeBean(String requestId, StrategyProcessDescriptor strategyProcessDescriptor, StrategyState strategyState, String comments) {
        this.requestId = requestId;
        this.strategyProcessDescriptor = strategyProcessDescriptor;
        this.strategyState = strategyState;
        this.comments = comments;
    }

    public String getRequestId() {
        return requestId;
    }

    public StrategyProcessDescriptor getStrategyProcessDescriptor() {
        return strategyProcessDescriptor;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public String getComments() {
        return comments;
    }
}
