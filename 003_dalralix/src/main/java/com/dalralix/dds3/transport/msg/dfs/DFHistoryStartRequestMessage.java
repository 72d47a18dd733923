/*
 * Carries a request that names instruments in a single String field, alongside the fields
 * inherited from AbstractDFSMessage. Values are set and read through plain accessors. equals and
 * hashCode first consult the superclass, then the instruments field. Both toString variants print
 * the non-null values, own field first and then the inherited getters. The length-limited variant
 * spends a running budget and cuts the result to a fixed maximum with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDFHistoryStartRequestMessage.class)
public class DFHistoryStartRequestMessage
extends AbstractDFSMessage
{

    /**
     * Serialization stream identifier; altering it breaks deserialization of instances written
     * earlier.
     */
    private static final long serialVersionUID = 110999999544114827L;
    /**
     * Holds the instrument list as one opaque String; no parsing, splitting or validation happens
     * in this class. Null means unset and is omitted from both toString forms.
     */
    private java.lang.String instruments;

    /**
     * Default constructor.
     * 
     */
    public DFHistoryStartRequestMessage() {
    }

    /**
     * Copy constructor for fields copy.
     * 
     */
    public DFHistoryStartRequestMessage(DFHistoryStartRequestMessage object) {
        // Shallow copy of the single own field after the superclass copies its part. Sharing the
        // String is harmless because String is immutable.
        super(object);
        this.instruments = object.instruments;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'instruments'.
     * 
     * @return value of instruments property
     */
    public java.lang.String getInstruments() {
        return this.instruments;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'instruments'.
     * 
     * @param instruments Property instruments value
     */
    public void setInstruments(java.lang.String instruments) {
        this.instruments = instruments;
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
        // A null o fails this test, so equals(null) is false. Subclasses also pass the test.
        if (!(o instanceof com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage that = ((com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage) o);
        // Null-safe: two nulls are equal, and a null against a non-null is unequal.
        return ((((this.instruments != null)?this.instruments.equals(that.instruments):(that.instruments == null))));
    }

    /**
     * Returns hash code.
     * 
     */
    @Override
    public int hashCode() {
        // Folds the instruments hash into the superclass hash with multiplier 31; null contributes
        // 0. This keeps the result consistent with equals, which checks the same field.
        int result = super.hashCode();
        result = ((31*result)+((instruments!= null)?instruments.hashCode(): 0));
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
        sb.append("DFHistoryStartRequestMessage");
        sb.append("(");
        // The first field is written without a leading comma. Every later block prefixes one.
        if (instruments!= null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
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
        // A limit of 3 or less returns "". This also keeps setLength below from receiving a
        // negative argument.
        if (length<= 3) {
            return "";
        }
        // The budget starts at length + 1 and then drops by the 30-character header. For
        // toString(50), 51 - 30 leaves 21.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DFHistoryStartRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (instruments!= null) {
            sb.append("instruments");
            sb.append("=");
            // 12 is the width of "instruments=". Continuing the toString(50) case, objectToString
            // receives 21 - 12 = 9 as its limit.
            length -= 12;
            str = objectToString(instruments, length);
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
        // The check uses the builder's actual length, so the limit holds even when the budget went
        // negative. For toString(10) the header alone exceeds 10, so the text becomes "<DFHist"
        // plus "...", exactly 10 characters.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
