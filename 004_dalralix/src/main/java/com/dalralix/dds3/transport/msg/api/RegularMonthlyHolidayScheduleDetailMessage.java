/*
 * Holds a holiday-schedule detail message that adds a start and an end day of the month to its
 * superclass's fields, and gives it value equality and two text forms. The copy constructor,
 * equals and hashCode each delegate to the superclass first and then handle the two day-of-month
 * fields. Both toString forms write the day fields first. They then read the start and end hour
 * and minute, an id, a timezone, a detail interval and request metadata through inherited getters.
 * toString(int) keeps a character budget and cuts its output to exactly that length, ending in
 * "...", on overflow.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message that represents regular monthly holiday schedule detail
 */
@DirectHandler(DirectInvocationHandlerRegularMonthlyHolidayScheduleDetailMessage.class)
public class RegularMonthlyHolidayScheduleDetailMessage extends RegularDailyHolidayScheduleDetailMessage {
    /**
     * Fixed serialization id; it must stay stable for Java serialization to accept instances
     * written with this value.
     */
    private static final long serialVersionUID = 110999999254377618L;

    /**
     * Nullable day-of-month values; null leaves a field out of both toString forms and is matched
     * only by null in equals.
     */
    private Integer startDayOfMonth;
    private Integer endDayOfMonth;

    public RegularMonthlyHolidayScheduleDetailMessage() {
    }

    /**
     * super(object) copies all inherited state before the two day fields are copied; the Integer
     * references can be shared because Integer is immutable.
     */
    public RegularMonthlyHolidayScheduleDetailMessage(RegularMonthlyHolidayScheduleDetailMessage object) {
        super(object);

        this.startDayOfMonth = object.startDayOfMonth;

        this.endDayOfMonth = object.endDayOfMonth;
    }

    public Integer getStartDayOfMonth() {
        return startDayOfMonth;
    }

    public void setStartDayOfMonth(Integer startDayOfMonth) {
        this.startDayOfMonth = startDayOfMonth;
    }

    public Integer getEndDayOfMonth() {
        return endDayOfMonth;
    }

    public void setEndDayOfMonth(Integer endDayOfMonth) {
        this.endDayOfMonth = endDayOfMonth;
    }

    /**
     * o must be an instance of this class and pass super.equals before the two day fields are
     * compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegularMonthlyHolidayScheduleDetailMessage)) return false;
        if (!super.equals(o)) return false;

        RegularMonthlyHolidayScheduleDetailMessage that = (RegularMonthlyHolidayScheduleDetailMessage) o;

        if (startDayOfMonth != null ? !startDayOfMonth.equals(that.startDayOfMonth) : that.startDayOfMonth != null) return false;
        if (endDayOfMonth != null ? !endDayOfMonth.equals(that.endDayOfMonth) : that.endDayOfMonth != null) return false;

        return true;
    }

    /**
     * Extends the superclass hash with the two day fields using multiplier 31, so it stays
     * consistent with equals. Example: super hash h, startDayOfMonth 1, endDayOfMonth 15 gives
     * (31*h + 1)*31 + 15.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((startDayOfMonth != null) ? startDayOfMonth.hashCode() : 0);
        result = prime * result + ((endDayOfMonth != null) ? endDayOfMonth.hashCode() : 0);

        return result;
    }

    /**
     * The field order here is own fields, then hour, minute, id, timezone, interval and metadata;
     * toString(int) repeats this order and these labels, so a change to one form needs the same
     * change in the other.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RegularMonthlyHolidayScheduleDetailMessage(");
        // Only startDayOfMonth is written without a leading comma, since it is the first entry.
        if (this.startDayOfMonth != null) {
            sb.append("startDayOfMonth");
            sb.append("=");
            sb.append(objectToString(this.startDayOfMonth));
        }
        if (this.endDayOfMonth != null) {
            sb.append(",");
            sb.append("endDayOfMonth");
            sb.append("=");
            sb.append(objectToString(this.endDayOfMonth));
        }
        // From here the values come through inherited getters rather than from fields of this
        // class, so their null checks depend on the superclass's state.
        if (getStartHour() != null) {
            sb.append(",");
            sb.append("startHour");
            sb.append("=");
            sb.append(objectToString(getStartHour()));
        }
        if (getEndHour() != null) {
            sb.append(",");
            sb.append("endHour");
            sb.append("=");
            sb.append(objectToString(getEndHour()));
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
     * Same text as toString(), but the remaining budget is reduced by every header, comma, label
     * and value, and that budget is passed to objectToString for each value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;

        // A budget of 3 or less returns "", which also guarantees that originalLength - 3 in the
        // cut step is at least 1.
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();

        // This header is 44 characters, one more than the hourly variant's, because "Monthly" is
        // one letter longer than "Hourly".
        String str = "<RegularMonthlyHolidayScheduleDetailMessage(";
        sb.append(str);
        length -= str.length();
        if (this.startDayOfMonth != null) {
            sb.append("startDayOfMonth");
            sb.append("=");
            // 16 is the length of "startDayOfMonth=". Later blocks subtract 1 for the comma plus
            // their label with "=", for example 14 for "endDayOfMonth=" and 10 for "startHour=".
            length -= 16;
            str = objectToString(this.startDayOfMonth, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.endDayOfMonth != null) {
            sb.append(",");
            length--;
            sb.append("endDayOfMonth");
            sb.append("=");
            length -= 14;
            str = objectToString(this.endDayOfMonth, length);
            sb.append(str);
            length -= str.length();
        }
        // The hour and minute blocks follow the same pattern: 10 for "startHour=", 8 for
        // "endHour=", 12 for "startMinute=" and 10 for "endMinute=".
        if (getStartHour() != null) {
            sb.append(",");
            length--;
            sb.append("startHour");
            sb.append("=");
            length -= 10;
            str = objectToString(getStartHour(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEndHour() != null) {
            sb.append(",");
            length--;
            sb.append("endHour");
            sb.append("=");
            length -= 8;
            str = objectToString(getEndHour(), length);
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
        // counter is the last field, so its block is the final budget deduction before the closing
        // ")>".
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
        // The overflow test uses the real builder length, so output that fits is returned whole,
        // and longer output becomes exactly originalLength characters. Example: with a budget of
        // 30, the 44-character header overflows, so the text is cut to 27 characters and "..." is
        // appended.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
