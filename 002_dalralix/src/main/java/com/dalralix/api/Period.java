package com.dalralix.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar period: a number of time units, or TICK (no unit) for single ticks. The predefined
 * periods are constants; createCustomPeriod returns the constant when one matches. Periods longer
 * than an hour start their bars in a time zone (UTC by default). INFINITY stands for "from the
 * beginning of history"; DAILY_SKIP_SUNDAY and DAILY_SUNDAY_IN_MONDAY are daily bars with the
 * sunday bar dropped or merged into monday's.
 */
public final class Period implements Comparable<Period> {

    private static final JFTimeZone DEFAULT_TIME_ZONE = JFTimeZone.UTC;

    public static final Period TICK = new Period("TICK", null, 0);
    public static final Period ONE_SEC = new Period("ONE_SEC", Unit.Second, 1);
    public static final Period TEN_SECS = new Period("TEN_SECS", Unit.Second, 10);
    public static final Period TWENTY_SECS = new Period("TWENTY_SECS", Unit.Second, 20);
    public static final Period THIRTY_SECS = new Period("THIRTY_SECS", Unit.Second, 30);
    public static final Period ONE_MIN = new Period("ONE_MIN", Unit.Minute, 1);
    public static final Period FIVE_MINS = new Period("FIVE_MINS", Unit.Minute, 5);
    public static final Period TEN_MINS = new Period("TEN_MINS", Unit.Minute, 10);
    public static final Period FIFTEEN_MINS = new Period("FIFTEEN_MINS", Unit.Minute, 15);
    public static final Period THIRTY_MINS = new Period("THIRTY_MINS", Unit.Minute, 30);
    public static final Period ONE_HOUR = new Period("ONE_HOUR", Unit.Hour, 1);
    public static final Period FOUR_HOURS = new Period("FOUR_HOURS", Unit.Hour, 4);
    public static final Period DAILY = new Period("DAILY", Unit.Day, 1);
    public static final Period WEEKLY = new Period("WEEKLY", Unit.Week, 1);
    public static final Period MONTHLY = new Period("MONTHLY", Unit.Month, 1);

    public static final Period INFINITY = new Period("INFINITY", null, -1);
    public static final Period DAILY_SKIP_SUNDAY = new Period("DAILY_SKIP_SUNDAY", Unit.Day, 1);
    public static final Period DAILY_SUNDAY_IN_MONDAY = new Period("DAILY_SUNDAY_IN_MONDAY", Unit.Day, 1);

    private static final Period[] SPECIAL = { INFINITY, DAILY_SKIP_SUNDAY, DAILY_SUNDAY_IN_MONDAY };

    private static final Period[] VALUES = { TICK, ONE_SEC, TEN_SECS, TWENTY_SECS, THIRTY_SECS, ONE_MIN, FIVE_MINS,
            TEN_MINS, FIFTEEN_MINS, THIRTY_MINS, ONE_HOUR, FOUR_HOURS, DAILY, WEEKLY, MONTHLY };

    private final String name;
    private final Unit unit;
    private final int numOfUnits;
    private final JFTimeZone jfTimeZone;

    private Period(String name, Unit unit, int numOfUnits) {
        this(name, unit, numOfUnits, DEFAULT_TIME_ZONE);
    }

    private Period(String name, Unit unit, int numOfUnits, JFTimeZone jfTimeZone) {
        this.name = name;
        this.unit = unit;
        this.numOfUnits = numOfUnits;
        this.jfTimeZone = jfTimeZone;
    }

    public static Period[] values() {
        return VALUES.clone();
    }

    /**
     * Returns the predefined period of numOfUnits units if there is one, else a new period.
     */
    public static Period createCustomPeriod(Unit unit, int numOfUnits) {
        if (unit == null || numOfUnits < 1) {
            throw new IllegalArgumentException("Invalid period: " + numOfUnits + " " + unit);
        }
        for (Period period : VALUES) {
            if (period.unit == unit && period.numOfUnits == numOfUnits) {
                return period;
            }
        }
        return new Period(numOfUnits + " " + unit.name(), unit, numOfUnits);
    }

    /**
     * As createCustomPeriod(unit, numOfUnits), with bars starting in the given time zone when such
     * a period can be shifted (see isTimeZoneValid); otherwise the zone is ignored.
     */
    public static Period createCustomPeriod(Unit unit, int numOfUnits, JFTimeZone jfTimeZone) {
        Period period = createCustomPeriod(unit, numOfUnits);
        if (jfTimeZone == null || jfTimeZone == DEFAULT_TIME_ZONE || !isTimeZoneValid(unit, numOfUnits, jfTimeZone)) {
            return period;
        }
        return new Period(period.name, unit, numOfUnits, jfTimeZone);
    }

    /**
     * A time zone moves the start of bars only for periods longer than one hour.
     */
    public static boolean isTimeZoneValid(Unit unit, int numOfUnits, JFTimeZone jfTimeZone) {
        return jfTimeZone != null && unit != null && unit.getInterval() * numOfUnits > Unit.Hour.getInterval();
    }

    public static boolean canHaveNonZeroOffset(Period period) {
        return period != null && isTimeZoneValid(period.unit, period.numOfUnits, period.jfTimeZone);
    }

    public static boolean isInfinity(Period period) {
        return INFINITY.equals(period);
    }

    /**
     * @return the period itself for DAILY and its filtered variants, null for any other
     */
    public static Period dailyFilterPeriod(Period period) {
        if (DAILY.equals(period) || DAILY_SKIP_SUNDAY.equals(period) || DAILY_SUNDAY_IN_MONDAY.equals(period)) {
            return period;
        }
        return null;
    }

    /**
     * @return DAILY for the filtered daily variants, the period itself for any other
     */
    public static Period noDailyFilterPeriod(Period period) {
        if (DAILY_SKIP_SUNDAY.equals(period) || DAILY_SUNDAY_IN_MONDAY.equals(period)) {
            return DAILY;
        }
        return period;
    }

    /**
     * @return the predefined period a custom one is built from: the predefined period of the same
     *         length, else the longest predefined period of the same unit that divides it, else
     *         the predefined period of the next smaller unit (months for years)
     */
    public static Period getBasicPeriodForCustom(Period period) {
        if (period == null || period.unit == null) {
            return period;
        }
        Period basic = null;
        for (Period predefined : VALUES) {
            if (predefined.unit == period.unit && period.numOfUnits % predefined.numOfUnits == 0
                    && (basic == null || predefined.numOfUnits > basic.numOfUnits)) {
                basic = predefined;
            }
        }
        if (basic != null) {
            return basic;
        }
        Unit smaller = Unit.values()[Math.max(period.unit.ordinal() - 1, 0)];
        return smaller == period.unit ? ONE_SEC : getBasicPeriodForCustom(createCustomPeriod(smaller, 1));
    }

    /**
     * @return the predefined period of this name (the names of the constants)
     * @throws IllegalArgumentException for any other name
     */
    public static Period valueOf(String name) {
        for (Period period : VALUES) {
            if (period.name.equals(name)) {
                return period;
            }
        }
        for (Period period : SPECIAL) {
            if (period.name.equals(name)) {
                return period;
            }
        }
        throw new IllegalArgumentException("No period " + name);
    }

    /**
     * Reads back the text of toString: a predefined name or "N Unit", followed by the time zone
     * when it is not the default one. Returns null for text that is no period.
     */
    public static Period valueOfToString(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split(" ");
        JFTimeZone zone = null;
        int length = parts.length;
        if (length == 2 || length == 3) {
            try {
                zone = JFTimeZone.valueOf(parts[length - 1]);
                length--;
            } catch (IllegalArgumentException e) {
                zone = null;
            }
        }
        try {
            if (length == 1) {
                Period period = valueOf(parts[0]);
                return zone == null || period.unit == null ? period : createCustomPeriod(period.unit, period.numOfUnits, zone);
            } else if (length == 2) {
                return createCustomPeriod(Unit.valueOf(parts[1]), Integer.parseInt(parts[0]), zone);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * Periods of from to to units that fit a whole number of times into the next larger unit
     * (for example 1, 2, 3, 4, 6, 8 and 12 hours); days, weeks and years only as 1.
     */
    public static List<Period> generateCompliantPeriods(Unit unit, int from, int to) {
        List<Period> periods = new ArrayList<>();
        for (int n = Math.max(from, 1); n <= to; n++) {
            if (isCompliant(unit, n)) {
                periods.add(createCustomPeriod(unit, n));
            }
        }
        return periods;
    }

    public static List<Period> generateAllCompliantPeriods() {
        List<Period> periods = new ArrayList<>();
        for (Unit unit : Unit.values()) {
            periods.addAll(generateCompliantPeriods(unit, 1, 60));
        }
        return periods;
    }

    private static boolean isCompliant(Unit unit, int n) {
        switch (unit) {
        case Second:
        case Minute:
            return n < 60 && 60 % n == 0;
        case Hour:
            return n < 24 && 24 % n == 0;
        case Month:
            return n < 12 && 12 % n == 0;
        case Day:
        case Week:
        case Year:
            return n == 1;
        default:
            return false;
        }
    }

    /**
     * Length of the period in milliseconds (months and years counted as 30 and 365 days); 0 for
     * TICK.
     */
    public long getInterval() {
        if (this == INFINITY) {
            return Long.MAX_VALUE;
        }
        return unit == null ? 0 : unit.getInterval() * numOfUnits;
    }

    public JFTimeZone getJFTimeZone() {
        return jfTimeZone;
    }

    public boolean isTickBasedPeriod() {
        return unit == null && this != INFINITY;
    }

    public boolean isSmallerThan(Period period) {
        return getInterval() < period.getInterval();
    }

    /**
     * @return the constant's name, or "N Unit" for a custom period
     */
    public String name() {
        return name;
    }

    /**
     * Orders by length; periods of one length by time zone, the filtered daily variants after DAILY.
     */
    @Override
    public int compareTo(Period other) {
        int result = Long.compare(getInterval(), other.getInterval());
        if (result == 0) {
            result = jfTimeZone.compareTo(other.jfTimeZone);
        }
        if (result == 0) {
            result = Integer.compare(specialIndex(), other.specialIndex());
        }
        return result;
    }

    private int specialIndex() {
        for (int i = 0; i < SPECIAL.length; i++) {
            if (SPECIAL[i] == this) {
                return i + 1;
            }
        }
        return 0;
    }

    public Unit getUnit() {
        return unit;
    }

    public int getNumOfUnits() {
        return numOfUnits;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Period && ((Period) obj).unit == unit && ((Period) obj).numOfUnits == numOfUnits
                && ((Period) obj).jfTimeZone == jfTimeZone && ((Period) obj).specialIndex() == specialIndex();
    }

    @Override
    public int hashCode() {
        return (unit == null ? 0 : unit.hashCode() * 31) + numOfUnits + jfTimeZone.ordinal() * 7 + specialIndex();
    }

    @Override
    public String toString() {
        return jfTimeZone == DEFAULT_TIME_ZONE ? name : name + " " + jfTimeZone.name();
    }
}
