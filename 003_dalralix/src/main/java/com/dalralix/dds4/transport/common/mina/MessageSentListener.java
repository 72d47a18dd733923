package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Told when a message has been written to the session.
 */
public interface MessageSentListener {

    void messageSent(ProtocolMessage message);
}
