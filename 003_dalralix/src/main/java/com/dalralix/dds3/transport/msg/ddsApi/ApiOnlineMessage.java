/*
 * Carries a protocol message with no fields of its own, so all its state is the inherited request,
 * user, source and timestamp values read through the parent's getters. Equality and hashing defer
 * entirely to the parent class. Both text forms list only the inherited values that are non-null,
 * and the length-bounded form keeps a running character budget and cuts its result to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message sent by ddsApi component when ddsApi is in online state
 */
@DirectHandler(DirectInvocationHandlerApiOnlineMessage.class)
@SuppressWarnings("PMD")
public class ApiOnlineMessage extends com.dalralix.dds4.transport.msg.system.ProtocolMessage {

    /**
     * Java serialization compares this value when reading a stored instance back, so changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 111000001679239163L;

    /**
     * Default public constructor
     */
    public ApiOnlineMessage() {
    }

    /**
     * Hands the source to the parent copy constructor; with no fields declared here, nothing else
     * needs copying.
     */
    public ApiOnlineMessage(ApiOnlineMessage object) {
        super(object);
    }

    /**
     * Identity returns true early, and the instanceof check rejects null and other classes before
     * the parent comparison makes the decision.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiOnlineMessage)) return false;
        if (!super.equals(o)) return false;
        ApiOnlineMessage that = (ApiOnlineMessage)o;
        return true;
    }

    /**
     * Uses only the parent hash, which keeps hashing consistent with equals, since both rely on
     * the parent alone.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        return _result;
    }

    /**
     * Each optional value is written as name=value only when it is non-null, in a fixed order from
     * synchRequestId to timestamp.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ApiOnlineMessage(");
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Tracks a budget that starts one above the limit. Each literal and each value's text is
     * subtracted from it, so every objectToString call receives only what remains.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of three or fewer return an empty string, because the truncation below needs room
        // for the three dots.
        if (length <= 3)return "";
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<ApiOnlineMessage(";
        sb.append(str);
        length = length - str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId"); sb.append("="); length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append("userId"); sb.append("="); length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId"); sb.append("="); length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId"); sb.append("="); length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode"); sb.append("="); length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType"); sb.append("="); length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp"); sb.append("="); length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Overlong text is cut so the result is exactly the limit. With a limit of 10 and no
        // values set, the 20-character text keeps its first 7 characters and gains three dots,
        // giving <ApiOnl...
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
