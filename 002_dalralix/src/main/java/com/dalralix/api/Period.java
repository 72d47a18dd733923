package com.dalralix.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar period: a number of time units, or TICK (no unit) for single ticks. The predefined
 * periods are constants; createCustomPeriod returns the constant when one matches.
 */
public final class Period {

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

    private static final Period[] VALUES = { TICK, ONE_SEC, TEN_SECS, TWENTY_SECS, THIRTY_SECS, ONE_MIN, FIVE_MINS,
            TEN_MINS, FIFTEEN_MINS, THIRTY_MINS, ONE_HOUR, FOUR_HOURS, DAILY, WEEKLY, MONTHLY };

    private final String name;
    private final Unit unit;
    private final int numOfUnits;

    private Period(String name, Unit unit, int numOfUnits) {
        this.name = name;
        this.unit = unit;
        this.numOfUnits = numOfUnits;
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
        return unit == null ? 0 : unit.getInterval() * numOfUnits;
    }

    public Unit getUnit() {
        return unit;
    }

    public int getNumOfUnits() {
        return numOfUnits;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Period && ((Period) obj).unit == unit && ((Period) obj).numOfUnits == numOfUnits;
    }

    @Override
    public int hashCode() {
        return (unit == null ? 0 : unit.hashCode() * 31) + numOfUnits;
    }

    @Override
    public String toString() {
        return name;
    }
}
