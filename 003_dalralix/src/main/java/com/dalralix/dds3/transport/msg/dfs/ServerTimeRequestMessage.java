/*
 * Defines a request message with no fields of its own. All of its state, such as user name,
 * session and request ids, source node and timestamp, comes from AbstractDFSMessage through
 * inherited getters. The DirectHandler annotation links it to
 * DirectInvocationHandlerServerTimeRequestMessage. equals adds only a type check to the superclass
 * comparison, and hashCode returns the superclass hash unchanged, so two requests match when their
 * inherited state does. Both toString forms print the non-null inherited fields in a fixed order,
 * and the second trims its output to a caller's length budget.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value=DirectInvocationHandlerServerTimeRequestMessage.class)
public class ServerTimeRequestMessage
extends AbstractDFSMessage {

    private static final long serialVersionUID = 110999999017954059L;

    public ServerTimeRequestMessage() {
    }

    /**
     * Copy constructor for ServerTimeRequestMessage
     */
    public ServerTimeRequestMessage(ServerTimeRequestMessage object) {
        // Only inherited state exists, so the superclass copy is the whole copy.
        super(object);
    }

    /**
     * Compares ServerTimeRequestMessage object with specified object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This rejects null and other message types. Any instance that passes is then judged by
        // super.equals alone.
        if (!(o instanceof ServerTimeRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ServerTimeRequestMessage that = (ServerTimeRequestMessage) o;

        return true;
    }

    /**
     * Returns ServerTimeRequestMessage object hash code
     */
    @Override
    public int hashCode() {
        // equals adds no fields, so returning the superclass hash unchanged keeps equal objects
        // hashing alike.
        int _result = super.hashCode();
        return _result;
    }

    /**
     * Returns string representation of the object. The returned string will contain all non-null
     * field names and values.
     *
     * @return string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ServerTimeRequestMessage(");
        // userName carries no leading comma. Each field printed after it does.
        if (getUserName()!= null) {
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
        // With every field null, the result is "<ServerTimeRequestMessage()>".
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Supports object debugging. Returned string will begin with &lt;ClassName( and end with )&gt;
     *
     * @param maxLength maximum allowed length of debug string.
     * @return a debug string
     */
    @Override
    public String toString(int maxLength) {
        int freeLength = maxLength;
        // A budget of 3 or less returns an empty string. This also keeps maxLength-3 in the final
        // cut from being negative.
        if (freeLength<=3) {
            return "";
        }
        freeLength++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<ServerTimeRequestMessage(";
        sb.append(str);
        // The 26-character prefix is subtracted. For example, maxLength 30 leaves 31 - 26 = 5 for
        // the fields that follow.
        freeLength -= str.length();
        if (getUserName()!= null) {
            sb.append("userName");
            sb.append("=");
            // 9 covers "userName=". Later fields also deduct 1 for their comma, for example 1 plus
            // 10 for ",sessionId=".
            freeLength -= 9;
            // The value text gets the budget left so far, and its real length is then deducted
            // before the next field.
            str = objectToString(getUserName(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sessionId");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getSessionId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            freeLength -= 15;
            str = objectToString(getSynchRequestId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("userId");
            sb.append("=");
            freeLength -= 7;
            str = objectToString(getUserId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("requestId");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getRequestId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            freeLength -= 15;
            str = objectToString(getAccountLoginId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            freeLength -= 11;
            str = objectToString(getSourceNode(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            freeLength -= 18;
            str = objectToString(getSourceServiceType(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getTimestamp(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        sb.append(")>");
        freeLength -= 2;
        // This is the final cap. Text longer than maxLength is cut to maxLength-3 characters and
        // "..." is added, so maxLength 10 gives "<Server...".
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }

        return sb.toString();
    }

}
