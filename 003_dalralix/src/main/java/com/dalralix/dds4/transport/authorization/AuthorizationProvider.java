package com.dalralix.dds4.transport.authorization;

import com.dalralix.dds4.transport.common.protocol.mina.IoSessionWrapper;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.net.InetSocketAddress;

/**
 * Logs a session in: starts the exchange when the session opens, is given the server's messages
 * until the login ends, and tells its listener the outcome.
 */
public interface AuthorizationProvider {

    /**
     * The address to connect to, or null when the client is configured with one.
     */
    InetSocketAddress getAddress() throws IllegalStateException;

    void authorize(IoSessionWrapper session);

    void messageReceived(IoSessionWrapper session, ProtocolMessage message);

    /**
     * Forgets the state of the last login, before a new session logs in.
     */
    void cleanUp();
}
