/*
 * A protocol message that carries one input date and two result timestamps, along with the request
 * metadata inherited from ProtocolMessage. The copy constructor, equals and hashCode all cover the
 * same three fields, and equals and hashCode also defer to the superclass state, so equal messages
 * hash alike. toString prints every non-null field in a fixed order: the three own fields first,
 * then the inherited ones. toString(int) builds the same text while handing a shrinking character
 * budget to each value, and cuts the result so it never exceeds the requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.sql.Date;
import java.sql.Timestamp;

@DirectHandler(DirectInvocationHandlerNextSettlementDateMessage.class)
public class NextSettlementDateMessage extends ProtocolMessage {
    /**
     * Serialization id; changing it makes instances serialized before the change unreadable by
     * standard Java deserialization.
     */
    private static final long serialVersionUID = 110999998855053613L;

    /**
     * Defaults to the moment of construction, so a freshly built message already has a non-null
     * input date unless a caller later sets null.
     */
    private Date inputDate = new Date(System.currentTimeMillis());
    private Timestamp nextSettlementDate;
    private Timestamp nextBusinessDate;

    public NextSettlementDateMessage() {
    }

    /**
     * Copies references only, so the copy and the source share the same Date and Timestamp
     * objects; both are mutable, so changing one in place (for example with setTime) shows up in
     * both messages. The field initializer's new Date is created first and then overwritten here.
     */
    public NextSettlementDateMessage(NextSettlementDateMessage object) {
        super(object);
        this.inputDate = object.inputDate;
        this.nextSettlementDate = object.nextSettlementDate;
        this.nextBusinessDate = object.nextBusinessDate;
    }

    public Date getInputDate() {
        return inputDate;
    }

    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
    }

    public Timestamp getNextSettlementDate() {
        return nextSettlementDate;
    }

    public void setNextSettlementDate(Timestamp nextSettlementDate) {
        this.nextSettlementDate = nextSettlementDate;
    }

    public Timestamp getNextBusinessDate() {
        return nextBusinessDate;
    }

    public void setNextBusinessDate(Timestamp nextBusinessDate) {
        this.nextBusinessDate = nextBusinessDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses; the superclass state is compared before the local
        // fields.
        if (!(o instanceof NextSettlementDateMessage)) return false;
        if (!super.equals(o)) return false;

        NextSettlementDateMessage that = (NextSettlementDateMessage) o;

        // Each field comparison is null-safe: two nulls count as equal, and one null against a
        // value does not.
        if (this.inputDate != null ? !this.inputDate.equals(that.inputDate)
                : that.inputDate != null) return false;
        if (this.nextSettlementDate != null ? !this.nextSettlementDate.equals(that.nextSettlementDate)
                : that.nextSettlementDate != null) return false;
        if (this.nextBusinessDate != null ? !this.nextBusinessDate.equals(that.nextBusinessDate)
                : that.nextBusinessDate != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash so the inherited state that super.equals compares also
        // feeds in; a null field adds 0, so with all three null the result is h*31*31*31 (wrapping
        // on int overflow) for superclass hash h.
        int result = super.hashCode();
        result = prime * result + (this.inputDate != null ? this.inputDate.hashCode() : 0);
        result = prime * result + (this.nextSettlementDate != null ? this.nextSettlementDate.hashCode() : 0);
        result = prime * result + (this.nextBusinessDate != null ? this.nextBusinessDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("NextSettlementDateMessage");
        sb.append("(");

        // inputDate takes the first slot, so it is written without a leading comma; every later
        // field prepends one.
        if (this.inputDate != null) {
            sb.append("inputDate");
            sb.append("=");
            sb.append(objectToString(this.inputDate));
        }

        if (this.nextSettlementDate != null) {
            sb.append(",");
            sb.append("nextSettlementDate");
            sb.append("=");
            sb.append(objectToString(this.nextSettlementDate));
        }

        if (this.nextBusinessDate != null) {
            sb.append(",");
            sb.append("nextBusinessDate");
            sb.append("=");
            sb.append(objectToString(this.nextBusinessDate));
        }

        // The inherited metadata follows, each value read through its getter and shown only when
        // non-null.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Kept for the final cut, while the working length is spent down as text is appended and
        // is passed to objectToString as the room left for each value.
        int originalLength = length;
        String str;
        // A budget of three or less cannot hold even the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        ++length; // to count last shift in trim

        StringBuilder sb = new StringBuilder();

        str = "<NextSettlementDateMessage(";
        sb.append(str);
        // The header "<NextSettlementDateMessage(" is 27 characters, so a budget of 20 is already
        // negative at this point, and every later value receives a negative limit.
        length -= str.length();

        if (this.inputDate != null) {
            sb.append("inputDate");
            sb.append("=");
            // 10 is the length of "inputDate=" (9 letters plus "="); each later block also
            // subtracts 1 for its comma and its name length plus one for "=".
            length -= 10;
            str = objectToString(this.inputDate, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.nextSettlementDate != null) {
            sb.append(",");
            --length;
            sb.append("nextSettlementDate");
            sb.append("=");
            // 19 covers "nextSettlementDate=".
            length -= 19;
            str = objectToString(this.nextSettlementDate, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.nextBusinessDate != null) {
            sb.append(",");
            --length;
            sb.append("nextBusinessDate");
            sb.append("=");
            // 17 covers "nextBusinessDate=".
            length -= 17;
            str = objectToString(this.nextBusinessDate, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2; // ")>".length

        // Whether text is cut depends only on the length actually built. Example: with a budget of
        // 20 the full text is longer, so it is cut to 17 characters and "..." is appended, giving
        // exactly 20. Text at or under the budget is returned whole.
        if (sb.length() > originalLength) { // too long
            sb.setLength(originalLength - 3); // leave room for three dots
            sb.append("...");
        }
        return sb.toString();
    }
}
