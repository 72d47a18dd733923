/*
 * Carries the time reply: the echoed requestTime, the server time and an optional transport lag,
 * added to the header fields of ProtocolMessage. requestTime and time are primitive longs that
 * default to 0 and always take part in equality, hashing and text, while transportLagInterval is
 * boxed and may stay null. Comparison and hashing check the header fields through the parent
 * first, then these three in declaration order.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerSystemTimeResponseMessage;

/**
 * Server time, with the request time echoed back and the lag measured by the transport.
 */
@DirectHandler(DirectInvocationHandlerSystemTimeResponseMessage.class)
public class SystemTimeResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000000523077473L;

    /**
     * Primitives, so a response can never lack them; an unset value reads as 0.
     */
    private long requestTime;
    private long time;
    /**
     * Boxed, so null marks that no lag value was set.
     */
    private Long transportLagInterval;

    public SystemTimeResponseMessage() {
    }

    /**
     * Header fields are copied through the parent; the two primitives are copied by value and the
     * Long is immutable.
     */
    public SystemTimeResponseMessage(SystemTimeResponseMessage object) {
        super(object);
        this.requestTime = object.requestTime;
        this.time = object.time;
        this.transportLagInterval = object.transportLagInterval;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getTransportLagInterval() {
        return transportLagInterval;
    }

    public void setTransportLagInterval(Long transportLagInterval) {
        this.transportLagInterval = transportLagInterval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemTimeResponseMessage)) return false;
        if (!super.equals(o)) return false;

        SystemTimeResponseMessage that = (SystemTimeResponseMessage) o;

        // The two primitives compare with !=; only the lag needs the null-safe form.
        if (requestTime != that.requestTime) return false;
        if (time != that.time) return false;
        if (transportLagInterval != null ? !transportLagInterval.equals(that.transportLagInterval) : that.transportLagInterval != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Order matters: swapping requestTime 1 and time 2 changes the hash, since 31*(31h+1)+2
        // gives 961h+33 while the swapped order gives 961h+63.
        result = 31 * result + Long.hashCode(requestTime);
        result = 31 * result + Long.hashCode(time);
        result = 31 * result + (transportLagInterval != null ? transportLagInterval.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SystemTimeResponseMessage(");
        // requestTime and time are always written, first and second; the lag and the header fields
        // appear only when set.
        sb.append("requestTime"); sb.append("="); sb.append(objectToString(requestTime));
        sb.append(","); sb.append("time"); sb.append("="); sb.append(objectToString(time));
        if (transportLagInterval != null) {
            sb.append(","); sb.append("transportLagInterval"); sb.append("="); sb.append(objectToString(transportLagInterval));
        }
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
