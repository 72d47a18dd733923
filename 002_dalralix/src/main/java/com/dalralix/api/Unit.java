package com.dalralix.api;

/**
 * Time units that periods are counted in.
 */
public enum Unit {
    Millisecond(1L, "ms"),
    Second(1000L, "s"),
    Minute(60 * 1000L, "min"),
    Hour(60 * 60 * 1000L, "h"),
    Day(24 * 60 * 60 * 1000L, "d"),
    Week(7 * 24 * 60 * 60 * 1000L, "w"),
    Month(30 * 24 * 60 * 60 * 1000L, "mo"),
    Year(365 * 24 * 60 * 60 * 1000L, "y");

    private final long interval;
    private final String compactDescription;

    private Unit(long interval, String compactDescription) {
        this.interval = interval;
        this.compactDescription = compactDescription;
    }

    /**
     * @return the short sign of the unit shown after a number, for example "min"
     */
    public String getCompactDescription() {
        return compactDescription;
    }

    /**
     * Length of one unit in milliseconds; months and years count 30 and 365 days.
     */
    public long getInterval() {
        return interval;
    }
}
