/*
 * A ProtocolMessage that carries one optional text field, reason, on top of the inherited header
 * fields. It follows the same pattern as the other messages in this package: a copy constructor,
 * null-safe equals and hashCode layered on ProtocolMessage's, and two toString forms, the second
 * capped at a size.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names the handler class bound to this message type.
 */
@DirectHandler(DirectInvocationHandlerLockExecutorRequest.class)
public class LockExecutorRequest
    extends ProtocolMessage
{

    /**
     * Java serialization checks this value on read; changing it breaks deserialization of
     * instances written under the old value.
     */
    private final static long serialVersionUID = 110999999699723356L;
    private String reason;

    /**
     * Leaves reason null; the getters, equals and both toString methods accept that.
     */
    public LockExecutorRequest() {
    }

    public LockExecutorRequest(LockExecutorRequest object) {
        // The inherited state is copied by ProtocolMessage's copy constructor, then reason; object
        // must not be null.
        super(object);
        this.reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LockExecutorRequest)) {
            return false;
        }
        // The inherited fields decide first, so two requests with the same reason but different
        // inherited state are unequal.
        if (!super.equals(o)) {
            return false;
        }
        LockExecutorRequest that = ((LockExecutorRequest) o);
        // Two null reasons count as equal; exactly one null counts as different.
        if (this.reason!= null) {
            if (!this.reason.equals(that.reason)) {
                return false;
            }
        } else {
            if (that.reason!= null) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Seeds with the inherited hash and adds the reason's hash, or 0 for null, matching
        // equals.
        int _result = super.hashCode();
        _result = (_result* 31);
        _result += ((this.reason!= null)?this.reason.hashCode(): 0);
        return _result;
    }

    /**
     * Prints reason first, if set, then each non-null inherited field, as
     * <LockExecutorRequest(name=value,...)>.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LockExecutorRequest(");
        if (this.reason!= null) {
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(this.reason));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Budgeted form of toString: each value gets the characters still left, and output longer than
     * the requested size is cut to exactly that size, ending in "...".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LockExecutorRequest(";
        sb.append(str);
        // The prefix is 21 characters; for example, toString(30) leaves 31 - 21 = 10 here.
        length -= str.length();
        if (this.reason!= null) {
            sb.append("reason");
            sb.append("=");
            // 7 is the length of "reason=". Like the constants below, it is the field name's
            // length plus one.
            length -= 7;
            str = objectToString(this.reason, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // cut to the requested size and mark the truncation
        if (sb.length() > originalLength) {
            // Keeps three fewer characters than the limit and appends the marker. For example, a
            // limit of 30 keeps 27 characters plus "...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
