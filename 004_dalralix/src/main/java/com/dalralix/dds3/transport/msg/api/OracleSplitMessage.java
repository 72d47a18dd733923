/*
 * Represents a protocol message that carries an int instrumentgroupid, a long eventdate, a
 * BigDecimal split_ratio and a String event_type on top of the fields held by ProtocolMessage. The
 * copy constructor, equals and hashCode all run through the superclass first and then through the
 * four local fields in declaration order. equals treats split ratios that differ only in scale as
 * equal, and hashCode strips trailing zeros so that those values hash alike. toString always
 * prints the two primitive fields and skips null objects; toString(int) does the same within a
 * character limit and ends over-long text with "...".
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation binds this message type to DirectInvocationHandlerOracleSplitMessage as its
 * direct handler.
 */
@DirectHandler(DirectInvocationHandlerOracleSplitMessage.class)
public class OracleSplitMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it stops older
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 110999998921196965L;

    /**
     * The primitives start at 0 and the two object fields at null until their setters run.
     */
    public OracleSplitMessage() {
    }

    public OracleSplitMessage(OracleSplitMessage object) {
        // The superclass copies the base fields; BigDecimal and String are immutable, so both
        // messages can share these references without one changing the other.
        super(object);
        // instrumentgroupid -----
        instrumentgroupid = object.instrumentgroupid;
        // eventdate -----
        eventdate = object.eventdate;
        // split_ratio -----
        split_ratio = object.split_ratio;
        // event_type -----
        event_type = object.event_type;
    }

    private int instrumentgroupid;

    private long eventdate;

    /**
     * equals compares this by numeric value rather than scale, and hashCode hashes it to match.
     */
    private BigDecimal split_ratio;

    private String event_type;

    public int getInstrumentgroupid() {
        return instrumentgroupid;
    }

    public void setInstrumentgroupid(int instrumentgroupid) {
        this.instrumentgroupid = instrumentgroupid;
    }

    public long getEventdate() {
        return eventdate;
    }

    public void setEventdate(long eventdate) {
        this.eventdate = eventdate;
    }

    public BigDecimal getSplit_ratio() {
        return split_ratio;
    }

    public void setSplit_ratio(BigDecimal split_ratio) {
        this.split_ratio = split_ratio;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and other types, and subclasses pass.
        if (!(o instanceof OracleSplitMessage)) {
            return false;
        }
        // The base fields are checked first, and any mismatch there ends the comparison.
        if (!super.equals(o)) {
            return false;
        }
        // The primitives compare with !=, then the object fields are compared null-safely; the
        // first difference returns false.
        OracleSplitMessage that = (OracleSplitMessage) o;
        // instrumentgroupid -----
        if (instrumentgroupid != that.instrumentgroupid) {
            return false;
        }
        // eventdate -----
        if (eventdate != that.eventdate) {
            return false;
        }
        // split_ratio -----
        if (split_ratio != null ? that.split_ratio == null || split_ratio.compareTo(that.split_ratio) != 0 : that.split_ratio != null) {
            // compareTo ignores scale, so 2.0 and 2.00 are equal here although BigDecimal.equals
            // would call them different; a null on only one side is also unequal.
            return false;
        }
        // event_type -----
        if (event_type != null ? !event_type.equals(that.event_type) : that.event_type != null) {
            // Two null event types are equal; null against text is not.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash folds in the base fields, which equals also compares.
        int result = super.hashCode();
        result = prime * result + instrumentgroupid;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for eventdate 1L << 32
        // this gives (1L << 32) ^ 1, whose int cast is 1.
        result = prime * result + (int) (eventdate ^ (eventdate >>> 32));
        // stripTrailingZeros turns 2.0 and 2.00 into 2, so values that are equal under compareTo
        // get the same hash.
        result = prime * result + (split_ratio != null ? split_ratio.stripTrailingZeros().hashCode() : 0);
        // A null event_type adds 0.
        result = prime * result + (event_type != null ? event_type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The two primitives are printed every time, joined by a fixed comma; the optional and
        // inherited fields follow, each with a leading comma, when not null.
        sb.append("<OracleSplitMessage(");
        // instrumentgroupid -----
        sb.append("instrumentgroupid").append("=").append(objectToString(this.instrumentgroupid));
        sb.append(",");
        // eventdate -----
        sb.append("eventdate").append("=").append(objectToString(this.eventdate));
        // split_ratio -----
        if (this.split_ratio != null) {
            sb.append(",").append("split_ratio").append("=").append(objectToString(this.split_ratio));
        }
        // event_type -----
        if (this.event_type != null) {
            sb.append(",").append("event_type").append("=").append(objectToString(this.event_type));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Follows the same field sequence as toString() while tracking the remaining room in
     * currentLength and handing it to each objectToString call.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return ""; under 3, the closing setLength(originalLength - 3) would
        // go negative.
        if (length <= 3) {
            return "";
        }
        // The budget is length + 1 and drops by each piece appended; for length 60, the
        // 20-character header leaves 61 - 20 = 41.
        int currentLength = length + 1;
        StringBuilder sb = new StringBuilder();
        String objectString = "<OracleSplitMessage(";
        sb.append(objectString);
        currentLength = currentLength - objectString.length();
        // instrumentgroupid -----
        sb.append("instrumentgroupid").append("=");
        // 18 covers the 17-character name and "="; this field is always written because an int
        // cannot be null.
        currentLength = currentLength - 18;
        objectString = objectToString(this.instrumentgroupid, currentLength);
        sb.append(objectString);
        currentLength = currentLength - objectString.length();
        sb.append(",");
        // One character goes to the separator comma that always follows instrumentgroupid.
        currentLength--;
        // eventdate -----
        sb.append("eventdate").append("=");
        // 10 is the 9-character name plus "=".
        currentLength = currentLength - 10;
        objectString = objectToString(this.eventdate, currentLength);
        sb.append(objectString);
        currentLength = currentLength - objectString.length();
        // split_ratio -----
        if (this.split_ratio != null) {
            sb.append(",");
            // Each optional field pays one character for its comma before the name.
            currentLength--;
            sb.append("split_ratio").append("=");
            // 12 is the 11-character name plus "=".
            currentLength = currentLength - 12;
            objectString = objectToString(this.split_ratio, currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        // event_type -----
        if (this.event_type != null) {
            sb.append(",");
            currentLength--;
            sb.append("event_type").append("=");
            currentLength = currentLength - 11;
            objectString = objectToString(this.event_type, currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("synchRequestId").append("=");
            currentLength = currentLength - 15;
            objectString = objectToString(this.getSynchRequestId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("userId").append("=");
            currentLength = currentLength - 7;
            objectString = objectToString(this.getUserId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("requestId").append("=");
            currentLength = currentLength - 10;
            objectString = objectToString(this.getRequestId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("accountLoginId").append("=");
            currentLength = currentLength - 15;
            objectString = objectToString(this.getAccountLoginId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            currentLength--;
            sb.append("sourceNode").append("=");
            currentLength = currentLength - 11;
            objectString = objectToString(this.getSourceNode(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            currentLength--;
            sb.append("sourceServiceType").append("=");
            // 18 is the 17-character name plus "=".
            currentLength = currentLength - 18;
            objectString = objectToString(this.getSourceServiceType(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            currentLength--;
            sb.append("timestamp").append("=");
            currentLength = currentLength - 10;
            objectString = objectToString(this.getTimestamp(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            currentLength--;
            sb.append("counter").append("=");
            currentLength = currentLength - 8;
            objectString = objectToString(this.getCounter(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        sb.append(")>");
        currentLength = currentLength - 2;
        // Text past the limit is cut to length - 3 characters and "..." is appended, so the result
        // is exactly length long; for length 10 the header already overflows, giving "<Oracle...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
