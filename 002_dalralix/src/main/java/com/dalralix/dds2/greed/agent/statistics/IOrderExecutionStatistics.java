package com.dalralix.dds2.greed.agent.statistics;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Measures how long the server takes to execute an order: told of each request sent and each
 * response received.
 */
public interface IOrderExecutionStatistics<Req extends ProtocolMessage, Res extends ProtocolMessage> {

    void onSend(Req request, long uiDelay, boolean manual);

    void onReceived(Res response);

    boolean supportsOnSend(Req request);

    boolean supportsOnReceived(Res response);
}
