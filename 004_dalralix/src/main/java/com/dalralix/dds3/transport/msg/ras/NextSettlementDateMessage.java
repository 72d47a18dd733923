/*
 * Carries a settlement date query: an input date, together with the next settlement and next
 * business timestamps. It also holds the request metadata inherited from ProtocolMessage. A new
 * instance is stamped with the current time as its input date, and the two result timestamps stay
 * null until they are set. Equality and hashing are value-based over the three dates plus the
 * superclass state. toString() lists the non-null fields, while toString(int) shares a character
 * budget across them and cuts the text to a maximum length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.sql.Date;

/**
 * The DirectHandler annotation names the handler class for this message. The three date fields
 * take part in equals, hashCode and both text forms in declaration order.
 */
@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(value = com.dalralix.dds3.transport.msg.ras.DirectInvocationHandlerNextSettlementDateMessage.class)
public class NextSettlementDateMessage extends ProtocolMessage {

	private static final long serialVersionUID = 110999998855053613L;
	private java.sql.Date inputDate;
    /**
     * java.sql.Timestamp keeps nanoseconds, and its equals compares them, so two timestamps that
     * agree to the millisecond can still differ.
     */
    private java.sql.Timestamp nextSettlementDate;
    private java.sql.Timestamp nextBusinessDate;

    /**
     * The input date holds the full current millisecond value, not midnight, because the
     * java.sql.Date constructor does not normalise the time. Two messages built a moment apart
     * therefore have different input dates and are not equal.
     */
    public NextSettlementDateMessage() {
        super();
        inputDate = new Date(System.currentTimeMillis());
    }

    /**
     * Shallow copy: the Date and Timestamp objects are shared with the source. Because these types
     * are mutable, calling setTime on one of them changes both messages.
     */
    public NextSettlementDateMessage(NextSettlementDateMessage object) {
        super(object);
        this.inputDate = object.inputDate;
        this.nextSettlementDate = object.nextSettlementDate;
        this.nextBusinessDate = object.nextBusinessDate;
    }

    public java.sql.Date getInputDate() {
        return this.inputDate;
    }

    /**
     * Accepts null. A null input date is then left out of both toString forms, and the next
     * present field still starts with a comma.
     */
    public void setInputDate(java.sql.Date inputDate) {
        this.inputDate = inputDate;
    }

    public java.sql.Timestamp getNextSettlementDate() {
        return this.nextSettlementDate;
    }

    public void setNextSettlementDate(java.sql.Timestamp nextSettlementDate) {
        this.nextSettlementDate = nextSettlementDate;
    }

    public java.sql.Timestamp getNextBusinessDate() {
        return this.nextBusinessDate;
    }

    public void setNextBusinessDate(java.sql.Timestamp nextBusinessDate) {
        this.nextBusinessDate = nextBusinessDate;
    }

    /**
     * Uses instanceof and super.equals, so the inherited metadata must match as well. Each date
     * comparison is null-safe: two nulls count as equal, and a null never equals a set value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NextSettlementDateMessage)) {
            return false;
        }
        if (!super.equals(o))
            return false;

        NextSettlementDateMessage that = (NextSettlementDateMessage) o;
        if (inputDate != null ? !inputDate.equals(that.inputDate)
                : that.inputDate != null)
            return false;
        if (nextSettlementDate != null ? !nextSettlementDate.equals(that.nextSettlementDate)
                : that.nextSettlementDate != null)
            return false;
        if (nextBusinessDate != null ? !nextBusinessDate.equals(that.nextBusinessDate)
                : that.nextBusinessDate != null)
            return false;

        return true;
    }

    /**
     * Combines the hashes in the same order that equals checks the fields. When all three are null
     * the result is super.hashCode() * 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((inputDate != null) ? inputDate.hashCode() : 0);
        result = prime * result + ((nextSettlementDate != null) ? nextSettlementDate.hashCode() : 0);
        result = prime * result + ((nextBusinessDate != null) ? nextBusinessDate.hashCode() : 0);
        return result;
    }

    /**
     * Null fields are left out. The inherited values come from the superclass getters, placed
     * after the local fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NextSettlementDateMessage(");
        if (inputDate != null) {
            sb.append("inputDate");
            sb.append("=");
            sb.append(objectToString(inputDate));
        }
        if (nextSettlementDate != null) {
            sb.append(",");
            sb.append("nextSettlementDate");
            sb.append("=");
            sb.append(objectToString(nextSettlementDate));
        }
        if (nextBusinessDate != null) {
            sb.append(",");
            sb.append("nextBusinessDate");
            sb.append("=");
            sb.append(objectToString(nextBusinessDate));
        }
        // inherited fields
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
     * Returns the empty string for a length of 3 or less, because the trailing "..." alone needs
     * three characters.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3)
            return "";

        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<NextSettlementDateMessage(";
        sb.append(str);
        // The prefix takes 27 characters, so toString(40) leaves 41 - 27 = 14. Deducting
        // "inputDate=" (10) then leaves 4 as the length argument for the input date's text.
        length -= str.length();
        if (inputDate != null) {
            sb.append("inputDate");
            sb.append("=");
            length -= 10;
            str = objectToString(inputDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (nextSettlementDate != null) {
            sb.append(",");
            // Takes off one for the comma, then 19 for "nextSettlementDate=".
            --length;
            sb.append("nextSettlementDate");
            sb.append("=");
            length -= 19;
            str = objectToString(nextSettlementDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (nextBusinessDate != null) {
            sb.append(",");
            // The same steps for nextBusinessDate: one for the comma, then 17 for
            // "nextBusinessDate=".
            --length;
            sb.append("nextBusinessDate");
            sb.append("=");
            length -= 17;
            str = objectToString(nextBusinessDate, length);
            sb.append(str);
            length -= str.length();
        }
        // inherited fields
        if (getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Trims to originalLength - 3 and appends "...", so the text is exactly originalLength
        // long. The prefix and ")>" together take 29 characters, so any length below that is
        // always cut.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
