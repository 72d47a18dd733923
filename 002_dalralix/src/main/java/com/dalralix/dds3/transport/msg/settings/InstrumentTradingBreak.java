/*
 * Holds one trading break of an instrument as a protocol object: an id, a start time and an end
 * time, each nullable, and a weekday number that defaults to -1. The copy constructor, equals and
 * hashCode all take the inherited ProtocolObject state first and then the four fields in the same
 * order. The weekday is a primitive, so unlike the other three fields it is always compared,
 * hashed and printed. toString(int) builds the same text as toString while spending a character
 * budget, and it cuts anything past the limit down to a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

/**
 * Trading break properties of an instrument.
 */
@DirectHandler(DirectInvocationHandlerInstrumentTradingBreak.class)
public class InstrumentTradingBreak extends ProtocolObject {
    private static final long serialVersionUID = 111000001421758954L;

    // Break Id
    private Long breakId;

    // Start time of the break
    private Long breakStartTime;

    // End time of the break
    private Long breakEndTime;

    /**
     * Weekday this break is attached to, -1 when not set.
     */
    private int breakDayOfWeek = -1;

    public InstrumentTradingBreak() {
        super();
    }

    public InstrumentTradingBreak(InstrumentTradingBreak object) {
        // The three Long fields are immutable boxes copied by reference and the weekday is copied
        // by value, so these four fields of the copy cannot change through the source.
        super(object);
        this.breakId = object.breakId;
        this.breakStartTime = object.breakStartTime;
        this.breakEndTime = object.breakEndTime;
        this.breakDayOfWeek = object.breakDayOfWeek;
    }

    /**
     * Returns value of breakId field
     * 
     * @return value of breakId field
     */
    public Long getBreakId() {
        return breakId;
    }

    /**
     * Sets given value as a breakId
     * 
     * @param breakId
     */
    public void setBreakId(Long breakId) {
        this.breakId = breakId;
    }

    /**
     * Returns value of breakStartTime field
     * 
     * @return value of breakStartTime field
     */
    public Long getBreakStartTime() {
        return breakStartTime;
    }

    /**
     * Sets given value as a breakStartTime
     * 
     * @param breakStartTime
     */
    public void setBreakStartTime(Long breakStartTime) {
        this.breakStartTime = breakStartTime;
    }

    /**
     * Returns value of breakEndTime field
     * 
     * @return value of breakEndTime field
     */
    public Long getBreakEndTime() {
        return breakEndTime;
    }

    /**
     * Sets given value as a breakEndTime
     * 
     * @param breakEndTime
     */
    public void setBreakEndTime(Long breakEndTime) {
        this.breakEndTime = breakEndTime;
    }

    /**
     * Returns value of breakDayOfWeek field
     * 
     * @return value of breakDayOfWeek field
     */
    public int getBreakDayOfWeek() {
        return breakDayOfWeek;
    }

    /**
     * Sets given value as a breakDayOfWeek
     * 
     * @param breakDayOfWeek
     */
    public void setBreakDayOfWeek(int breakDayOfWeek) {
        // Stores any int without checking a range; -1 is the value that means not set.
        this.breakDayOfWeek = breakDayOfWeek;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstrumentTradingBreak)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstrumentTradingBreak that = (InstrumentTradingBreak)o;
        // Null-safe match for each Long: two nulls are equal, and values compare numerically
        // through Long.equals.
        if (breakId != null ? !breakId.equals(that.breakId) : that.breakId != null) {
            return false;
        }
        if (breakStartTime != null ? !breakStartTime.equals(that.breakStartTime)
            : that.breakStartTime != null) {
            return false;
        }
        if (breakEndTime != null ? !breakEndTime.equals(that.breakEndTime) : that.breakEndTime != null) {
            return false;
        }
        // The weekday is a plain int, so -1 on both sides counts as a match like any other number.
        if (breakDayOfWeek != that.breakDayOfWeek) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (breakId != null ? breakId.hashCode() : 0);
        result = prime * result + (breakStartTime != null ? breakStartTime.hashCode() : 0);
        result = prime * result + (breakEndTime != null ? breakEndTime.hashCode() : 0);
        // The weekday is added as it is. With all three Longs null and a day of 3, the result is
        // 923521 * h + 3, where h is the inherited hash.
        result = prime * result + breakDayOfWeek;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append("InstrumentTradingBreak");
        sb.append('(');
        if (breakId != null) {
            sb.append("breakId");
            sb.append('=');
            sb.append(objectToString(breakId));
        }
        if (breakStartTime != null) {
            sb.append(',');
            sb.append("breakStartTime");
            sb.append('=');
            sb.append(objectToString(breakStartTime));
        }
        if (breakEndTime != null) {
            sb.append(',');
            sb.append("breakEndTime");
            sb.append('=');
            sb.append(objectToString(breakEndTime));
        }
        // The weekday is always printed with a leading comma, even at -1, because a primitive
        // cannot be skipped as null.
        sb.append(',');
        sb.append("breakDayOfWeek");
        sb.append('=');
        sb.append(objectToString(breakDayOfWeek));
        sb.append(')');
        sb.append('>');
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The limit is saved for the final cut, while length itself becomes the running budget.
        int originalLength = length;
        // A limit of 3 or less returns an empty string because the ellipsis alone needs three
        // characters.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append('<').append("InstrumentTradingBreak");
        sb.append('(');

        // The header '<InstrumentTradingBreak(' is 24 characters, so a limit of 30 leaves 31 - 24
        // = 7 for the fields.
        length -= sb.length();
        if (breakId != null) {
            sb.append("breakId");
            sb.append('=');

            length -= "breakId".length();

            length -= 1;

            str = objectToString(breakId, length);
            sb.append(str);
            length -= str.length();
        }
        if (breakStartTime != null) {
            sb.append(',');
            length -= 1;

            sb.append("breakStartTime");
            sb.append('=');

            length -= "breakStartTime".length();

            length -= 1;

            str = objectToString(breakStartTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (breakEndTime != null) {
            sb.append(',');
            length -= 1;

            sb.append("breakEndTime");
            sb.append('=');

            length -= "breakEndTime".length();

            length -= 1;

            str = objectToString(breakEndTime, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(',');
        length -= 1;

        sb.append("breakDayOfWeek");
        sb.append('=');

        length -= "breakDayOfWeek".length();

        length -= 1;

        // The weekday is rendered with whatever budget the Long fields left, which may already be
        // zero or negative.
        str = objectToString(breakDayOfWeek, length);
        sb.append(str);
        length -= str.length();
        sb.append(')');
        sb.append('>');
        length -= 2; // for '>' and ')'
        // Text over the limit is cut to limit - 3 characters and '...' is added; with a limit of
        // 30 the result is the 24-character header, 3 more characters and '...'.
        if (sb.length() > originalLength) {
            int firstPartLength = originalLength - 3;
            sb.setLength(firstPartLength);
            sb.append("...");
        }
        return sb.toString();
    }
}
