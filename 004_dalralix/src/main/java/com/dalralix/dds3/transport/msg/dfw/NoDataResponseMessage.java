/*
 * Carries a single reason string alongside the state kept by ProtocolMessage. The two-argument
 * constructor sets the request id and the reason in one step. equals and hashCode extend the
 * superclass checks with a null-aware comparison of reason. Both toString forms print reason first
 * and then the inherited properties, skipping nulls. The bounded form cuts the result to a
 * requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerNoDataResponseMessage.class)
public class NoDataResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000721998876L;

    private String reason;

    /**
     * The implicit super() runs first. The request id is then stored through the inherited setter,
     * and the reason through setReason, which stores null as given.
     */
    public NoDataResponseMessage(String requestUid, String reason) {
        setRequestId(requestUid);
        setReason(reason);
    }

    /**
     * Only subclasses and classes in this package can create an empty instance. Other callers must
     * supply requestUid and reason, or copy an existing message.
     */
    protected NoDataResponseMessage() {
        super();
    }

    /**
     * Copy-constructor.
     *
     * @param object the object to copy from
     */
    public NoDataResponseMessage (NoDataResponseMessage object) {
        super(object);
        // The reason reference is shared with the source, which is sufficient because String is
        // immutable.
        this.reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String argReason) {
        this.reason = argReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types, while subclass instances pass the check.
        if (!(o instanceof NoDataResponseMessage)) {
            return false;
        }
        // Inherited state must match before reason is compared.
        if (!super.equals(o)) {
            return false;
        }
        NoDataResponseMessage that = (NoDataResponseMessage)o;
        // Null-safe comparison: two null reasons match, a null against text fails, and otherwise
        // String.equals decides.
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds reason into the superclass hash with the multiplier 31, adding 0 when reason is
        // null, so equal instances still hash alike.
        result = prime * result + (reason != null ? reason.hashCode() : 0);
        return result;
    }

    /**
     * Returns the string representation of this object.
     *
     * @return the string representation of this object
     */
    public String toString() {
        // Builds "<NoDataResponseMessage(name=value,...)>" from the non-null reason and inherited
        // properties.
        StringBuilder sb = new StringBuilder();
        sb.append("<NoDataResponseMessage(");
        // reason is written without a leading comma, and each later property is prefixed with one.
        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }
        // The remaining values come from inherited getters.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Forms a string representation of this object and returns it truncated to a given length.
     *
     * @param length the length to which to truncate the resulting string
     * @return a string representation of this object truncated to a given length
     */
    public String toString(int length) {
        // length becomes a running budget below, so the caller's requested size is saved for the
        // final cut.
        int originalLength = length;
        // At 3 or less only the "..." marker would fit, so an empty string is returned.
        if (length <= 3) {
            return "";
        }

        // The budget starts one above the request. For example, toString(40) starts at 41, and the
        // 23-character "<NoDataResponseMessage(" prefix leaves 18.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<NoDataResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            // 7 is the length of "reason=", 6 letters plus "=". The value then receives whatever
            // budget remains.
            length -= 7;
            str = objectToString(reason, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each separator comma costs one character on top of its name and "=". For example,
            // ",userId=" costs 1 + 7 = 8.
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Text longer than requested is cut to originalLength - 3 characters and "..." is
        // appended, giving exactly the requested length. For example, originalLength 40 and a
        // 90-character text become 37 characters plus "...". originalLength is at least 4 here, so
        // the cut point is never negative.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
