/*
 * Holds an Integer id, a timezone string and two Long interval bounds on top of the inherited
 * session fields, and gives the message value semantics. Fields are compared with plain equals, so
 * unlike a BigDecimal field no scale handling is needed. Every own field is handled by the copy
 * constructor, equals, hashCode and both toString forms, followed by the base-class fields, so
 * adding a field means touching all five. toString(int) produces a limited form of the toString()
 * text by charging each literal against a running budget and truncating with "..." at the end.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerCustomHolidayScheduleDetailMessage as the handler
 * for this class.
 */
@DirectHandler(DirectInvocationHandlerCustomHolidayScheduleDetailMessage.class)
public class CustomHolidayScheduleDetailMessage extends SessionProtocolMessage {

    /**
     * Serialization identifier; altering it breaks reading instances written with the current
     * value.
     */
    private static final long serialVersionUID = 111000000742566194L;
    /**
     * All four own fields are nullable wrappers, so an unset value is distinct from 0 or an empty
     * string; nulls add 0 to the hash and are skipped when printing.
     */
    private Integer id;
    private String timezone;
    /**
     * Nothing here checks that detailIntervalStart is not after detailIntervalEnd; both values are
     * stored and compared exactly as given.
     */
    private Long detailIntervalStart;
    private Long detailIntervalEnd;
    
    /**
     * Creates a message with every own field null, to be populated through the setters.
     */
    public CustomHolidayScheduleDetailMessage(){
    }
    
    /**
     * Copies each reference over; Integer, String and Long are immutable, so the copy and the
     * original cannot change each other's field values. The super constructor handles the session
     * fields.
     */
    public CustomHolidayScheduleDetailMessage(CustomHolidayScheduleDetailMessage object) {
        super(object);
        this.id = object.id;
        this.timezone = object.timezone;
        this.detailIntervalStart = object.detailIntervalStart;
        this.detailIntervalEnd = object.detailIntervalEnd;
    }
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Long getDetailIntervalStart() {
        return detailIntervalStart;
    }

    public void setDetailIntervalStart(Long detailIntervalStart) {
        this.detailIntervalStart = detailIntervalStart;
    }

    public Long getDetailIntervalEnd() {
        return detailIntervalEnd;
    }

    public void setDetailIntervalEnd(Long detailIntervalEnd) {
        this.detailIntervalEnd = detailIntervalEnd;
    }

    /**
     * Identity short-cut first, then a type check that admits subclasses, then base-class
     * equality, then each own field, with null equal only to null.
     */
    public boolean equals(Object o){
        if(this == o) {
            return true;
        }
        
        if(!(o instanceof CustomHolidayScheduleDetailMessage)) {
            return false;
        }
        
        if(!super.equals(o)) {
            return false;
        }
        
        CustomHolidayScheduleDetailMessage that = (CustomHolidayScheduleDetailMessage) o;
        
        if(this.id != null ? !this.id.equals(that.id) : that.id != null) {
            return false;
        }
        
        if(this.timezone != null ? !this.timezone.equals(that.timezone) : that.timezone != null) {
            return false;
        }
        
        if(this.detailIntervalStart != null ? !this.detailIntervalStart.equals(that.detailIntervalStart) : that.detailIntervalStart != null) {
            return false;
        }
        
        if(this.detailIntervalEnd != null ? !this.detailIntervalEnd.equals(that.detailIntervalEnd) : that.detailIntervalEnd != null) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Starts from the base-class hash and mixes in id, timezone, start and end in that order with
     * multiplier 31, so equal messages hash alike; swapping start and end values generally changes
     * the hash.
     */
    public int hashCode(){
        final int prime = 31;
        
        int result = super.hashCode();
        result = prime * result + (id != null ? id.hashCode() : 0);
        result = prime * result + (timezone != null ? timezone.hashCode() : 0);
        result = prime * result + (detailIntervalStart != null ? detailIntervalStart.hashCode() : 0);
        result = prime * result + (detailIntervalEnd != null ? detailIntervalEnd.hashCode() : 0);
        return result;
    }
    
    /**
     * Text form <CustomHolidayScheduleDetailMessage(id=...,timezone=...,...)>; any null field, own
     * or inherited, is omitted with its name.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("CustomHolidayScheduleDetailMessage");
        sb.append("(");
        if(this.id != null) {
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(this.id));
        }
        if(this.timezone != null) {
            sb.append(",");
            sb.append("timezone");
            sb.append("=");
            sb.append(objectToString(this.timezone));
        }
        if(this.detailIntervalStart != null) {
            sb.append(",");
            sb.append("detailIntervalStart");
            sb.append("=");
            sb.append(objectToString(this.detailIntervalStart));
        }
        if(this.detailIntervalEnd != null) {
            sb.append(",");
            sb.append("detailIntervalEnd");
            sb.append("=");
            sb.append(objectToString(this.detailIntervalEnd));
        }
        // The inherited session fields are printed after the own fields.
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
     * Budgeted variant of toString(): the running length is cut by every literal it appends, and
     * what remains is offered to objectToString as room for each value before a final cut to the
     * limit.
     */
    public String toString(int length) {
        int originalLength = length;
        // Returns "" for limits up to 3, so the truncation below always keeps at least one
        // character before "..." and never calls setLength with a negative value.
        if(length <= 3) {
            return "";
        }
        // The budget begins one above the limit; the 34-character class name plus "<" and "("
        // leave it at 5 for a limit of 40, so long limits are needed to see any values.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length -= str.length();
        str = "CustomHolidayScheduleDetailMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        if(this.id != null) {
            sb.append("id");
            sb.append("=");
            // 3 is the length of "id="; with a limit of 40 the id value is offered a budget of 2.
            length -= 3;
            str = objectToString(this.id, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.timezone != null) {
            sb.append(",");
            length--;
            sb.append("timezone");
            sb.append("=");
            length -= 9;
            str = objectToString(this.timezone, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.detailIntervalStart != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalStart");
            sb.append("=");
            // 20 is the length of "detailIntervalStart="; the comma before it is charged
            // separately.
            length -= 20;
            str = objectToString(this.detailIntervalStart, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.detailIntervalEnd != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalEnd");
            sb.append("=");
            // 18 is the length of "detailIntervalEnd=", matching the 18 charged for
            // "sourceServiceType=" further down.
            length -= 18;
            str = objectToString(this.detailIntervalEnd, length);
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
        // The comparison is on the text actually built; with a limit of 40 and a 60-character
        // result, 37 characters are kept and "..." brings it back to exactly 40.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
