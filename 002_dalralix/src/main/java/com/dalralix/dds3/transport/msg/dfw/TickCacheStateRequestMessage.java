/*
 * Carries no fields of its own, so the request is identified only by its type and the header
 * fields inherited from ProtocolMessage. After the type check, equals and hashCode reduce to the
 * superclass versions, so two instances with equal inherited fields are equal and hash alike.
 * toString lists the inherited fields that are not null. toString(int) builds comparable text
 * against a character budget and cuts it to fit.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Request to get -cache- state.
 */
@DirectHandler(DirectInvocationHandlerTickCacheStateRequestMessage.class)
public class TickCacheStateRequestMessage extends ProtocolMessage {
    /**
     * Fixed stream version for Java serialization; changing it makes instances written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999999419403779L;

    /**
     * Takes no arguments because the class adds no state; header fields are set afterwards through
     * the inherited setters.
     */
    public TickCacheStateRequestMessage() {
    }

    /**
     * Hands the source to the superclass copy constructor, which handles all the state there is.
     */
    public TickCacheStateRequestMessage(TickCacheStateRequestMessage object) {
        super(object);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and other types before the superclass comparison, which then decides the
        // result alone.
        if (!(o instanceof TickCacheStateRequestMessage)) return false;
        if (!super.equals(o)) return false;

        final TickCacheStateRequestMessage that = (TickCacheStateRequestMessage) o;

        return true;
    }

    public int hashCode() {
        final int prime = 31;
        // With no fields of its own, the hash is exactly the superclass hash, which keeps it
        // consistent with equals.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TickCacheStateRequestMessage(");
        // When present, synchRequestId is the first field and so takes no leading comma; each
        // later field adds one.
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less yields an empty string, which also keeps originalLength - 3 below
        // from going negative for setLength.
        if (length <= 3) return "";

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TickCacheStateRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=");
            // 15 is the length of "synchRequestId="; each fixed charge below matches its label
            // plus '=', and the value is charged by its printed length.
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // An over-long result is cut to originalLength - 3 characters plus "...", so it ends up
        // exactly at the requested size. A request of 10 gives "<TickCa...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
