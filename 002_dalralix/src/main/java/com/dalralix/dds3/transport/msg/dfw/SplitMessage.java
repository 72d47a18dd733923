/*
 * Models a stock split notice as a protocol message holding an instrument group id, an event date
 * as a Long, a split ratio as a BigDecimal and a corporate action event type, and names
 * DirectInvocationHandlerSplitMessage as its direct handler. An instance is either built empty and
 * filled through setters or copied field by field from another one. equals and hashCode build on
 * the superclass results and add the four fields, comparing split ratios by numeric value. Both
 * toString forms print the non-null fields, own ones first and inherited ones after; the int form
 * caps the text at a length, ending with "..." when cut.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * StockSplit in CorporateActions notification
 */
@DirectHandler(value =  DirectInvocationHandlerSplitMessage.class)
public class SplitMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999552806476L;

    public SplitMessage() {
    }

    /**
     * Copy constructor: the superclass copies its own state, then the four fields are assigned by
     * reference, so the copy shares the same Integer, Long, BigDecimal and enum objects.
     */
    public SplitMessage(SplitMessage object) {
        super(object);
        instrumentGroupId = object.instrumentGroupId;
        eventDate = object.eventDate;
        splitRatio = object.splitRatio;
        eventType = object.eventType;
    }
    /**
     * Instument ID
     */
    private Integer instrumentGroupId;
    /**
     * Corporate action event date
     */
    private Long eventDate;
    /**
     * Split ratio
     */
    private BigDecimal splitRatio;
    /**
     * Corporate action type
     */
    private CorporateActionEventType eventType;

    /**
     * Instument ID
     */
    public Integer getInstrumentGroupId() {
        return instrumentGroupId;
    }

    /**
     * Instument ID
     */
    public void setInstrumentGroupId(Integer instrumentGroupId) {
        this.instrumentGroupId = instrumentGroupId;
    }

    /**
     * Corporate action event date
     */
    public Long getEventDate() {
        return eventDate;
    }

    /**
     * Corporate action event date
     */
    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * Split ratio
     */
    public BigDecimal getSplitRatio() {
        return splitRatio;
    }

    /**
     * Split ratio
     */
    public void setSplitRatio(BigDecimal splitRatio) {
        this.splitRatio = splitRatio;
    }

    /**
     * Corporate action type
     */
    public CorporateActionEventType getEventType() {
        return eventType;
    }

    /**
     * Corporate action type
     */
    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Two messages are equal only if the superclass equality holds and all four fields match, with
     * null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SplitMessage)) return false;
        // Inherited fields are checked first, so a difference there stops the comparison before
        // any field of this class is looked at.
        if (!super.equals(o)) return false;

        SplitMessage that = (SplitMessage) o;

        if (instrumentGroupId != null ? !instrumentGroupId.equals(that.instrumentGroupId) : that.instrumentGroupId != null) return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) return false;
        // The split ratio uses compareTo rather than equals, so scale is ignored: 1.5 and 1.50
        // count as the same ratio, while equals would reject them.
        if (splitRatio != null ? that.splitRatio == null || splitRatio.compareTo(that.splitRatio) != 0 : that.splitRatio != null) return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;

        return true;
    }

    /**
     * Mixes the superclass hash with each field using the multiplier 31, in the same order the
     * fields are compared in equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instrumentGroupId != null ? instrumentGroupId.hashCode() : 0);
        result = prime * result + (eventDate != null ? eventDate.hashCode() : 0);
        // To stay consistent with the compareTo test in equals, values that differ only in scale
        // must hash alike. stripTrailingZeros maps 1.50 and 1.5 to the same value, and every zero
        // ratio (0, 0.00) contributes 0, just as a null one does.
        result = prime * result + (splitRatio != null && splitRatio.signum() != 0 ? splitRatio.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (eventType != null  ? eventType.hashCode() : 0);
        return result;
    }

    /**
     * Writes "<SplitMessage(" followed by name=value pairs for every non-null field and ")>", with
     * values formatted through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(SplitMessage.class.getSimpleName());
        sb.append("(");
        // Only this first field has no leading comma; each later field puts "," in front of its
        // pair.
        if (instrumentGroupId != null) {
            sb.append("instrumentGroupId");
            sb.append("=");
            sb.append(objectToString(instrumentGroupId));
        }
        if (eventDate != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(eventDate));
        }
        if (splitRatio != null) {
            sb.append(",");
            sb.append("splitRatio");
            sb.append("=");
            sb.append(objectToString(splitRatio));
        }
        if (eventType != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(eventType));
        }
        // After this class's fields come the inherited ones, read through their getters and
        // printed in a fixed order.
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
     * Same layout as toString(), but held to at most length characters. The length variable is a
     * running budget: each label, comma and value is subtracted from it, and what is left is
     * passed to objectToString so that later values get less room.
     */
    @Override
    public String toString(int length) {
        String str;
        int originalLength = length;
        // A budget of 3 or less gives an empty string instead of a truncated text.
        if (length <= 3) return "";
        length += 1;
        StringBuilder sb = new StringBuilder();
        str = "<" + SplitMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The header "<SplitMessage(" takes 14 characters. For toString(30) the budget goes 30,
        // then 31 after the increment, then 17 after the header.
        length -= str.length();
        if (instrumentGroupId != null) {
            sb.append("instrumentGroupId");
            sb.append("=");
            // 18 is the length of "instrumentGroupId=". Continuing the toString(30) example, this
            // leaves -1 as the budget for the id's value.
            length -= 18;
            str = objectToString(instrumentGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (eventDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventDate");
            sb.append("=");
            // 10 covers "eventDate=", after the comma was already taken off by the line before.
            length -= 10;
            str = objectToString(eventDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (splitRatio != null) {
            sb.append(",");
            length -= 1;
            sb.append("splitRatio");
            sb.append("=");
            length -= 11;
            str = objectToString(splitRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (eventType != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(eventType, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The final cut uses the real built length, not the running budget. A 60-character result
        // for toString(30) is cut to 27 characters and then gets "...", so it is exactly 30 long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
