package com.dalralix.dds4.transport.client.executor;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Runs the listener calls of a transport client off the network threads.
 */
public interface ITransportClientEventExecutor {

    /**
     * Runs the task that delivers this message; message is null for events that belong to no
     * message.
     */
    void execute(ProtocolMessage message, Runnable task);

    void shutdown();
}
