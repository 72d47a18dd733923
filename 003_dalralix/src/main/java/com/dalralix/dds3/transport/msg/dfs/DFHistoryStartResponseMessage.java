/*
 * Holds a response whose payload is a single historyStart String, next to the fields inherited
 * from AbstractDFSMessage. The accessors set and read that value. equals and hashCode combine the
 * superclass result with the historyStart field. toString lists the non-null values, historyStart
 * first and then the inherited getters. toString(int) renders the same content against a shrinking
 * character budget and, when the text is too long, cuts it to the limit and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDFHistoryStartResponseMessage.class)
public class DFHistoryStartResponseMessage
extends AbstractDFSMessage
{

    /**
     * Serialization version; changing it makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 110999998172865235L;
    /**
     * Kept as an uninterpreted String; this class never parses it. A null value means unset and is
     * skipped by both toString variants.
     */
    private java.lang.String historyStart;

    /**
     * Default constructor.
     * 
     */
    public DFHistoryStartResponseMessage() {
    }

    /**
     * Copy constructor for fields copy.
     * 
     */
    public DFHistoryStartResponseMessage(DFHistoryStartResponseMessage object) {
        // The superclass copies inherited state first, then the String reference is shared. That
        // is harmless since String is immutable.
        super(object);
        this.historyStart = object.historyStart;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'historyStart'.
     * 
     * @return value of historyStart property
     */
    public java.lang.String getHistoryStart() {
        return this.historyStart;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'historyStart'.
     * 
     * @param historyStart Property historyStart value
     */
    public void setHistoryStart(java.lang.String historyStart) {
        this.historyStart = historyStart;
    }

    /**
     * Equality verification.
     * 
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and unrelated types. Subclass instances pass, so symmetry relies on
        // subclasses not overriding equals differently.
        if (!(o instanceof com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage that = ((com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage) o);
        // Two nulls compare equal, and a null never equals a non-null value.
        return ((((this.historyStart != null)?this.historyStart.equals(that.historyStart):(that.historyStart == null))));
    }

    /**
     * Returns hash code.
     * 
     */
    @Override
    public int hashCode() {
        // Combines the superclass hash with historyStart using multiplier 31, with 0 for null,
        // mirroring the fields compared in equals.
        int result = super.hashCode();
        result = ((31*result)+((historyStart!= null)?historyStart.hashCode(): 0));
        return result;
    }

    /**
     * Returns string representation of the message.
     * 
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("DFHistoryStartResponseMessage");
        sb.append("(");
        // The leading field carries no comma prefix. Each inherited value after it is introduced
        // by a comma.
        if (historyStart!= null) {
            sb.append("historyStart");
            sb.append("=");
            sb.append(objectToString(historyStart));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns string representation of the message which is no longer than specified length.
     * 
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string. This also avoids a negative argument to
        // setLength at the end.
        if (length<= 3) {
            return "";
        }
        // The budget begins one above the limit and is charged for the 31-character header. For
        // toString(50) that leaves 51 - 31 = 20.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DFHistoryStartResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (historyStart!= null) {
            sb.append("historyStart");
            sb.append("=");
            // 13 is the width of "historyStart=". In the toString(50) example, objectToString then
            // gets 20 - 13 = 7 as its limit.
            length -= 13;
            str = objectToString(historyStart, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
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
        // Truncation tests the builder's real length, so the output never exceeds the limit. For
        // toString(12) the header alone is too long, so the result is "<DFHistor" plus "...", 12
        // characters.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
