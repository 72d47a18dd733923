/*
 * Describes a ticker change as a protocol message: action and instrument ids, an ISIN string, an
 * event date held as a Long, and a CorporateActionEventType. Every field is a nullable object with
 * its own setter, and the public constructor takes no values, so callers create an instance and
 * then set what they have. equals and hashCode add the five fields to the ProtocolMessage result
 * with null-safe checks. toString lists only the non-null fields and inherited headers, and
 * toString(int) caps that text at a width ending in "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message type to DirectInvocationHandlerTickerChangeMessage through the DirectHandler
 * annotation.
 */
@DirectHandler(DirectInvocationHandlerTickerChangeMessage.class)
public class TickerChangeMessage extends ProtocolMessage {

    /**
     * Fixed serialization version, kept stable so serialized instances stay readable after
     * recompiling.
     */
    private static final long serialVersionUID = 110999998704421806L;

    /**
     * All five fields are boxed or reference types, so any of them may be null, and "not set" is
     * distinct from 0. equals, hashCode and both toString methods test each one for null before
     * using it.
     */
    private java.lang.Integer actionId;
    private java.lang.Integer instrumentId;
    private java.lang.String isin;
    /**
     * eventDate is a Long with no unit or conversion applied in this class; it is stored, compared
     * and printed as given.
     */
    private java.lang.Long eventDate;
    private CorporateActionEventType eventType;


    /**
     * Leaves all five fields null until the setters are called; unlike the other messages here,
     * this constructor is public.
     */
    public TickerChangeMessage() {
        super();
    }

    /**
     * Copies the inherited state through super(object), then shares the five field references with
     * the source. Integer, Long and String are immutable, and the eventType object is shared as
     * is.
     */
    public TickerChangeMessage(TickerChangeMessage object) {
        super(object);
        this.actionId = object.actionId;
        this.instrumentId = object.instrumentId;
        this.isin = object.isin;
        this.eventDate = object.eventDate;
        this.eventType = object.eventType;
    }

    public java.lang.Integer getActionId() {
        return actionId;
    }

    public void setActionId(java.lang.Integer actionId) {
        this.actionId = actionId;
    }

    public java.lang.Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(java.lang.Integer instrumentId) {
        this.instrumentId = instrumentId;
    }

    public java.lang.String getIsin() {
        return isin;
    }

    public void setIsin(java.lang.String isin) {
        this.isin = isin;
    }

    public java.lang.Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(java.lang.Long eventDate) {
        this.eventDate = eventDate;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null; inherited header fields are
        // compared by super.equals before the fields below.
        if (!(o instanceof TickerChangeMessage)) return false;
        if (!super.equals(o)) return false;

        TickerChangeMessage that = (TickerChangeMessage) o;

        // Each field uses the same null-safe pattern: two nulls are equal, and null against a
        // value is unequal. Integer.equals compares values, so two distinct Integer objects
        // holding 5 match.
        if (this.actionId != null ? !this.actionId.equals(that.actionId) : that.actionId != null) {
            return false;
        }
        if (this.instrumentId != null ? !this.instrumentId.equals(that.instrumentId) : that.instrumentId != null) {
            return false;
        }
        if (this.isin != null ? !this.isin.equals(that.isin) : that.isin != null) {
            return false;
        }
        if (this.eventDate != null ? !this.eventDate.equals(that.eventDate) : that.eventDate != null) {
            return false;
        }
        // eventType is compared through its own equals method.
        if (this.eventType != null ? !this.eventType.equals(that.eventType) : that.eventType != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds with the ProtocolMessage hash h and adds each field with a 31 multiplier, counting
        // a null field as 0. With only actionId = 7 set, the result is 31^5·h + 7·31^4 = 31^5·h +
        // 6464647, with int overflow wrapping silently.
        int result = super.hashCode();
        result = prime * result + (this.actionId != null ? this.actionId.hashCode() : 0);
        result = prime * result + (this.instrumentId != null ? this.instrumentId.hashCode() : 0);
        result = prime * result + (this.isin != null ? this.isin.hashCode() : 0);
        result = prime * result + (this.eventDate != null ? this.eventDate.hashCode() : 0);
        result = prime * result + (this.eventType != null ? this.eventType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TickerChangeMessage");
        sb.append("(");
        // actionId is printed without a leading comma and every later field with one. If actionId
        // is null but instrumentId is set, the text reads
        // <TickerChangeMessage(,instrumentId=...)>; with no field or header set it is
        // <TickerChangeMessage()>.
        if (this.actionId != null) {
        sb.append("actionId");
        sb.append("=");
        sb.append(objectToString(this.actionId));
        }
        if (this.instrumentId != null) {
        sb.append(",");
        sb.append("instrumentId");
        sb.append("=");
        sb.append(objectToString(this.instrumentId));
        }
        if (this.isin != null) {
        sb.append(",");
        sb.append("isin");
        sb.append("=");
        sb.append(objectToString(this.isin));
        }
        if (this.eventDate != null) {
        sb.append(",");
        sb.append("eventDate");
        sb.append("=");
        sb.append(objectToString(this.eventDate));
        }
        if (this.eventType != null) {
        sb.append(",");
        sb.append("eventType");
        sb.append("=");
        sb.append(objectToString(this.eventType));
        }
        // Each inherited header value is appended with a leading comma only when it is not null,
        // after the message's own fields.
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

    /**
     * Builds the same text as toString() capped at length characters; a length of 3 or less
     * returns an empty string, since the "..." marker would fill the width.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // length becomes a running budget one above the requested width. Each appended piece
        // reduces it, and its current value is the limit handed to each objectToString call, so it
        // can fall to zero or below.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<TickerChangeMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        // Null fields are skipped exactly as in toString(), so they consume none of the budget and
        // add no comma.
        if (this.actionId != null) {
        str = "actionId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.actionId, length);
        sb.append(str);
        length -= str.length();
        }
        if (this.instrumentId != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "instrumentId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.instrumentId, length);
        sb.append(str);
        length -= str.length();
        }
        if (this.isin != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "isin";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.isin, length);
        sb.append(str);
        length -= str.length();
        }
        if (this.eventDate != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "eventDate";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.eventDate, length);
        sb.append(str);
        length -= str.length();
        }
        if (this.eventType != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "eventType";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.eventType, length);
        sb.append(str);
        length -= str.length();
        }
        // Header values follow the message fields in the same order as toString(), each charged
        // against the budget.
        if (this.getSynchRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "synchRequestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSynchRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getUserId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "userId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getUserId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "requestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "accountLoginId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getAccountLoginId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceNode() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceNode";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceNode(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceServiceType";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceServiceType(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getTimestamp() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "timestamp";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getTimestamp(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getCounter() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "counter";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getCounter(), length);
        sb.append(str);
        length -= str.length();
        }
        str = ")>";
        sb.append(str);
        length -= str.length();
        // The cut uses originalLength, not the budget: with length 25 and a longer text,
        // setLength(22) keeps the first 22 characters and "..." brings the result to exactly 25.
        // Text that already fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
