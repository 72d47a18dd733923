/*
 * Extends RegularHourlyHolidayScheduleDetailMessage with a start hour and an end hour, both
 * nullable Integers. These sit on top of the minute, id, timezone and detail-interval fields that
 * the parent exposes through getters. The parent's equals and hashCode run first and the two hours
 * are folded in after, so equality needs both the inherited state and the hours to match. Both
 * toString forms list the hours first, then the inherited schedule fields, then sessionId and the
 * message header fields. The hours get no range check; any Integer, including null, is stored as
 * given.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerRegularDailyHolidayScheduleDetailMessage.class)
public class RegularDailyHolidayScheduleDetailMessage extends RegularHourlyHolidayScheduleDetailMessage {

    public RegularDailyHolidayScheduleDetailMessage() {
    }

    /**
     * super(object) copies the parent's fields. The two hours are then assigned by reference,
     * which is enough because Integer is immutable.
     */
    public RegularDailyHolidayScheduleDetailMessage(RegularDailyHolidayScheduleDetailMessage object) {
        super(object);
        startHour = object.startHour;
        endHour = object.endHour;
    }

    private static final long serialVersionUID = 111000001466380318L;

    /**
     * Null means unset: equals treats two nulls as equal, hashCode adds 0 for it, and both
     * toString methods leave the field out.
     */
    private Integer startHour;

    private Integer endHour;

    public Integer getStartHour() {
        return startHour;
    }

    public void setStartHour(Integer value) {
        this.startHour = value;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public void setEndHour(Integer value) {
        this.endHour = value;
    }

    /**
     * Uses instanceof, so only this type and its subclasses can match. super.equals then checks
     * the inherited schedule and header fields before the hours are compared with null-safe
     * Integer.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegularDailyHolidayScheduleDetailMessage)) return false;
        if (!super.equals(o)) return false;

        RegularDailyHolidayScheduleDetailMessage that = (RegularDailyHolidayScheduleDetailMessage) o;

        if (startHour != null ? !startHour.equals(that.startHour) : that.startHour != null) return false;
        if (endHour != null ? !endHour.equals(that.endHour) : that.endHour != null) return false;

        return true;
    }

    /**
     * Starts from the parent's hash and adds startHour and then endHour with the 31 multiplier.
     * Because each step multiplies the total so far, swapping the two hour values generally
     * changes the result.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31*result + (startHour != null ? startHour.hashCode() : 0);
        result = 31*result + (endHour != null ? endHour.hashCode() : 0);
        return result;
    }

    /**
     * startHour and endHour are read directly from the fields. The remaining values come through
     * inherited getters, so a subclass that overrides one of those getters changes what is printed
     * here.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("RegularDailyHolidayScheduleDetailMessage");
        sb.append("(");
        // The first printed field has no leading comma; every later block writes its comma before
        // the label.
        if (startHour != null) {
            sb.append("startHour");
            sb.append("=");
            sb.append(objectToString(startHour));
        }
        if (endHour != null) {
            sb.append(",");
            sb.append("endHour");
            sb.append("=");
            sb.append(objectToString(endHour));
        }
        if (getStartMinute() != null) {
            sb.append(",");
            sb.append("startMinute");
            sb.append("=");
            sb.append(objectToString(getStartMinute()));
        }
        if (getEndMinute() != null) {
            sb.append(",");
            sb.append("endMinute");
            sb.append("=");
            sb.append(objectToString(getEndMinute()));
        }
        if (getId() != null) {
            sb.append(",");
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(getId()));
        }
        if (getTimezone() != null) {
            sb.append(",");
            sb.append("timezone");
            sb.append("=");
            sb.append(objectToString(getTimezone()));
        }
        if (getDetailIntervalStart() != null) {
            sb.append(",");
            sb.append("detailIntervalStart");
            sb.append("=");
            sb.append(objectToString(getDetailIntervalStart()));
        }
        if (getDetailIntervalEnd() != null) {
            sb.append(",");
            sb.append("detailIntervalEnd");
            sb.append("=");
            sb.append(objectToString(getDetailIntervalEnd()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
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
     * Overrides the inherited bounded toString and adds the two hour fields at the front. The
     * 42-character header is subtracted from length + 1, and each label, comma and value lowers
     * the budget further, with the remainder passed on to objectToString. For toString(50) the
     * budget is 9 after the header and -1 after "startHour=". The budget only ever falls, so every
     * later value also gets a negative allowance. The final check then cuts anything longer than
     * 50 to 47 characters plus "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // With 3 or less there is no room for "...", so an empty string comes back. toString(4),
        // by contrast, returns "<...", because the built text is cut to one character before the
        // ellipsis is added.
        if(length <=3 ) {
            return "";
        }
        length++;
        String str;

        StringBuilder sb = new StringBuilder();
        str = "<RegularDailyHolidayScheduleDetailMessage(";
        sb.append(str);
        length -= str.length();
        if (startHour != null) {
            sb.append("startHour");
            sb.append("=");
            // Ten is the length of "startHour="; no comma is counted because this is the first
            // field.
            length -= 10;
        str = objectToString(startHour, length);
        sb.append(str);
        length -= str.length();
        }
        if (endHour != null) {
            sb.append(",");
            length--;
            sb.append("endHour");
            sb.append("=");
            length -= 8;
            str = objectToString(endHour, length);
            sb.append(str);
            length -= str.length();
        }
        if (getStartMinute() != null) {
            sb.append(",");
            length--;
            sb.append("startMinute");
            sb.append("=");
            length -= 12;
            str = objectToString(getStartMinute(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEndMinute() != null) {
            sb.append(",");
            length--;
            sb.append("endMinute");
            sb.append("=");
            length -= 10;
            str = objectToString(getEndMinute(), length);
            sb.append(str);
            length -= str.length();
        }
        // "id=" is 3 characters; the comma before it was already taken off just above.
        if (getId() != null) {
            sb.append(",");
            length--;
            sb.append("id");
            sb.append("=");
            length -= 3;
            str = objectToString(getId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimezone() != null) {
            sb.append(",");
            length--;
            sb.append("timezone");
            sb.append("=");
            length -= 9;
            str = objectToString(getTimezone(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getDetailIntervalStart() != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalStart");
            sb.append("=");
            length -= 20;
            str = objectToString(getDetailIntervalStart(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getDetailIntervalEnd() != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalEnd");
            sb.append("=");
            length -= 18;
            str = objectToString(getDetailIntervalEnd(), length);
            sb.append(str);
            length -= str.length();
        }
        // From here on, the blocks match the session and header fields that the other message
        // classes print, with the same label widths subtracted.
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Only this step bounds the output. Text longer than the request keeps its first
        // originalLength - 3 characters and gains "...", so the result is exactly originalLength
        // long.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
