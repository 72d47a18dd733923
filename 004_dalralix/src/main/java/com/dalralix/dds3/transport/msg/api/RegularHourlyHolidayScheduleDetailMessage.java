/*
 * Holds a holiday-schedule detail message that adds a start minute and an end minute to the fields
 * it inherits, and gives it value equality and two text forms. The copy constructor, equals and
 * hashCode each run the superclass step first and then handle the two minute fields, so the
 * inherited state and the new fields are treated together. toString lists every non-null field as
 * name=value pairs. toString(int) builds the same text while tracking a character budget, then
 * cuts the result to exactly that many characters, ending in "...", when it runs over.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message that represents regular hourly holiday schedule detail
 */
@DirectHandler(DirectInvocationHandlerRegularHourlyHolidayScheduleDetailMessage.class)
public class RegularHourlyHolidayScheduleDetailMessage extends CustomHolidayScheduleDetailMessage {
    /**
     * Fixed serialization id; changing it makes Java serialization reject instances written with
     * the current value.
     */
    private static final long serialVersionUID = 110999998901611706L;

    /**
     * Both minute fields are nullable Integers; null means "not set", and toString then omits them
     * while equals compares them null-safely.
     */
    private Integer startMinute;
    private Integer endMinute;

    public RegularHourlyHolidayScheduleDetailMessage() {
    }

    /**
     * Copies the inherited state through super(object) first, then the two minute fields; sharing
     * the Integer references is harmless because Integer is immutable.
     */
    public RegularHourlyHolidayScheduleDetailMessage(RegularHourlyHolidayScheduleDetailMessage object) {
        super(object);

        this.startMinute = object.startMinute;

        this.endMinute = object.endMinute;
    }

    public Integer getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(Integer startMinute) {
        this.startMinute = startMinute;
    }

    public Integer getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(Integer endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * Equal only when o is an instance of this class, the superclass fields match, and each minute
     * field matches, with two nulls counted as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegularHourlyHolidayScheduleDetailMessage)) return false;
        if (!super.equals(o)) return false;

        RegularHourlyHolidayScheduleDetailMessage that = (RegularHourlyHolidayScheduleDetailMessage) o;

        if (startMinute != null ? !startMinute.equals(that.startMinute) : that.startMinute != null) return false;
        if (endMinute != null ? !endMinute.equals(that.endMinute) : that.endMinute != null) return false;

        return true;
    }

    /**
     * Folds the two minute fields into the superclass hash with the usual 31 multiplier, so
     * objects that equals treats as equal hash alike. Example: super hash h, startMinute 5,
     * endMinute null gives (31*h + 5)*31 + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((startMinute != null) ? startMinute.hashCode() : 0);
        result = prime * result + ((endMinute != null) ? endMinute.hashCode() : 0);

        return result;
    }

    /**
     * Appends this class's own fields first, then the inherited ones in a fixed order;
     * toString(int) must keep the same order and labels.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RegularHourlyHolidayScheduleDetailMessage(");
        // startMinute is the only field written without a leading comma, because it comes first in
        // the list.
        if (this.startMinute != null) {
            sb.append("startMinute");
            sb.append("=");
            sb.append(objectToString(this.startMinute));
        }
        if (this.endMinute != null) {
            sb.append(",");
            sb.append("endMinute");
            sb.append("=");
            sb.append(objectToString(this.endMinute));
        }
        // From here on the values come from inherited getters, starting with id and timezone, then
        // the detail interval, then the session, request, user, source, timestamp and counter
        // metadata.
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
     * Builds the toString() text while reducing length by each piece appended, and passes the
     * remaining budget to objectToString so that long values can be shortened.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;

        // Budgets of 3 or less yield an empty string. This also keeps originalLength - 3 in the
        // cut step below at 1 or more.
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();

        // The header is 43 characters, and they are taken from the budget straight away.
        String str = "<RegularHourlyHolidayScheduleDetailMessage(";
        sb.append(str);
        length -= str.length();
        if (this.startMinute != null) {
            sb.append("startMinute");
            sb.append("=");
            // 12 is the length of "startMinute=". Each later block subtracts 1 for its comma and
            // then its label's length including "=", for example 10 for "endMinute=" and 3 for
            // "id=".
            length -= 12;
            str = objectToString(this.startMinute, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.endMinute != null) {
            sb.append(",");
            length--;
            sb.append("endMinute");
            sb.append("=");
            length -= 10;
            str = objectToString(this.endMinute, length);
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
        // The cut is made on the built text, not on the budget, so the result is exactly
        // originalLength characters whenever the text overflows. Example: with a budget of 20, the
        // 43-character header alone overflows, so the text is cut to 17 characters and "..." is
        // appended.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
