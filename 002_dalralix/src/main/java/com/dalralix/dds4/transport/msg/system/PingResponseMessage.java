/*
 * Defines the ping reply, which extends ProtocolMessage directly and so carries the header fields
 * but no session id. Its equality, hash and text form all come from those header fields; the class
 * adds only the type check and its own name in the text.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerPingResponseMessage;

/**
 * Server answer to a ping; its request ids tie it to the ping sent.
 */
@DirectHandler(DirectInvocationHandlerPingResponseMessage.class)
public class PingResponseMessage extends ProtocolMessage {

    /**
     * Serialization compares this value on reading; changing it breaks loading of earlier
     * instances.
     */
    private static final long serialVersionUID = 110000002442851072L;

    public PingResponseMessage() {
    }

    public PingResponseMessage(PingResponseMessage object) {
        // Only ProtocolMessage fields exist to copy.
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects any other type first, so another message type with identical header fields is
        // not equal to a ping reply.
        if (!(o instanceof PingResponseMessage)) return false;
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same as the header hash, as no field is added.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PingResponseMessage(");
        // With no sessionId here, synchRequestId opens the list, and each later field that is set
        // brings its own comma.
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
}
