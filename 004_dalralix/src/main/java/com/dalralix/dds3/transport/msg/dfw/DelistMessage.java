/*
 * Carries one corporate-action event record (an action id, instrument id, isin, event date and
 * event type) on top of the header values inherited from ProtocolMessage. Every field is a
 * reference type, so null marks a value as unset. equals and hashCode run the superclass check
 * first and then cover the same five fields, which keeps equal messages on equal hashes. Both
 * toString forms skip null fields. The bounded form counts down a character budget and finally
 * cuts its text to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Binds the class to DirectInvocationHandlerDelistMessage; renaming or removing that handler class
 * breaks compilation here.
 */
@DirectHandler(DirectInvocationHandlerDelistMessage.class)
public class DelistMessage extends ProtocolMessage {

    /**
     * If instances are Java-serialized, changing this value makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998540121993L;

    /**
     * A message built with the no-argument constructor has all five fields null, and equals,
     * hashCode and toString each handle null explicitly.
     */
    private Integer actionId;
    private Integer instrumentId;
    private String isin;
    private Long eventDate;
    private CorporateActionEventType eventType;

    /** Constructs instance of DelistMessage class with empty fields values */
    public DelistMessage() {
    }

    /** Constructs instance of DelistMessage with field values from existing object */
    public DelistMessage(DelistMessage object) {
        // The ProtocolMessage copy constructor handles the source first, and then the five local
        // fields are assigned by reference, so the copy shares the same value objects as the
        // source; a null source ends in an exception.
        super(object);
        actionId = object.actionId;
        instrumentId = object.instrumentId;
        isin = object.isin;
        eventDate = object.eventDate;
        eventType = object.eventType;
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer value) {
        this.actionId = value;
    }

    public Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Integer value) {
        this.instrumentId = value;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String value) {
        this.isin = value;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(Long value) {
        this.eventDate = value;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType value) {
        this.eventType = value;
    }

    /**
     * Field by field, two nulls count as equal and null never equals a non-null value; these
     * comparisons run only after the type and superclass checks pass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets a subclass instance compare equal to a DelistMessage holding the same
        // values, and it returns false for null.
        if (!(o instanceof DelistMessage))
            return false;
        // Messages whose inherited state differs are unequal even when all five event fields
        // match.
        if (!super.equals(o))
            return false;

        DelistMessage that = (DelistMessage) o;

        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null)
            return false;
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null)
            return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null)
            return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null)
            return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null)
            return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in the five fields in declaration order,
     * multiplying by 31 at each step and using 0 for null. With every local field null the result
     * is super.hashCode() times 28629151 (31 to the fifth power), with int overflow wrapping
     * silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (actionId != null ? actionId.hashCode() : 0);
        result = prime * result + (instrumentId != null ? instrumentId.hashCode() : 0);
        result = prime * result + (isin != null ? isin.hashCode() : 0);
        result = prime * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = prime * result + (eventType != null ? eventType.hashCode() : 0);

        return result;
    }

    /**
     * Writes "<DelistMessage(", then name=value pairs for the non-null event fields and the
     * non-null inherited header values, then ")>". Each value goes through the inherited
     * objectToString. Only the actionId pair lacks a leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DelistMessage(");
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
     * Same layout as toString(), held to at most length characters. A limit of 3 or less returns
     * an empty string, because the ellipsis alone needs three.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // From here length is a running budget that starts one above the limit. Each pair
        // subtracts its separator and name width plus the width of the value text, and what
        // remains is passed to objectToString as that value's own limit.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DelistMessage(";
        sb.append(str);
        length -= str.length();
        if (this.actionId != null) {
            sb.append("actionId");
            sb.append("=");
            // 9 is the width of "actionId=", eight letters plus the equals sign. Later pairs
            // subtract 1 for the comma and their name width plus one, e.g. 13 for "instrumentId="
            // and 18 for "sourceServiceType=".
            length -= 9;
            str = objectToString(this.actionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrumentId != null) {
            sb.append(",");
            length--;
            sb.append("instrumentId");
            sb.append("=");
            length -= 13;
            str = objectToString(this.instrumentId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.isin != null) {
            sb.append(",");
            length--;
            sb.append("isin");
            sb.append("=");
            length -= 5;
            str = objectToString(this.isin, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.eventDate != null) {
            sb.append(",");
            length--;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(this.eventDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.eventType != null) {
            sb.append(",");
            length--;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(this.eventType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut compares the real built length with the limit, not with the budget. Example: a
        // limit of 10 against the 15-character prefix "<DelistMessage(" gives setLength(7) plus
        // "...", so the result is "<Delist..." at exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
