/*
 * A protocol message that adds one optional free-text reason to the fields inherited from
 * ProtocolMessage. The copy constructor, equals and hashCode each handle the superclass part first
 * and then reason. The no-argument toString lists every non-null field as name=value between
 * "<LockExecutorRequest(" and ")>": reason first, then the inherited fields in a fixed order.
 * toString(int) walks the same fields in the same order, but hands a shrinking character budget to
 * objectToString for each value and then cuts the whole result to the requested length.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation binds this message type to DirectInvocationHandlerLockExecutorRequest by class
 * literal.
 */
@DirectHandler(DirectInvocationHandlerLockExecutorRequest.class)
public class LockExecutorRequest extends ProtocolMessage {

    /**
     * Fixed Java serialization id; changing it makes instances serialized earlier fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 110999999699723356L;
    /**
     * Null means absent: both toString forms then skip the field, and equals treats two nulls as a
     * match.
     */
    private String reason;

    public LockExecutorRequest() {
    }

    /**
     * super(object) copies the inherited fields, then the reason reference is shared, which is
     * harmless because String is immutable; a null argument ends in a NullPointerException.
     */
    public LockExecutorRequest(LockExecutorRequest object) {
        super(object);
        this.reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns at most length characters, and "" for a length of 3 or less, because the cut at the
     * end needs room for at least one character plus "...".
     */
    public String toString(int length) {
        int originalLength = length;

        if (length <= 3) {
            return "";
        }

        // From here length is the running budget handed to objectToString for each value; it only
        // steers how long the values get, while the hard cap is the originalLength check at the
        // end.
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<LockExecutorRequest(";
        sb.append(str);
        // The prefix is 21 characters long, so for length 20 the budget is 21 - 21 = 0 at this
        // point.
        length -= str.length();

        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            // 7 is the length of "reason=" (6 + 1 for "="). Every later block charges its label
            // length plus one for "=", and one more for the comma; keep these numbers in step with
            // the labels when renaming.
            length -= 7;

            // objectToString gets the remaining budget, and then the real length of what it
            // returned is deducted, so a long value leaves less for the fields after it.
            str = objectToString(reason, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited fields follow in the same order as in toString(): synchRequestId through
        // counter.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        // The budget is not read after this point; only the final length check below limits the
        // result.
        length -= 2;

        // Over the cap, the text is cut to originalLength - 3 and "..." is added, so the result is
        // exactly originalLength long; toString(20) always gives "<LockExecutorRequ...", since the
        // prefix and closing brackets alone take 23 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to a LockExecutorRequest (or subclass) whose superclass part is equal and
        // whose reason matches, null-safely.
        if (this == o) return true;
        if (!(o instanceof LockExecutorRequest)) return false;
        if (!super.equals(o)) return false;

        LockExecutorRequest that = (LockExecutorRequest) o;

        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // 31 * super hash + reason hash, with null counting as 0; it uses the same fields as
        // equals, so equal objects hash alike when the superclass pair is consistent.
        result = prime * result + ((reason == null) ? 0 : reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The unbounded form: same labels and order as toString(int), with no budget and no
        // truncation.
        StringBuilder sb = new StringBuilder();
        sb.append("<LockExecutorRequest(");

        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }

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

}
