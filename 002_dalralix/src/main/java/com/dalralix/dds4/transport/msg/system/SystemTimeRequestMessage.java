/*
 * Carries a time request: a requestTime value on top of the header fields of ProtocolMessage, with
 * no session id. requestTime is a primitive long, so it is never null, defaults to 0 when not set,
 * and always takes part in equals, hashCode and toString. The class only stores, compares and
 * formats these values; the class named in the DirectHandler annotation handles it in the binary
 * protocol.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerSystemTimeRequestMessage;

/**
 * Asks the server for its time; requestTime is the client time the request left.
 */
@DirectHandler(DirectInvocationHandlerSystemTimeRequestMessage.class)
public class SystemTimeRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000002056344205L;

    /**
     * When never set this reads as 0, which cannot be told apart from an explicit 0.
     */
    private long requestTime;

    public SystemTimeRequestMessage() {
    }

    public SystemTimeRequestMessage(SystemTimeRequestMessage object) {
        super(object);
        this.requestTime = object.requestTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemTimeRequestMessage)) return false;
        if (!super.equals(o)) return false;

        SystemTimeRequestMessage that = (SystemTimeRequestMessage) o;

        // A primitive comparison; this field has no null case.
        if (requestTime != that.requestTime) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Long.hashCode XORs the high and low 32 bits, so a requestTime of 5 contributes 5.
        result = 31 * result + Long.hashCode(requestTime);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SystemTimeRequestMessage(");
        // Written first and unconditionally, so it never needs a leading comma and every later
        // field can start with one.
        sb.append("requestTime"); sb.append("="); sb.append(objectToString(requestTime));
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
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
