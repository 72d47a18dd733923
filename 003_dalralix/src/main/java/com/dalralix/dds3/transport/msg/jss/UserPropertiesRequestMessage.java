/*
 * Carries a request for a user's properties as a message type that adds no fields to its inherited
 * message state. The copy constructor, equals and hashCode all hand over to the superclass, so two
 * requests match exactly when their inherited state matches. Both toString variants print the
 * inherited identification fields in a fixed order and skip null ones. The length-limited variant
 * counts down a character budget as it appends, then cuts the finished text to the requested size
 * and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message class to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesRequestMessage.class)
public class UserPropertiesRequestMessage extends ExtendedJssMessage {

    /**
     * A fixed serialization id keeps serialized instances readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 111000001987488320L;

    public UserPropertiesRequestMessage() {
    }

    /**
     * With no fields of its own, copying is left entirely to the superclass constructor.
     */
    public UserPropertiesRequestMessage(UserPropertiesRequestMessage object) {
        super(object);
    }

    /**
     * The instanceof test lets subclass instances pass; the actual comparison of state happens
     * only in super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof UserPropertiesRequestMessage) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserPropertiesRequestMessage that = (UserPropertiesRequestMessage) o;
        return true;
    }

    /**
     * Returns the superclass hash unchanged, which matches equals adding no fields of its own, so
     * equal requests still get equal hashes.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        return _result;
    }

    /**
     * Builds "<UserPropertiesRequestMessage(name=value,...)>" from the inherited getters, each
     * value formatted by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserPropertiesRequestMessage(");
        // loginName is the only field written without a leading comma; every later field puts its
        // comma first.
        if (getLoginName() != null) {
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        if (getAccountName() != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(getAccountName()));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Gives the same text as toString(), but keeps it to at most length characters by running a
     * budget down through the fields and truncating at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or less it returns an empty string, which keeps the later
        // setLength(originalLength - 3) from receiving zero or a negative value; a negative value
        // would throw.
        if (length <=3) return "";
        // The working budget starts one above the limit, while originalLength keeps the exact
        // limit for the final cut.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<UserPropertiesRequestMessage(";
        sb.append(str);
        // The 30-character prefix is taken off at once; with a limit of 20 the budget is 21 - 30 =
        // -9 before any field is written.
        length -= str.length();
        if (getLoginName() != null) {
            sb.append("loginName");
            sb.append("=");
            // 10 is the length of "loginName=", the name plus its equals sign; each later block
            // takes off one for its comma and the length of its own name and "=".
            length -= 10;
            // The remaining budget, which may already be negative, is passed to objectToString,
            // and whatever that returns is taken off the budget.
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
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
        sb.append(")>");
        length -= 2;
        // The check uses the real built length, not the budget: with a limit of 20 the
        // 30-character prefix alone is too long, so the text is cut to 17 characters and "..." is
        // added, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
