/*
 * Extends SessionProtocolMessage with one nullable userName field that satisfies the DFSMessage
 * accessors. The clone constructor, equals, hashCode and both toString variants each handle
 * userName first, then defer to or list the inherited session and protocol fields. toString(int)
 * follows the same budgeted scheme as the full form, deducting each label's length and the text
 * actually produced. It then cuts to the requested length with "..." when the result is too long.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.DFSMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerAbstractDFSMessage.class)
public class AbstractDFSMessage extends SessionProtocolMessage implements DFSMessage {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 111000001976583771L;

    /**
     * user name
     */
    private String userName;

    public AbstractDFSMessage() {
        super();
    }

    /** Clone constructor */
    public AbstractDFSMessage(AbstractDFSMessage object) {
        // super(object) runs first and userName is read from object afterwards, so a null argument
        // ends in an exception no later than that read; the copy refers to the same String
        // instance.
        super(object);
        this.userName = object.userName;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can pass this check; super.equals then compares
        // the inherited session and protocol fields.
        if (!(o instanceof AbstractDFSMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        AbstractDFSMessage that = (AbstractDFSMessage)o;

        // Null-aware comparison: two null userNames are equal, while a null and a non-null one are
        // not.
        if (userName != null ? !userName.equals(that.userName) : that.userName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null userName contributes 0, in line with equals treating two nulls as equal; for
        // example, with super.hashCode() = 1 and userName null, the result is 31 * 1 + 0 = 31.
        result = prime * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<AbstractDFSMessage(");
        // userName is the only field printed without a leading comma; the inherited fields follow
        // in a fixed order, each only when its getter returns non-null.
        if (userName != null) {
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(userName));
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

    @Override
    public String toString(int length) {
        final int originalLength = length;
        // For example, toString(3) gives "", while toString(4) can give at most one character plus
        // "...".
        if (length <= 3) { // minimum is substitution length, so there is no
                           // point to optimize
            return "";
        }
        // The budget is raised by one before deductions; the final cut compares against
        // originalLength, so this only affects the budgets passed to objectToString.
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<AbstractDFSMessage(";
        sb.append(str);
        // The header "<AbstractDFSMessage(" is 20 characters. With length 30, the budget after it
        // is 31 - 20 = 11, and "userName=" then brings it to 2 before objectToString is called.
        length -= str.length();
        if (userName != null) {
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(userName, length);
            sb.append(str);
            length -= str.length();
        }
        // Each later field costs a comma plus its label and '=' ("sessionId=" is 10), then the
        // length that objectToString actually returned.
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
        // Only the total is enforced here: text formatted past the budget is still appended, then
        // cut by this step, which leaves exactly originalLength characters ending in "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
