/*
 * Holds a mutable chart point pairing a millisecond time with a double value, where -1 in either
 * field means unset. Points compare by exact field equality, hash consistently with that, and
 * print the time as a GMT timestamp.
 */
package com.dalralix.charts.drawings;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class ValuePoint implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances; the initializer block sets the zone so printed times don't follow
     * the host's default zone.
     */
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ") {{
        setTimeZone(TimeZone.getTimeZone("GMT 0"));
    }};
    /**
     * Public and mutable; set and copy overwrite both fields together.
     */
    public long time;
    public double value;

    public ValuePoint() {
    }

    public ValuePoint(long time, double value) {
        set(time, value);
    }

    public void set(long time, double value) {
        this.time = time;
        this.value = value;
    }

    /**
     * Reuses this instance instead of allocating; src must be non-null.
     */
    public final void copy(ValuePoint src) {
        this.time = src.time;
        this.value = src.value;
    }

    /**
     * For example, (1000, -1) is invalid because the value is unset.
     */
    public boolean isValid() {
        return isValid(time, value);
    }

    public static boolean isValid(long time, double value) {
        return isValidTime(time) && isValidValue(value);
    }

    // -1 marks an unset value
    public static boolean isValidValue(double value) {
        return value != -1;
    }

    // -1 marks an unset time
    public static boolean isValidTime(long time) {
        return time != -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ValuePoint(").append(FORMATTER.format(time)).append(", ").append(value).append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ValuePoint)) {
            return false;
        }
        ValuePoint another = (ValuePoint) other;
        if (time != another.time) {
            return false;
        }
        // Primitive == makes 0.0 match -0.0.
        if (value != another.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0.0 and -0.0 are equal in equals(), so they must share a hash code.
        long bits = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
        // XOR of the two 32-bit halves keeps high time bits in the hash.
        int result = (int) (time ^ (time >>> 32));
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        return result;
    }
}
