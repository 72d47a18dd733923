/*
 * Holds five nullable values describing a corporate action event (action id, instrument id, isin,
 * event date and event type) alongside the values inherited from ProtocolMessage. Instances are
 * filled through the setters or copied field by field with the copy constructor. equals and
 * hashCode both combine the superclass result with the same five fields, so the two stay
 * consistent with each other. Two string forms exist: toString lists every non-null value, and
 * toString(int) builds the same listing while tracking a character budget and cuts the result to
 * the requested length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation binds this message type to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerRightsOfferMessage.class)
public class RightsOfferMessage extends ProtocolMessage {
    /**
     * Fixed serialization version; previously serialized instances stay readable only while this
     * value and a compatible field layout are kept.
     */
    private static final long serialVersionUID = 111000001382781185L;

    /**
     * All five fields use wrapper types so that null can mean unset; equals, hashCode and both
     * toString methods handle null explicitly for each one.
     */
    private Integer actionId;
    
    private Integer instrumentId;
    
    private String isin;
    
    private Long eventDate;
    
    private CorporateActionEventType eventType;

    
    /**
     * Leaves every field declared in this class null.
     */
    public RightsOfferMessage() {
    }

    /**
     * The superclass copy constructor runs first, then the five fields are copied by reference;
     * Integer, Long and String are immutable, so the copy and the source can share those values.
     */
    public RightsOfferMessage(RightsOfferMessage object) {
        super(object);
        this.actionId = object.actionId;
        this.instrumentId = object.instrumentId;
        this.isin = object.isin;
        this.eventDate = object.eventDate;
        this.eventType = object.eventType;
    }

    
    public Integer getActionId() {
        return actionId;
    }
    
    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }
    
    public Integer getInstrumentId() {
        return instrumentId;
    }
    
    public void setInstrumentId(Integer instrumentId) {
        this.instrumentId = instrumentId;
    }
    
    public String getIsin() {
        return isin;
    }
    
    public void setIsin(String isin) {
        this.isin = isin;
    }
    
    public Long getEventDate() {
        return eventDate;
    }
    
    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }
    
    public CorporateActionEventType getEventType() {
        return eventType;
    }
    
    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    
    /**
     * Equality needs the same superclass state plus matching values in all five fields, where two
     * nulls count as equal and null never equals a non-null value; the instanceof check lets
     * subclass instances reach the field comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RightsOfferMessage)) return false;
        if (!super.equals(o)) return false;

        RightsOfferMessage that = (RightsOfferMessage) o;

        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null) return false;
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null) return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;
        
        return true;
    }

    
    /**
     * Folds the superclass hash and the five fields with the multiply-by-31 scheme, a null field
     * adding 0 and overflow wrapping silently; with a superclass hash h and only actionId = 7 set,
     * the result is (31h + 7) * 31^4.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((actionId != null) ? actionId.hashCode() : 0);
        result = prime * result + ((instrumentId != null) ? instrumentId.hashCode() : 0);
        result = prime * result + ((isin != null) ? isin.hashCode() : 0);
        result = prime * result + ((eventDate != null) ? eventDate.hashCode() : 0);
        result = prime * result + ((eventType != null) ? eventType.hashCode() : 0);
        
        return result;
    }

    
    /**
     * Builds "<RightsOfferMessage(" followed by name=value pairs for each non-null value, this
     * class's five first and then the inherited ones, and closes with ")>"; every pair after
     * actionId is preceded by a comma, and values are formatted by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RightsOfferMessage(");
        if(actionId != null) {
            sb.append("actionId");
            sb.append("=");
            sb.append(objectToString(actionId));
        }
        if(instrumentId != null) {
            sb.append(",");
            sb.append("instrumentId");
            sb.append("=");
            sb.append(objectToString(instrumentId));
        }
        if(isin != null) {
            sb.append(",");
            sb.append("isin");
            sb.append("=");
            sb.append(objectToString(isin));
        }
        if(eventDate != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(eventDate));
        }
        if(eventType != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(eventType));
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns the same listing in at most length characters; length is saved in originalLength for
     * the final cut, then raised by one and reduced by the prefix, each name, separator and value,
     * so each objectToString call receives the budget still left for its value.
     */
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string, so the cut at the end always keeps at least
        // one character before "...".
        if(length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<RightsOfferMessage(";
        sb.append(str);
        length -= str.length();
        if(actionId != null) {
            sb.append("actionId");
            sb.append("=");
            // 9 is the length of "actionId="; each later constant is likewise the field name's
            // length plus one for "=".
            length -= 9;
            str = objectToString(actionId, length);
            sb.append(str);
            length -= str.length();
        }
        if(instrumentId != null) {
            sb.append(",");
            // The comma is charged separately from the name and "=".
            length -= 1;
            sb.append("instrumentId");
            sb.append("=");
            length -= 13;
            str = objectToString(instrumentId, length);
            sb.append(str);
            length -= str.length();
        }
        if(isin != null) {
            sb.append(",");
            length -= 1;
            sb.append("isin");
            sb.append("=");
            length -= 5;
            str = objectToString(isin, length);
            sb.append(str);
            length -= str.length();
        }
        if(eventDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(eventDate, length);
            sb.append(str);
            length -= str.length();
        }
        if(eventType != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(eventType, length);
            sb.append(str);
            length -= str.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter() != null) {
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
        // The cut compares the builder's real length with originalLength, so the running budget
        // only shapes the values; an overlong result is trimmed to originalLength - 3 characters
        // and "..." is added, giving exactly originalLength characters. With no fields set,
        // toString(20) turns the 22-character "<RightsOfferMessage()>" into
        // "<RightsOfferMessa...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
