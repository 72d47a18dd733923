/*
 * Holds the answer to a live-parameters request: the request id it answers, the strategy process
 * id, and the parameters reported for that process, all fixed at construction.
 */
package com.dalralix.jss.nofication.bean;

import com.dalralix.dds3.transport.msg.jss.StrategyParameter;

import java.util.Set;

/**
 * The current parameters of a strategy running on the server.
 */
public class RemoteStrategyLiveParametersBean {

    private final String requestId;
    private final String pid;
    private final Set<StrategyParameter> parameters;

    public RemoteStrategyLiveParametersBean(String requestId, String pid, Set<StrategyParameter> parameters) {
        this.requestId = requestId;
        this.pid = pid;
        // The set is stored as passed, not copied, so later changes the caller makes to it show
        // through getParameters.
        this.parameters = parameters;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPid() {
        return pid;
    }

    public Set<StrategyParameter> getParameters() {
        return parameters;
    }
}
