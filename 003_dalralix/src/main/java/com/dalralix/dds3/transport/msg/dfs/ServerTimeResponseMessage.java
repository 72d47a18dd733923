/*
 * Defines a response message that adds one nullable Long, serverTime, to the user, session,
 * request, source and timestamp state inherited from AbstractDFSMessage. The DirectHandler
 * annotation links it to DirectInvocationHandlerServerTimeResponseMessage. The copy constructor,
 * equals and hashCode each combine the superclass handling with this one field, so they must
 * change together if another field is added. Both toString forms list the non-null fields with
 * serverTime first, and the second keeps the text within a given length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value=DirectInvocationHandlerServerTimeResponseMessage.class)
public class ServerTimeResponseMessage
extends AbstractDFSMessage {

    private static final long serialVersionUID = 110999999041750611L;

    /**
     * The field is boxed so it can be absent. A null value is omitted from both toString forms,
     * matches only another null in equals and contributes 0 to hashCode. The code shown here
     * places no range or unit on the value.
     */
    private Long serverTime;

    public ServerTimeResponseMessage() {
    }

    /**
     * Copy constructor for ServerTimeResponseMessage
     */
    public ServerTimeResponseMessage(ServerTimeResponseMessage object) {
        super(object);
        // Long is immutable, so sharing the reference gives the copy a value that cannot change
        // under it.
        serverTime = object.serverTime;
    }

    /**
     * Returns serverTime field value
     *
     * @return serverTime
     */
    public Long getServerTime() {
        return this.serverTime;
    }

    /**
     * Sets serverTime field value
     *
     * @param serverTime
     */
    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Compares ServerTimeResponseMessage object with specified object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerTimeResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ServerTimeResponseMessage that = (ServerTimeResponseMessage) o;

        // Null-safe compare: two nulls match and one null is a mismatch. Otherwise Long.equals
        // compares the numbers, so 5L equals another 5L held in a different Long object.
        if (serverTime != null ? !serverTime.equals(that.serverTime) : that.serverTime != null) {
            return false;
        }

        return true;
    }

    /**
     * Returns ServerTimeResponseMessage object hash code
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // The field is mixed into the superclass hash. For example, a super hash of 3 and
        // serverTime 10 give 31*3 + 10 = 103, since Long.hashCode of a small non-negative value is
        // the value itself.
        _result = 31 * _result + ((serverTime != null) ? serverTime.hashCode() : 0);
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
        sb.append("<ServerTimeResponseMessage(");
        // serverTime is written without a separator. Each later field gets a leading comma.
        if (serverTime!= null) {
            sb.append("serverTime");
            sb.append("=");
            sb.append(objectToString(serverTime));
        }
        if (getUserName()!= null) {
            sb.append(",");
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
        // With every field null, the text is "<ServerTimeResponseMessage()>".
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
        // A budget of 3 or less gives an empty string. This also keeps maxLength-3 in the final
        // cut from going below zero.
        if (freeLength<=3) {
            return "";
        }
        freeLength++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<ServerTimeResponseMessage(";
        sb.append(str);
        // The 27-character prefix is deducted. For example, maxLength 40 leaves 41 - 27 = 14 for
        // serverTime.
        freeLength -= str.length();
        if (serverTime!= null) {
            sb.append("serverTime");
            sb.append("=");
            // 11 is "serverTime=": ten letters plus the equals sign. If the value text is then 4
            // characters long, 14 - 11 - 4 = -1 is left for the next field.
            freeLength -= 11;
            str = objectToString(serverTime, freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("userName");
            sb.append("=");
            freeLength -= 9;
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
        // This caps the result at maxLength. Longer text is cut to maxLength-3 characters and ends
        // with "...", for example "<Server..." for maxLength 10.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }

        return sb.toString();
    }

}
