/*
 * Holds a message that reports a change to an instrument's history: an instrument name, a period
 * and a changedFrom/changedTo pair of Long values, on top of the fields inherited from
 * AbstractDFSMessage. Callers fill it through the setters and read it through the getters. equals
 * and hashCode first defer to the superclass, then fold in the four own fields null-safely. Both
 * toString forms print the non-null own fields first, then the inherited values read through their
 * getters, in a fixed order. The int overload tracks a character budget and cuts the result to
 * fit. Instances are mutable and unsynchronized.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDFHistoryChangedMessage.class)
public class DFHistoryChangedMessage
extends AbstractDFSMessage
{

    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 110999999554294018L;
    /**
     * Instrument name
     * 
     */
    private java.lang.String instrument;
    /**
     * Boxed so it can be null; a null value is treated as unset, so equals matches only another
     * null and both toString forms leave the field out.
     */
    private java.lang.Long period;
    /**
     * changedFrom and changedTo are independent nullable Longs; nothing here checks their order or
     * that both are present.
     */
    private java.lang.Long changedFrom;
    private java.lang.Long changedTo;

    /**
     * Default constructor.
     * 
     */
    public DFHistoryChangedMessage() {
    }

    /**
     * Copy constructor for fields copy.
     * 
     */
    public DFHistoryChangedMessage(DFHistoryChangedMessage object) {
        // Shallow copy. Sharing the String and Long references is harmless because both types are
        // immutable. A null argument ends in a NullPointerException no later than the first field
        // read.
        super(object);
        this.instrument = object.instrument;
        this.period = object.period;
        this.changedFrom = object.changedFrom;
        this.changedTo = object.changedTo;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'instrument'.
     * 
     * @return value of instrument property
     */
    public java.lang.String getInstrument() {
        return this.instrument;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'instrument'.
     * 
     * @param instrument Property instrument value
     */
    public void setInstrument(java.lang.String instrument) {
        this.instrument = instrument;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'period'.
     * 
     * @return value of period property
     */
    public java.lang.Long getPeriod() {
        return this.period;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'period'.
     * 
     * @param period Property period value
     */
    public void setPeriod(java.lang.Long period) {
        this.period = period;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'changedFrom'.
     * 
     * @return value of changedFrom property
     */
    public java.lang.Long getChangedFrom() {
        return this.changedFrom;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'changedFrom'.
     * 
     * @param changedFrom Property changedFrom value
     */
    public void setChangedFrom(java.lang.Long changedFrom) {
        this.changedFrom = changedFrom;
    }

    /**
     * Accessor method.
     * Use this method to get a value for 'changedTo'.
     * 
     * @return value of changedTo property
     */
    public java.lang.Long getChangedTo() {
        return this.changedTo;
    }

    /**
     * Accessor method.
     * Use this method to set a value for 'changedTo'.
     * 
     * @param changedTo Property changedTo value
     */
    public void setChangedTo(java.lang.Long changedTo) {
        this.changedTo = changedTo;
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
        // instanceof rejects null and foreign types, but it accepts subclasses, so comparing
        // against a subclass that overrides equals may not be symmetric.
        if (!(o instanceof com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage)) {
            return false;
        }
        // Inherited fields must match before the own fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage that = ((com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage) o);
        // Each field counts as equal when both sides are null or when equals holds. The && chain
        // stops at the first mismatch.
        return (((((((this.instrument != null)?this.instrument.equals(that.instrument):(that.instrument == null))&&((this.period != null)?this.period.equals(that.period):(that.period == null)))&&((this.changedFrom != null)?this.changedFrom.equals(that.changedFrom):(that.changedFrom == null)))&&((this.changedTo != null)?this.changedTo.equals(that.changedTo):(that.changedTo == null)))));
    }

    /**
     * Returns hash code.
     * 
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same four fields that equals uses, with
        // the usual 31 multiplier and 0 for nulls, so equal messages hash equal. With all four
        // fields null the result is super.hashCode() times 31 to the fourth power, with int
        // overflow wrapping.
        int result = super.hashCode();
        result = ((31*result)+((instrument!= null)?instrument.hashCode(): 0));
        result = ((31*result)+((period!= null)?period.hashCode(): 0));
        result = ((31*result)+((changedFrom!= null)?changedFrom.hashCode(): 0));
        result = ((31*result)+((changedTo!= null)?changedTo.hashCode(): 0));
        return result;
    }

    /**
     * Returns string representation of the message.
     * 
     */
    @Override
    public String toString() {
        // Only non-null values are printed, each as name=value. Own fields come first, then the
        // inherited getters from userName to timestamp. Value rendering is left to objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("DFHistoryChangedMessage");
        sb.append("(");
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (period!= null) {
            sb.append(",");
            sb.append("period");
            sb.append("=");
            sb.append(objectToString(period));
        }
        if (changedFrom!= null) {
            sb.append(",");
            sb.append("changedFrom");
            sb.append("=");
            sb.append(objectToString(changedFrom));
        }
        if (changedTo!= null) {
            sb.append(",");
            sb.append("changedTo");
            sb.append("=");
            sb.append(objectToString(changedTo));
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
        // A limit of 3 or less yields an empty string. Without this guard the truncation below
        // could call setLength with a negative value, which throws.
        if (length<= 3) {
            return "";
        }
        // length becomes a running budget: it starts one above the limit and loses the header's
        // width, then each appended separator, name and value.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DFHistoryChangedMessage(";
        sb.append(str);
        length -= str.length();
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the width of "instrument=". The first field takes no comma, so it charges no
            // separator.
            length -= 11;
            // The remaining budget goes to objectToString, so later fields get less room once
            // earlier ones use it up. For toString(60) the budget is 61 - 25 - 11 = 25 here.
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (period!= null) {
            sb.append(",");
            length -= 1;
            sb.append("period");
            sb.append("=");
            length -= 7;
            str = objectToString(period, length);
            sb.append(str);
            length -= str.length();
        }
        if (changedFrom!= null) {
            sb.append(",");
            length -= 1;
            sb.append("changedFrom");
            sb.append("=");
            length -= 12;
            str = objectToString(changedFrom, length);
            sb.append(str);
            length -= str.length();
        }
        if (changedTo!= null) {
            sb.append(",");
            length -= 1;
            sb.append("changedTo");
            sb.append("=");
            length -= 10;
            str = objectToString(changedTo, length);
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
        // The final cut uses the real builder length, not the budget, so the result never exceeds
        // originalLength. For toString(20) the 25-character header alone is too long, so the text
        // is cut to 17 characters and "..." is appended, giving "<DFHistoryChanged...", exactly 20
        // characters.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
