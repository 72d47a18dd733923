/*
 * Adds a login name and an account name to the state inherited from AbstractJSSMessage, and builds
 * value equality, hashing and text rendering on top of the inherited implementations. equals and
 * hashCode each first defer to the superclass and then fold in the two local fields, so the two
 * methods stay consistent. Both toString forms list only non-null fields, combining the local
 * fields with values read through inherited getters. The length-limited form tracks a remaining
 * character budget and passes it to objectToString, then truncates the result with an ellipsis if
 * it still runs over.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerExtendedJssMessage as the handler class for this
 * message type.
 */
@DirectHandler(DirectInvocationHandlerExtendedJssMessage.class)
public class ExtendedJssMessage extends AbstractJSSMessage implements IExtendedJssMessage {
    private static final long serialVersionUID = 110999998563332032L;
    private String loginName;
    private String accountName;

    public ExtendedJssMessage() {
    }

    /**
     * Copy constructor: super(object) handles the inherited state, then both local String
     * references are copied.
     */
    public ExtendedJssMessage(ExtendedJssMessage object) {
        super(object);
        this.loginName = object.loginName;
        this.accountName = object.accountName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The instanceof check lets subclass instances compare equal to this class when all the
        // compared fields match. Null fails this test and returns false.
        if (!(o instanceof ExtendedJssMessage)) return false;

        // Inherited fields are compared first, so two messages with the same names but a different
        // superclass state are not equal.
        if(!super.equals(o)) return false;

        ExtendedJssMessage that = (ExtendedJssMessage) o;

        if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) return false;
        if (accountName != null ? !accountName.equals(that.accountName) : that.accountName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and mixes in each local field with factor 31, counting
        // null as 0. This covers exactly the fields that equals compares.
        int _result = super.hashCode();
        _result = 31 * _result + (loginName != null ? loginName.hashCode() : 0);
        _result = 31 * _result + (accountName != null ? accountName.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtendedJssMessage(");

        // Fields are printed only when non-null. loginName carries no leading comma, and every
        // later field is preceded by one.
        if (loginName != null) {
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(loginName));
        }

        if (accountName != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(accountName));
        }

        // From here on, the values come from inherited getters rather than fields of this class.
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

    @Override
    public String toString(int length) {
        int originalLength = length;

        // The final truncation keeps originalLength - 3 characters before adding "...", which
        // would be zero or negative at this size, so an empty string is returned instead.
        if(length <= 3) return "";

        // The budget is raised by one before the header is subtracted. For example, with length 40
        // it becomes 41, and the 20-character header leaves 21.
        length++;
        StringBuilder sb = new StringBuilder();
        String text;
        sb.append(text = "<ExtendedJssMessage(");
        length -= text.length();

        if (loginName != null) {
            sb.append("loginName");
            sb.append("=");
            // 10 is the length of "loginName=". Each later constant likewise equals its key plus
            // "=", for example 15 for "synchRequestId=".
            length -= 10;

            // objectToString receives whatever budget is left. In the example above, a non-null
            // loginName gets 21 - 10 = 11 characters.
            sb.append(text = objectToString(loginName, length));
            length -= text.length();
        }

        if (accountName != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountName");
            sb.append("=");
            length -= 12;

            sb.append(text = objectToString(accountName, length));
            length -= text.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;

            sb.append(text = objectToString(getSessionId(), length));
            length -= text.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;

            sb.append(text = objectToString(getSynchRequestId(), length));
            length -= text.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;

            sb.append(text = objectToString(getUserId(), length));
            length -= text.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;

            sb.append(text = objectToString(getRequestId(), length));
            length -= text.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;

            sb.append(text = objectToString(getAccountLoginId(), length));
            length -= text.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;

            sb.append(text = objectToString(getSourceNode(), length));
            length -= text.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;

            sb.append(text = objectToString(getSourceServiceType(), length));
            length -= text.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;

            sb.append(text = objectToString(getTimestamp(), length));
            length -= text.length();
        }

        sb.append(")>");
        length -= 2;

        // If the text still exceeds the limit, it is cut so that the result, including "...", is
        // exactly originalLength characters long.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }    
}
