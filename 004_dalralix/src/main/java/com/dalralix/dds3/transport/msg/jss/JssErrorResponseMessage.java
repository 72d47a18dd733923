/*
 * Carries a JSS-level error as a single error code, on top of the header fields inherited from the
 * superclass: version, session, synch request, user, request and account login ids, source node
 * and service type, timestamp and counter. The copy constructor, equals and hashCode each join the
 * superclass state with the one local field, so two messages match only when both parts match.
 * toString renders every non-null field in a fixed order. toString(int) does the same while
 * keeping a running character budget, then clips the result to the requested length with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Wrapper for error (exception) message at JSS level
 */
@DirectHandler(DirectInvocationHandlerJssErrorResponseMessage.class)
public class JssErrorResponseMessage extends AbstractJSSMessage {

    /**
     * Fixes the Java serialization id for this class; changing it makes streams written with the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998737685950L;

    /**
     * Local payload of the message; may be null, and equals, hashCode and both toString forms each
     * handle that case separately.
     */
    private JssErrorCode errorCode;

    // ============== Constructor ====================

    public JssErrorResponseMessage() {
    }

    /**
     * The superclass copies the inherited header first; errorCode is then copied by reference, so
     * the copy and the source share the same code instance.
     */
    public JssErrorResponseMessage(final JssErrorResponseMessage object) {
        super(object);
        errorCode = object.errorCode;
    }

    // =============== Methods ==================

    public JssErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final JssErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * instanceof also rejects null, so no separate null check is needed; super.equals compares the
     * inherited header before the local field is looked at.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof JssErrorResponseMessage) == false) {
            return false;
        }
        if (super.equals(o) == false) {
            return false;
        }

        JssErrorResponseMessage that = (JssErrorResponseMessage) o;
        // Null-safe comparison: two null codes count as equal, while null against non-null does
        // not.
        if (errorCode != null ? !errorCode.equals(that.errorCode) : that.errorCode != null) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same fields equals compares, so equal messages hash alike; with a null
     * errorCode the result is simply 31 * super.hashCode().
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (errorCode != null ? errorCode.hashCode() : 0);
        return result;
    }

    /**
     * Fields appear in a fixed order, errorCode first and then the inherited header, each as
     * name=value and only when non-null, closed by ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JssErrorResponseMessage(");
        if (errorCode != null) {
            sb.append("errorCode");
            sb.append("=");
            sb.append(objectToString(errorCode));
        }
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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

    /**
     * Returns text no longer than the given length; a length of 3 or less yields an empty string
     * because nothing fits beside the "..." marker.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JssErrorResponseMessage(";
        sb.append(str);
        // The header "<JssErrorResponseMessage(" is 25 characters, so the budget left for fields
        // becomes length + 1 - 25.
        length -= str.length();
        if (errorCode != null) {
            sb.append("errorCode");
            sb.append("=");
            // 10 is the length of "errorCode=" (9 letters plus the equals sign); later fields
            // subtract 1 for their comma and the label length plus one, such as 11 for
            // "jssVersion=".
            length -= 10;
            // Each value gets only the budget still left, and the text actually appended is then
            // subtracted so later fields see a smaller remainder.
            str = objectToString(errorCode, length);
            sb.append(str);
            length -= str.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            length--;
            sb.append("jssVersion");
            sb.append("=");
            length -= 11;
            str = objectToString(getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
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
        length -= 2;
        // The labels and closing bracket can push the text past the limit, so it is cut to
        // originalLength - 3 and "..." is added, making the result exactly originalLength long.
        // With a limit of 20 the header alone is too long, and the result is
        // "<JssErrorResponse...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
