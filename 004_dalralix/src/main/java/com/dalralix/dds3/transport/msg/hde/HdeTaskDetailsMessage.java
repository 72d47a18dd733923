/*
 * A message with no fields of its own, made only of the common ProtocolMessage header. Copying,
 * equality and hashing all defer to the superclass, apart from a type check in equals. The two
 * text forms list the non-null inherited header fields from synchRequestId to counter, and the
 * second form clips its output to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHdeTaskDetailsMessage.class)
public class HdeTaskDetailsMessage extends ProtocolMessage {
    /**
     * Java serialization compares this value when it reads an instance back; a different value
     * rejects streams written with the old one.
     */
    private static final long serialVersionUID = 110999998505219816L;

    public HdeTaskDetailsMessage() {
    }

    /**
     * Copies the header fields through the superclass copy constructor; there is nothing else to
     * copy.
     */
    public HdeTaskDetailsMessage(HdeTaskDetailsMessage object) {
        super(object);
    }

    /**
     * Any instance of this class or a subclass counts as equal when the superclass finds the
     * header fields equal, because this class adds no state to compare.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeTaskDetailsMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final HdeTaskDetailsMessage that = (HdeTaskDetailsMessage) o;
        return true;
    }

    /**
     * Returns the superclass hash unchanged, which keeps it consistent with equals, since only
     * superclass state is compared.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Joins the non-null header fields as name=value inside '<HdeTaskDetailsMessage(' and ')>'.
     * synchRequestId is the only field written without a leading comma, and objectToString formats
     * each value.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeTaskDetailsMessage(");
        if (getSynchRequestId() != null) {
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
     * Builds the same text as toString() within length characters; a length of 3 or less returns
     * an empty string. A running budget starts at length+1 and drops by the header, each comma,
     * each name with '=' and each rendered value, and it is passed to objectToString as the room
     * for the next value. Example: a length of 100 gives a budget of 101, and after the 23
     * characters of '<HdeTaskDetailsMessage(' 78 remain before synchRequestId.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        int limit = length;
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<HdeTaskDetailsMessage(";
        sb.append(str);
        length = length - str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the length of 'synchRequestId=' (14 letters plus '='); as the first field it
            // has no comma to subtract.
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;

        // Text longer than the limit is cut to limit-3 characters and '...' is added, so the
        // result is exactly limit characters long. Example: a limit of 30 and a 70-character text
        // give the first 27 characters plus '...'.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
