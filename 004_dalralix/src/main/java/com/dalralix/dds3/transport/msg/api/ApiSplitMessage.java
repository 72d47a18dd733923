/*
 * Holds four nullable values (instrument, eventDate, splitRatio and eventType) on top of the
 * session fields inherited from SessionProtocolMessage, and gives the message value semantics. The
 * copy constructor, equals, hashCode and both toString forms each handle the four own fields and
 * then the inherited ones, so a new field has to be added to every one of them. equals and
 * hashCode agree on split ratios that differ only in scale. toString(int) builds the same kind of
 * text as toString() but passes a shrinking budget to each value and cuts the result to a
 * caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerApiSplitMessage as the handler for this class.
 */
@DirectHandler(DirectInvocationHandlerApiSplitMessage.class)
public class ApiSplitMessage extends SessionProtocolMessage {

    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * forms of this class incompatible.
     */
    private static final long serialVersionUID = 111000001666224013L;
    /**
     * Every own field may be null; a null field adds 0 to hashCode and is left out of both
     * toString forms.
     */
    private String instrument;
    private Long eventDate;
    /**
     * Stored as BigDecimal, so 2.0 and 2.00 are distinct objects of different scale; equals and
     * hashCode deliberately treat them as one value.
     */
    private BigDecimal splitRatio;
    private ApiCorporateActionEventType eventType;
    
    /**
     * Leaves all four own fields null, to be filled through the setters afterwards.
     */
    public ApiSplitMessage(){
    }
    
    /**
     * Copies references, not deep copies; String, Long and BigDecimal are immutable, so setters on
     * the copy never alter the original, while eventType is shared as the same object. The
     * base-class fields are copied by the super constructor.
     */
    public ApiSplitMessage(ApiSplitMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.eventDate = object.eventDate;
        this.splitRatio = object.splitRatio;
        this.eventType = object.eventType;
    }
    
    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }

    public BigDecimal getSplitRatio() {
        return splitRatio;
    }

    public void setSplitRatio(BigDecimal splitRatio) {
        this.splitRatio = splitRatio;
    }

    public ApiCorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(ApiCorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Accepts subclasses through instanceof, compares base-class state through super.equals before
     * any own field, and treats two nulls in the same field as equal.
     */
    public boolean equals(Object o){
        if(this == o) {
            return true;
        }
        
        if(!(o instanceof ApiSplitMessage)) {
            return false;
        }
        
        if(!super.equals(o)) {
            return false;
        }
        
        ApiSplitMessage that = (ApiSplitMessage) o;
        
        if(this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        
        if(this.eventDate != null ? !this.eventDate.equals(that.eventDate) : that.eventDate != null) {
            return false;
        }
        
        // split ratios are compared by value, ignoring scale
        if(this.splitRatio != null && that.splitRatio == null) {
            return false;
        }
         else if(this.splitRatio == null && that.splitRatio != null) {
            return false;
        }
         else if(this.splitRatio != null && this.splitRatio.compareTo(that.splitRatio) != 0) {
            // Both ratios are non-null here, so compareTo is never handed null; 2.0 against 2.00
            // yields 0 and the messages still count as equal, where BigDecimal.equals would not.
            return false;
        }
        if(this.eventType != null ? !this.eventType.equals(that.eventType) : that.eventType != null) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Folds the base-class hash and then each own field in a fixed order, multiplying by 31 each
     * time; int overflow simply wraps.
     */
    public int hashCode(){
        final int prime = 31;
        
        int result = super.hashCode();
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        result = prime * result + (eventDate != null ? eventDate.hashCode() : 0);
        // Stripping trailing zeros keeps hashCode consistent with the scale-blind equals: 2.0 and
        // 2.00 both become 2 and hash alike.
        result = prime * result + (splitRatio != null ? splitRatio.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }
    
    /**
     * Renders as <ApiSplitMessage(name=value,...)>, with null fields omitted entirely and values
     * formatted by the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("ApiSplitMessage");
        sb.append("(");
        if(this.instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if(this.eventDate != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(this.eventDate));
        }
        if(this.splitRatio != null) {
            sb.append(",");
            sb.append("splitRatio");
            sb.append("=");
            sb.append(objectToString(this.splitRatio));
        }
        if(this.eventType != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(this.eventType));
        }
        // Inherited session fields follow the message's own fields, in this fixed order.
        if(this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }
    
    /**
     * Same layout as toString(), but limited to about length characters: a running budget is
     * reduced by each appended literal and passed to objectToString so each value can be shortened
     * to the room left.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps the later
        // setLength(originalLength - 3) from receiving a negative argument.
        if(length <= 3) {
            return "";
        }
        // The budget starts one above the limit before "<", the class name and "(" are subtracted;
        // with a limit of 30 it goes 31, 30, 15, 14.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length -= str.length();
        str = "ApiSplitMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        if(this.instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument="; each later field also pays 1 for its comma, as
            // with 1 + 10 for ",eventDate=". With a limit of 30 the instrument value gets a budget
            // of 3.
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.eventDate != null) {
            sb.append(",");
            length--;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(this.eventDate, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.splitRatio != null) {
            sb.append(",");
            // The comma is charged separately from the name, so each later field costs its name
            // length plus 2 before its value.
            length--;
            sb.append("splitRatio");
            sb.append("=");
            length -= 11;
            str = objectToString(this.splitRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.eventType != null) {
            sb.append(",");
            length--;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(this.eventType, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        length--;
        sb.append(">");
        length--;
        // The check uses the real built length, not the budget; with a limit of 30, a 45-character
        // result is cut to 27 characters and given "..." to end at exactly 30.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
