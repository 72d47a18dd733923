package com.dalralix.api;

/**
 * Time units that periods are counted in.
 */
public enum Unit {
    Millisecond(1L),
    Second(1000L),
    Minute(60 * 1000L),
    Hour(60 * 60 * 1000L),
    Day(24 * 60 * 60 * 1000L),
    Week(7 * 24 * 60 * 60 * 1000L),
    Month(30 * 24 * 60 * 60 * 1000L),
    Year(365 * 24 * 60 * 60 * 1000L);

    private final long interval;

    private Unit(long interval) {
        this.interval = interval;
    }

    /**
     * Length of one unit in milliseconds; months and years count 30 and 365 days.
     */
    public long getInterval() {
        return interval;
    }
}
