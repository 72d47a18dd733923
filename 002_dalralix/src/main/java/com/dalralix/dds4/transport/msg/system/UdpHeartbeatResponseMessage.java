/*
 * Carries the answer to a UDP heartbeat: the echoed requestTime and the receiveTime, added to the
 * header fields of ProtocolMessage. Both are primitive longs, so they default to 0, are never null
 * and always take part in equality, hashing and text. Header fields are compared and hashed first
 * through the parent, then requestTime, then receiveTime.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerUdpHeartbeatResponseMessage;

/**
 * Answer to a UDP heartbeat: the request time echoed back and the time the request arrived.
 */
@DirectHandler(DirectInvocationHandlerUdpHeartbeatResponseMessage.class)
public class UdpHeartbeatResponseMessage extends ProtocolMessage {

    /**
     * Serialization compares this value on reading; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 110000000646636955L;

    private long requestTime;
    /**
     * Set independently through its setter; nothing here derives it from requestTime.
     */
    private long receiveTime;

    public UdpHeartbeatResponseMessage() {
    }

    /**
     * Both primitives are copied by value after the parent has copied the header.
     */
    public UdpHeartbeatResponseMessage(UdpHeartbeatResponseMessage object) {
        super(object);
        this.requestTime = object.requestTime;
        this.receiveTime = object.receiveTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UdpHeartbeatResponseMessage)) return false;
        if (!super.equals(o)) return false;

        UdpHeartbeatResponseMessage that = (UdpHeartbeatResponseMessage) o;

        // Both times must match exactly, so a reply echoing the same request but with another
        // receive time is a different message.
        if (requestTime != that.requestTime) return false;
        if (receiveTime != that.receiveTime) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with a parent hash of 0, requestTime 2 and receiveTime 3 give
        // (0*31+2)*31+3 = 65.
        result = 31 * result + Long.hashCode(requestTime);
        result = 31 * result + Long.hashCode(receiveTime);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UdpHeartbeatResponseMessage(");
        // Both times are always written, requestTime first without a comma, followed by the header
        // fields that are set, in fixed order.
        sb.append("requestTime"); sb.append("="); sb.append(objectToString(requestTime));
        sb.append(","); sb.append("receiveTime"); sb.append("="); sb.append(objectToString(receiveTime));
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
