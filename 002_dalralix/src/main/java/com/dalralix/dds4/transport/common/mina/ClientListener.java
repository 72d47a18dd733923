package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Receives the events of a transport client: login done, session closed, and each message the
 * server sends.
 */
public interface ClientListener {

    void authorized(ITransportClient transportClient);

    void disconnected(DisconnectedEvent disconnectedEvent);

    void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage protocolMessage);
}
