/*
 * Carries one holiday schedule as a session-level message: an Integer id plus six separately held
 * lists of detail messages, one per schedule kind (custom, hourly, daily, weekly, monthly,
 * yearly). Callers fill it through the no-arg constructor and setters, or clone one with the copy
 * constructor, which copies each list into a new ArrayList but shares the detail objects. Equality
 * and hashing combine superclass state with the id and all six lists. Both string forms print this
 * class's fields first and then the session fields read through inherited getters. The
 * length-limited form keeps a running character budget and clips the final text to the requested
 * size.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties this message type to the named handler class through the DirectHandler annotation, so that
 * class must exist under this exact name for the reference to compile.
 */
@DirectHandler(value = DirectInvocationHandlerHolidayScheduleMessage.class)
public class HolidayScheduleMessage extends SessionProtocolMessage {

    /**
     * Java serialization compares this value when reading an instance, so changing it breaks
     * compatibility with instances written under the old value.
     */
    private static final long serialVersionUID = 110999998972582514L;

    /**
     * Nullable id: equals and hashCode treat two nulls as equal, and both string forms leave the
     * id out when it is null.
     */
    private Integer id;

    /**
     * Each detail list starts empty rather than null, so a new message can be filled through the
     * getter's add without calling a setter; setters may still store null here, and equals,
     * hashCode and both string forms check for that.
     */
    private List<CustomHolidayScheduleDetailMessage> customHolidayScheduleDetails = new ArrayList<>();
    private List<RegularHourlyHolidayScheduleDetailMessage> regularHourlyHolidayScheduleDetails = new ArrayList<>();
    private List<RegularDailyHolidayScheduleDetailMessage> regularDailyHolidayScheduleDetails = new ArrayList<>();
    private List<RegularWeeklyHolidayScheduleDetailMessage> regularWeeklyHolidayScheduleDetails = new ArrayList<>();
    private List<RegularMonthlyHolidayScheduleDetailMessage> regularMonthlyHolidayScheduleDetails = new ArrayList<>();
    private List<RegularYearlyHolidayScheduleDetailMessage> regularYearlyHolidayScheduleDetails = new ArrayList<>();

    /**
     * Leaves the id null and the six lists empty, and leaves inherited state to the superclass
     * no-arg constructor.
     */
    public HolidayScheduleMessage() {
    }

    /**
     * Copies inherited fields through the superclass copy constructor, then gives each non-null
     * list its own ArrayList holding the same element references. Adding or removing entries on
     * the copy therefore leaves the source's lists unchanged, while edits made inside a shared
     * detail message show in both messages.
     */
    public HolidayScheduleMessage(HolidayScheduleMessage object) {
        super(object);
        this.id = object.id;
        // When a source list is null the field keeps its initial empty list, so the copy holds an
        // empty list where the source held null.
        if (object.customHolidayScheduleDetails != null) {
            this.customHolidayScheduleDetails = new ArrayList<>(object.customHolidayScheduleDetails);
        }
        if (object.regularHourlyHolidayScheduleDetails != null) {
            this.regularHourlyHolidayScheduleDetails = new ArrayList<>(object.regularHourlyHolidayScheduleDetails);
        }
        if (object.regularDailyHolidayScheduleDetails != null) {
            this.regularDailyHolidayScheduleDetails = new ArrayList<>(object.regularDailyHolidayScheduleDetails);
        }
        if (object.regularWeeklyHolidayScheduleDetails != null) {
            this.regularWeeklyHolidayScheduleDetails = new ArrayList<>(object.regularWeeklyHolidayScheduleDetails);
        }
        if (object.regularMonthlyHolidayScheduleDetails != null) {
            this.regularMonthlyHolidayScheduleDetails = new ArrayList<>(object.regularMonthlyHolidayScheduleDetails);
        }
        if (object.regularYearlyHolidayScheduleDetails != null) {
            this.regularYearlyHolidayScheduleDetails = new ArrayList<>(object.regularYearlyHolidayScheduleDetails);
        }
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this message's equals,
     * hashCode and string output.
     */
    public List<CustomHolidayScheduleDetailMessage> getCustomHolidayScheduleDetails() {
        return this.customHolidayScheduleDetails;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this
     * message; null is accepted.
     */
    public void setCustomHolidayScheduleDetails(List<CustomHolidayScheduleDetailMessage> customHolidayScheduleDetails) {
        this.customHolidayScheduleDetails = customHolidayScheduleDetails;
    }

    public List<RegularHourlyHolidayScheduleDetailMessage> getRegularHourlyHolidayScheduleDetails() {
        return this.regularHourlyHolidayScheduleDetails;
    }

    public void setRegularHourlyHolidayScheduleDetails(List<RegularHourlyHolidayScheduleDetailMessage> regularHourlyHolidayScheduleDetails) {
        this.regularHourlyHolidayScheduleDetails = regularHourlyHolidayScheduleDetails;
    }

    public List<RegularDailyHolidayScheduleDetailMessage> getRegularDailyHolidayScheduleDetails() {
        return this.regularDailyHolidayScheduleDetails;
    }

    public void setRegularDailyHolidayScheduleDetails(List<RegularDailyHolidayScheduleDetailMessage> regularDailyHolidayScheduleDetails) {
        this.regularDailyHolidayScheduleDetails = regularDailyHolidayScheduleDetails;
    }

    public List<RegularWeeklyHolidayScheduleDetailMessage> getRegularWeeklyHolidayScheduleDetails() {
        return this.regularWeeklyHolidayScheduleDetails;
    }

    public void setRegularWeeklyHolidayScheduleDetails(List<RegularWeeklyHolidayScheduleDetailMessage> regularWeeklyHolidayScheduleDetails) {
        this.regularWeeklyHolidayScheduleDetails = regularWeeklyHolidayScheduleDetails;
    }

    public List<RegularMonthlyHolidayScheduleDetailMessage> getRegularMonthlyHolidayScheduleDetails() {
        return this.regularMonthlyHolidayScheduleDetails;
    }

    public void setRegularMonthlyHolidayScheduleDetails(List<RegularMonthlyHolidayScheduleDetailMessage> regularMonthlyHolidayScheduleDetails) {
        this.regularMonthlyHolidayScheduleDetails = regularMonthlyHolidayScheduleDetails;
    }

    public List<RegularYearlyHolidayScheduleDetailMessage> getRegularYearlyHolidayScheduleDetails() {
        return this.regularYearlyHolidayScheduleDetails;
    }

    public void setRegularYearlyHolidayScheduleDetails(List<RegularYearlyHolidayScheduleDetailMessage> regularYearlyHolidayScheduleDetails) {
        this.regularYearlyHolidayScheduleDetails = regularYearlyHolidayScheduleDetails;
    }

    /**
     * Checks identity first, then type via instanceof, then superclass state, and only then the id
     * and the six lists in declaration order, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HolidayScheduleMessage)) return false;
        if (!super.equals(o)) return false;

        HolidayScheduleMessage that = (HolidayScheduleMessage) o;

        // Each check is null-safe: two nulls match and null against non-null does not. Lists
        // compare with List.equals, so the same elements in a different order count as different.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // An empty list and a null list do not match here, so two messages that differ only in
        // that respect are unequal.
        if (customHolidayScheduleDetails != null ? !customHolidayScheduleDetails.equals(that.customHolidayScheduleDetails) : that.customHolidayScheduleDetails != null)
            return false;
        if (regularHourlyHolidayScheduleDetails != null ? !regularHourlyHolidayScheduleDetails.equals(that.regularHourlyHolidayScheduleDetails) : that.regularHourlyHolidayScheduleDetails != null)
            return false;
        if (regularDailyHolidayScheduleDetails != null ? !regularDailyHolidayScheduleDetails.equals(that.regularDailyHolidayScheduleDetails) : that.regularDailyHolidayScheduleDetails != null)
            return false;
        if (regularWeeklyHolidayScheduleDetails != null ? !regularWeeklyHolidayScheduleDetails.equals(that.regularWeeklyHolidayScheduleDetails) : that.regularWeeklyHolidayScheduleDetails != null)
            return false;
        if (regularMonthlyHolidayScheduleDetails != null ? !regularMonthlyHolidayScheduleDetails.equals(that.regularMonthlyHolidayScheduleDetails) : that.regularMonthlyHolidayScheduleDetails != null)
            return false;
        if (regularYearlyHolidayScheduleDetails != null ? !regularYearlyHolidayScheduleDetails.equals(that.regularYearlyHolidayScheduleDetails) : that.regularYearlyHolidayScheduleDetails != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the superclass hash and folds in each field with multiplier 31, in the same
        // order equals checks them, using 0 for null, so equal messages give equal hashes. For
        // example, with superclass hash h, id 5 and every list set to null, the result is 31^7·h +
        // 31^6·5, with int overflow wrapping silently.
        int result = super.hashCode();
        result = prime * result + (id != null ? id.hashCode() : 0);
        result = prime * result + (customHolidayScheduleDetails != null ? customHolidayScheduleDetails.hashCode() : 0);
        result = prime * result + (regularHourlyHolidayScheduleDetails != null ? regularHourlyHolidayScheduleDetails.hashCode() : 0);
        result = prime * result + (regularDailyHolidayScheduleDetails != null ? regularDailyHolidayScheduleDetails.hashCode() : 0);
        result = prime * result + (regularWeeklyHolidayScheduleDetails != null ? regularWeeklyHolidayScheduleDetails.hashCode() : 0);
        result = prime * result + (regularMonthlyHolidayScheduleDetails != null ? regularMonthlyHolidayScheduleDetails.hashCode() : 0);
        result = prime * result + (regularYearlyHolidayScheduleDetails != null ? regularYearlyHolidayScheduleDetails.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<HolidayScheduleMessage(name=value,...)>" from the non-null fields, rendering each
     * value through the inherited objectToString; null fields are left out entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("HolidayScheduleMessage").append("(");
        // The id is written without a leading comma, and every later field is written with one.
        if (id != null) {
            sb.append("id");
            sb.append("=").append(objectToString(id));
        }
        if (customHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("customHolidayScheduleDetails");
            sb.append("=").append(objectToString(customHolidayScheduleDetails));
        }
        if (regularHourlyHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("regularHourlyHolidayScheduleDetails");
            sb.append("=").append(objectToString(regularHourlyHolidayScheduleDetails));
        }
        if (regularDailyHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("regularDailyHolidayScheduleDetails");
            sb.append("=").append(objectToString(regularDailyHolidayScheduleDetails));
        }
        if (regularWeeklyHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("regularWeeklyHolidayScheduleDetails");
            sb.append("=").append(objectToString(regularWeeklyHolidayScheduleDetails));
        }
        if (regularMonthlyHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("regularMonthlyHolidayScheduleDetails");
            sb.append("=").append(objectToString(regularMonthlyHolidayScheduleDetails));
        }
        if (regularYearlyHolidayScheduleDetails != null) {
            sb.append(",");
            sb.append("regularYearlyHolidayScheduleDetails");
            sb.append("=").append(objectToString(regularYearlyHolidayScheduleDetails));
        }
        // Session fields come from inherited getters and always follow this class's own fields, in
        // this fixed order.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Uses the same layout as toString() but limits the result to length characters. It offers
     * each field's renderer whatever budget is left so far, and if the assembled text still runs
     * over, it cuts the text to length-3 characters plus "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less returns an empty string, which guarantees that the clip at the end
        // keeps at least one character before the dots.
        if(length <= 3) {
            return "";
        }
        String str = "";
        // Adds one to the working budget before any deduction. From here on, each subtraction
        // matches exactly the characters appended, so the budget always equals originalLength + 1
        // minus the current builder length.
        length++;

        StringBuilder sb = new StringBuilder();
        str = "<" + "HolidayScheduleMessage" + "(";
        sb.append(str);
        // The prefix is 24 characters, so toString(100) leaves 101 - 24 = 77, and after "id=" the
        // id renderer is offered 74.
        length -= str.length();
        if (id != null) {
            sb.append("id");
            sb.append("=");
            length -= 3;
            str = objectToString(id, length);
            sb.append(str);
            // Subtracts the length of what the renderer actually returned, so a short value leaves
            // more room for the fields after it.
            length -= str.length();
        }
        if (customHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("customHolidayScheduleDetails");
            sb.append("=");
            // 29 covers the 28-letter field name plus "=", and the comma was deducted just above.
            // Every later block follows the same rule: name length plus one, after one for the
            // comma.
            length -= 29;
            str = objectToString(customHolidayScheduleDetails, length);
            sb.append(str);
            length -= str.length();
        }
        if (regularHourlyHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("regularHourlyHolidayScheduleDetails");
            sb.append("=");
            length -= 36;
            str = objectToString(regularHourlyHolidayScheduleDetails, length);
            sb.append(str);
            length -= str.length();
        }
        if (regularDailyHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("regularDailyHolidayScheduleDetails");
            sb.append("=");
            length -= 35;
            str = objectToString(regularDailyHolidayScheduleDetails, length);
            sb.append(str);
            length -= str.length();
        }
        if (regularWeeklyHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("regularWeeklyHolidayScheduleDetails");
            sb.append("=");
            length -= 36;
            str = objectToString(regularWeeklyHolidayScheduleDetails, length);
            sb.append(str);
            length -= str.length();
        }
        if (regularMonthlyHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("regularMonthlyHolidayScheduleDetails");
            sb.append("=");
            length -= 37;
            str = objectToString(regularMonthlyHolidayScheduleDetails, length);
            sb.append(str);
            length -= str.length();
        }
        if (regularYearlyHolidayScheduleDetails != null) {
            sb.append(",");
            length--;
            sb.append("regularYearlyHolidayScheduleDetails");
            sb.append("=");
            length -= 36;
            str = objectToString(regularYearlyHolidayScheduleDetails, length);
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
        // The closing ")>" is deducted too, but the result is decided below by comparing the real
        // builder length with originalLength, not by the running budget.
        sb.append(")>");
        length -= 2;
        // Clips any overlong text to exactly originalLength characters. For toString(20), the
        // 24-character prefix alone is too long, so the output is the first 17 characters
        // "<HolidayScheduleM" followed by "...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
