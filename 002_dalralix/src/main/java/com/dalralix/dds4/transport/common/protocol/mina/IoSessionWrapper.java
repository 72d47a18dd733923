package com.dalralix.dds4.transport.common.protocol.mina;

import org.apache.mina.common.IoSession;
import org.apache.mina.common.WriteFuture;

/**
 * A MINA session as the authorization providers and the transport client write to it.
 */
public class IoSessionWrapper {

    private final IoSession session;

    public IoSessionWrapper(IoSession session) {
        this.session = session;
    }

    public WriteFuture write(Object message) {
        return session.write(message);
    }

    public IoSession getSession() {
        return session;
    }
}
