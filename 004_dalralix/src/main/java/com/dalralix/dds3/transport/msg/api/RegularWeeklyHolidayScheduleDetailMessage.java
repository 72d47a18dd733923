/*
 * Carries a schedule detail message that adds a nullable start and end day of week to everything
 * inherited from RegularDailyHolidayScheduleDetailMessage. The copy constructor lets the
 * superclass copy its own state before it copies the two new fields. equals and hashCode likewise
 * fold in the superclass result first, so they stay consistent as long as the superclass pair
 * does. Both toString forms list the own fields first, then the inherited values read through
 * getters in a fixed order, skipping nulls. The bounded form caps the result at a requested length
 * and marks a cut with "...".
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerRegularWeeklyHolidayScheduleDetailMessage.class)
public class RegularWeeklyHolidayScheduleDetailMessage extends RegularDailyHolidayScheduleDetailMessage {

    private final static long serialVersionUID = 111000001402313418l;


    /**
     * Day of week the range starts on. A null means unset: equals treats it as equal only to
     * another null, and both toString forms leave it out. The setter does no range check, so any
     * Integer is stored as given.
     */
    private Integer startDayOfWeek;

    /**
     * Day of week the range ends on. Nulls are handled as for startDayOfWeek, and nothing checks
     * how it relates to the start.
     */
    private Integer endDayOfWeek;


    /**
     * Leaves both own fields null; inherited fields start as the superclass no-arg constructor
     * leaves them.
     */
    public RegularWeeklyHolidayScheduleDetailMessage() {
    }

    /**
     * Copies a message field by field: super(object) handles the inherited fields, then the two
     * Integers are copied by reference. Because Integer is immutable, this cannot link the copy to
     * its source. A null argument ends in a NullPointerException, either in the superclass
     * constructor or when object.startDayOfWeek is read.
     */
    public RegularWeeklyHolidayScheduleDetailMessage(RegularWeeklyHolidayScheduleDetailMessage object) {
        super(object);
        this.startDayOfWeek = object.startDayOfWeek;
        this.endDayOfWeek = object.endDayOfWeek;
    }


    public Integer getStartDayOfWeek() {
        return startDayOfWeek;
    }

    public void setStartDayOfWeek(Integer startDayOfWeek) {
        this.startDayOfWeek = startDayOfWeek;
    }

    public Integer getEndDayOfWeek() {
        return endDayOfWeek;
    }

    public void setEndDayOfWeek(Integer endDayOfWeek) {
        this.endDayOfWeek = endDayOfWeek;
    }


    /**
     * Equal only to instances of this class or its subclasses whose inherited state passes
     * super.equals and whose two day-of-week values match, each compared null-safely.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RegularWeeklyHolidayScheduleDetailMessage)) {
            return false;
        }

        // Delegating here keeps the inherited state in the comparison; dropping it would let
        // messages that differ only in superclass fields compare equal.
        if (!super.equals(o)) {
            return false;
        }

        RegularWeeklyHolidayScheduleDetailMessage that = (RegularWeeklyHolidayScheduleDetailMessage) o;

        // A null field matches only a null in the other message; otherwise Integer.equals compares
        // the values.
        if (startDayOfWeek != null ? !startDayOfWeek.equals(that.startDayOfWeek) : that.startDayOfWeek != null) {
            return false;
        }

        if (endDayOfWeek != null ? !endDayOfWeek.equals(that.endDayOfWeek) : that.endDayOfWeek != null) {
            return false;
        }

        return true;
    }

    /**
     * Extends the superclass hash with the two own fields using a multiply-by-31 chain, with null
     * counting as 0. Example: super.hashCode() of 7, start 1 and end null give 31*7+1 = 218, then
     * 31*218+0 = 6758. Equal messages hash the same because the same fields feed both methods.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + (startDayOfWeek != null ? startDayOfWeek.hashCode() : 0);
        result = prime * result + (endDayOfWeek != null ? endDayOfWeek.hashCode() : 0);

        return result;
    }

    /**
     * Builds "<RegularWeeklyHolidayScheduleDetailMessage(name=value,...)>", formatting each value
     * with objectToString and leaving null fields out entirely. Own fields come first, then the
     * inherited ones in the order of the getters below.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RegularWeeklyHolidayScheduleDetailMessage(");
        
        // The first field carries no leading comma; each later field adds its own before its
        // label.
        if (startDayOfWeek != null) {
            sb.append("startDayOfWeek").append("=").append(objectToString(startDayOfWeek));
        }
        
        if (endDayOfWeek != null) {
            sb.append(",").append("endDayOfWeek").append("=").append(objectToString(endDayOfWeek));
        }
        
        if (getStartHour() != null) {
            sb.append(",").append("startHour").append("=").append(objectToString(getStartHour()));
        }
        
        if (getEndHour() != null) {
            sb.append(",").append("endHour").append("=").append(objectToString(getEndHour()));
        }
        
        if (getStartMinute() != null) {
            sb.append(",").append("startMinute").append("=").append(objectToString(getStartMinute()));
        }
        
        if (getEndMinute() != null) {
            sb.append(",").append("endMinute").append("=").append(objectToString(getEndMinute()));
        }
        
        if (getId() != null) {
            sb.append(",").append("id").append("=").append(objectToString(getId()));
        }
        
        if (getTimezone() != null) {
            sb.append(",").append("timezone").append("=").append(objectToString(getTimezone()));
        }
        
        if (getDetailIntervalStart() != null) {
            sb.append(",").append("detailIntervalStart").append("=").append(objectToString(getDetailIntervalStart()));
        }
        
        if (getDetailIntervalEnd() != null) {
            sb.append(",").append("detailIntervalEnd").append("=").append(objectToString(getDetailIntervalEnd()));
        }
        
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }


        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but holds it to at most length characters. A running
     * budget starts one above the limit and shrinks by the prefix, each comma, each "name=" label
     * and whatever objectToString returns for a value, given the budget left at that point. Only
     * the final check enforces the limit: a longer result is cut to length-3 characters plus
     * "...". Example: with length 20 the 43-character prefix alone overflows, so the result is
     * "<RegularWeeklyHol...", exactly 20 characters.
     */
    public String toString(int length) {
        // Below 4, the cut at initialLength - 3 would leave no text or a negative length, which
        // setLength rejects; such limits return an empty string instead.
        if(length <= 3) {
            return "";
        }
        // Kept unchanged because length is spent as a budget below; only this copy is compared
        // with the final size.
        final int initialLength = length;
        length++;
        StringBuilder sb = new StringBuilder();
        String s = "<RegularWeeklyHolidayScheduleDetailMessage(";
        
        sb.append(s);
        length -= s.length();
        if (startDayOfWeek != null) {
            sb.append("startDayOfWeek").append("=");
            // Each subtracted constant is the label length plus one for "=", here 14 + 1 for
            // "startDayOfWeek="; renaming a field means updating its constant.
            length -= 15;
            // A budget that has already fallen to zero or below is still passed on; the final trim
            // does not depend on how objectToString treats it.
            s = objectToString(startDayOfWeek, length);
            sb.append(s);
            length -= s.length();
        }
        
        if (endDayOfWeek != null) {
            sb.append(",");
            length--;
            sb.append("endDayOfWeek").append("=");
            length -= 13;
            s = objectToString(endDayOfWeek, length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getStartHour() != null) {
            sb.append(",");
            length--;
            sb.append("startHour").append("=");
            length -= 10;
            s = objectToString(getStartHour(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getEndHour() != null) {
            sb.append(",");
            length--;
            sb.append("endHour").append("=");
            length -= 8;
            s = objectToString(getEndHour(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getStartMinute() != null) {
            sb.append(",");
            length--;
            sb.append("startMinute").append("=");
            length -= 12;
            s = objectToString(getStartMinute(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getEndMinute() != null) {
            sb.append(",");
            length--;
            sb.append("endMinute").append("=");
            length -= 10;
            s = objectToString(getEndMinute(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getId() != null) {
            sb.append(",");
            length--;
            sb.append("id").append("=");
            length -= 3;
            s = objectToString(getId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getTimezone() != null) {
            sb.append(",");
            length--;
            sb.append("timezone").append("=");
            length -= 9;
            s = objectToString(getTimezone(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getDetailIntervalStart() != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalStart").append("=");
            length -= 20;
            s = objectToString(getDetailIntervalStart(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getDetailIntervalEnd() != null) {
            sb.append(",");
            length--;
            sb.append("detailIntervalEnd").append("=");
            length -= 18;
            s = objectToString(getDetailIntervalEnd(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId").append("=");
            length -= 10;
            s = objectToString(getSessionId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            s = objectToString(getSynchRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            s = objectToString(getUserId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            s = objectToString(getRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            s = objectToString(getAccountLoginId(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            s = objectToString(getSourceNode(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            s = objectToString(getSourceServiceType(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            s = objectToString(getTimestamp(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            s = objectToString(getCounter(), length);
            sb.append(s);
            length -= s.length();
        }


        sb.append(")>");
        length -= 2;
        // Compares the real built length, not the budget, so a value from objectToString that runs
        // over its budget is still caught here.
        if (sb.length() > initialLength) {
            // Keeps the first initialLength-3 characters so that, with "..." appended, the output
            // is exactly initialLength long.
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
