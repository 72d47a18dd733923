/*
 * Defines a message type that adds no fields of its own to ProtocolMessage, so its equality, hash
 * and text form come entirely from inherited state. equals and hashCode defer to the superclass
 * after a type check. Both toString variants list the inherited getters that return non-null, in a
 * fixed order. The bounded toString(int) builds the same text while tracking a remaining character
 * budget, then cuts the result to the requested length with a trailing "..." when it runs over.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerQuitResponseMessage.class)
public class QuitResponseMessage extends ProtocolMessage {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 111000000921127126L;

    public QuitResponseMessage() {
        super();
    }

    /** Clone constructor */
    public QuitResponseMessage(QuitResponseMessage object) {
        // Copies only inherited state, since the class declares no fields of its own.
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a getClass comparison, so a subclass instance can pass this
        // check; super.equals then decides on the inherited fields.
        if (!(o instanceof QuitResponseMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        QuitResponseMessage that = (QuitResponseMessage)o;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Equality rests only on inherited state, so the superclass hash alone keeps equal
        // messages hashing alike.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<QuitResponseMessage(");
        // Each inherited field is printed as name=value only when its getter returns non-null, in
        // a fixed order, with every field after this one given a leading comma.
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

    @Override
    public String toString(int length) {
        final int originalLength = length;
        // For example, toString(3) returns "", while toString(4) can at most yield one character
        // followed by "...".
        if (length <= 3) { // minimum is substitution length, so there is no
                           // point to optimize
            return "";
        }
        // The budget is raised by one before any deductions, but the final cut compares against
        // originalLength, so this only widens the budget handed to each objectToString call.
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<QuitResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            // Each fixed deduction equals the label plus '=' ("synchRequestId=" is 15 characters),
            // and each comma costs one more, so renaming a label means changing its constant as
            // well.
            length -= 15;
            // The remaining budget goes to objectToString, and the length of what it actually
            // returns is subtracted next, so each later field sees only what earlier ones left.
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
        // Output longer than requested is cut to originalLength - 3 and given "...", so it is
        // exactly originalLength long. For example, toString(20) with no fields set builds
        // "<QuitResponseMessage()>" (23 characters) and returns its first 17 characters plus
        // "...". Output that fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
