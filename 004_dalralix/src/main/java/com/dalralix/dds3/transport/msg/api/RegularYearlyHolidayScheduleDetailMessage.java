/*
 * Carries a schedule detail message that adds a nullable start and end month to the fields of
 * RegularMonthlyHolidayScheduleDetailMessage. The copy constructor, equals and hashCode each
 * handle the superclass part through super first and then the two month fields. Both toString
 * forms print the months first, then the inherited day-of-month, hour and minute values, then the
 * remaining inherited getters in a fixed order, omitting nulls. toString(int) also trims the text
 * to a requested length, ending a trimmed result with "...".
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerRegularYearlyHolidayScheduleDetailMessage.class)
public class RegularYearlyHolidayScheduleDetailMessage extends RegularMonthlyHolidayScheduleDetailMessage {

    private final static long serialVersionUID = 111000001064410451l;


    /**
     * Month the range starts in; null means unset. The setter makes no value check, so the stored
     * Integer is whatever the caller gave.
     */
    private Integer startMonth;

    /**
     * Month the range ends in, handled like startMonth. Nothing ties it to startMonth or checks
     * their order.
     */
    private Integer endMonth;


    /**
     * Leaves startMonth and endMonth null.
     */
    public RegularYearlyHolidayScheduleDetailMessage() {
    }

    /**
     * super(object) copies the inherited fields, then the two month Integers are taken over by
     * reference. Sharing them is harmless because Integer instances are immutable. Passing null
     * leads to a NullPointerException, either in the superclass constructor or when
     * object.startMonth is read.
     */
    public RegularYearlyHolidayScheduleDetailMessage(RegularYearlyHolidayScheduleDetailMessage object) {
        super(object);
        this.startMonth = object.startMonth;
        this.endMonth = object.endMonth;
    }


    public Integer getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(Integer startMonth) {
        this.startMonth = startMonth;
    }

    public Integer getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(Integer endMonth) {
        this.endMonth = endMonth;
    }


    /**
     * Checks run in this order: the same-reference shortcut, a type check that also admits
     * subclasses, the inherited comparison, and last the two months.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RegularYearlyHolidayScheduleDetailMessage)) {
            return false;
        }

        // Without this call, two yearly messages differing only in inherited fields would compare
        // equal.
        if (!super.equals(o)) {
            return false;
        }

        RegularYearlyHolidayScheduleDetailMessage that = (RegularYearlyHolidayScheduleDetailMessage) o;

        // The ternary keeps the comparison null-safe: null equals only null, otherwise Integer
        // values are compared.
        if (startMonth != null ? !startMonth.equals(that.startMonth) : that.startMonth != null) {
            return false;
        }

        if (endMonth != null ? !endMonth.equals(that.endMonth) : that.endMonth != null) {
            return false;
        }

        return true;
    }

    /**
     * Starts from super.hashCode() so inherited fields keep their weight, then mixes in each month
     * with factor 31 and 0 for null. Example: a super result of 0 with startMonth 3 and endMonth 5
     * gives 31*0+3 = 3, then 31*3+5 = 98. The fields used match those in equals, which keeps equal
     * messages on equal hashes.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + (startMonth != null ? startMonth.hashCode() : 0);
        result = prime * result + (endMonth != null ? endMonth.hashCode() : 0);

        return result;
    }

    /**
     * Produces "<RegularYearlyHolidayScheduleDetailMessage(" followed by name=value pairs and
     * ")>", passing each value through objectToString. A null field is omitted together with its
     * label and comma, so a message whose getters all return null prints only the prefix and ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RegularYearlyHolidayScheduleDetailMessage(");
        
        if (startMonth != null) {
            sb.append("startMonth").append("=").append(objectToString(startMonth));
        }
        
        // Every field after startMonth writes its comma before its label.
        if (endMonth != null) {
            sb.append(",").append("endMonth").append("=").append(objectToString(endMonth));
        }
        
        // Inherited values are read through getters in this order: day of month, hour, minute,
        // then id, timezone, detail interval and the request metadata.
        if (getStartDayOfMonth() != null) {
            sb.append(",").append("startDayOfMonth").append("=").append(objectToString(getStartDayOfMonth()));
        }
        
        if (getEndDayOfMonth() != null) {
            sb.append(",").append("endDayOfMonth").append("=").append(objectToString(getEndDayOfMonth()));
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
     * Bounded variant of toString(). It tracks a budget that starts at length+1 and shrinks by the
     * prefix, each comma, each label with its "=" and each formatted value; objectToString
     * receives the budget remaining at its turn. The string is still built in full and trimmed
     * only at the end. Example: length 4 passes the guard, but the 43-character prefix already
     * exceeds it, so the result is "<" plus "...", i.e. "<...".
     */
    public String toString(int length) {
        // setLength(initialLength - 3) below would get a negative argument for limits under 3 and
        // would keep nothing for 3, so these limits return "" at once.
        if(length <= 3) {
            return "";
        }
        // Fixed copy of the limit; length itself is used up as a budget.
        final int initialLength = length;
        length++;
        StringBuilder sb = new StringBuilder();
        String s = "<RegularYearlyHolidayScheduleDetailMessage(";
        
        sb.append(s);
        length -= s.length();
        if (startMonth != null) {
            sb.append("startMonth").append("=");
            // The constant is the label length plus one for "="; "startMonth=" is 11 characters.
            // Changing a label without its constant skews the budget handed to later values.
            length -= 11;
            s = objectToString(startMonth, length);
            sb.append(s);
            length -= s.length();
        }
        
        if (endMonth != null) {
            sb.append(",");
            length--;
            sb.append("endMonth").append("=");
            length -= 9;
            // The budget can already be zero or negative here. What objectToString returns then is
            // up to that method, and the final trim does not rely on it.
            s = objectToString(endMonth, length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getStartDayOfMonth() != null) {
            sb.append(",");
            length--;
            sb.append("startDayOfMonth").append("=");
            length -= 16;
            s = objectToString(getStartDayOfMonth(), length);
            sb.append(s);
            length -= s.length();
        }
        
        if (getEndDayOfMonth() != null) {
            sb.append(",");
            length--;
            sb.append("endDayOfMonth").append("=");
            length -= 14;
            s = objectToString(getEndDayOfMonth(), length);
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
        // Measures the real text rather than the budget, so overruns by objectToString are still
        // caught.
        if (sb.length() > initialLength) {
            // Cutting to initialLength-3 and appending three dots yields exactly initialLength
            // characters.
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
