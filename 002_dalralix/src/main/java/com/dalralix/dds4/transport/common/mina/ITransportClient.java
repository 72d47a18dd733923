package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;

/**
 * A client session with a transport server, as its listeners see it.
 */
public interface ITransportClient {

    /**
     * The live list of listeners.
     */
    List<ClientListener> getListeners();

    void addListener(ClientListener listener);

    void removeListener(ClientListener listener);

    /**
     * True between a successful login and the end of the session.
     */
    boolean isOnline();

    /**
     * True once the client has been shut down for good.
     */
    boolean isTerminated();

    /**
     * Sends without waiting for an answer; false when the client is not online.
     */
    boolean sendMessageNaive(ProtocolMessage message);

    /**
     * Sends and waits for the answer to this request; null when none comes in time or the client
     * is not online.
     */
    ProtocolMessage controlRequest(ProtocolMessage message);
}
