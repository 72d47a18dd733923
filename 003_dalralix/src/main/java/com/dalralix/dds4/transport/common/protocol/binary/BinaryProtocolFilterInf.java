/*
 * Lets callers send the writes held until the protocol version is known.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import org.apache.mina.common.IoSession;

public interface BinaryProtocolFilterInf {

    void versionNegotiated(IoSession session) throws Exception;
}
