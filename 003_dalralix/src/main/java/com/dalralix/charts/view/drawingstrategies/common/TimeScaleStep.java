/*
 * Lists the axis time steps in ascending order of nominal interval. Each step names the Calendar
 * field and group size for upper marks and the Calendar field for the lower row, and
 * getStepByInterval relies on the declaration order staying ascending.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import java.util.Calendar;

public enum TimeScaleStep {
    SEC(1000, Calendar.SECOND, 1, Calendar.MINUTE),
    TEN_SEC(10000, Calendar.SECOND, 10, Calendar.MINUTE),
    MIN(60000, Calendar.MINUTE, 1, Calendar.DAY_OF_MONTH),
    TEN_MIN(600000, Calendar.MINUTE, 10, Calendar.DAY_OF_MONTH),
    HOUR(3600000, Calendar.HOUR_OF_DAY, 1, Calendar.DAY_OF_MONTH),
    SIX_HOUR(21600000, Calendar.HOUR_OF_DAY, 6, Calendar.DAY_OF_MONTH),
    DAY(86400000, Calendar.DAY_OF_MONTH, 1, Calendar.MONTH),
    WEEK(604800000, Calendar.WEEK_OF_YEAR, 1, Calendar.MONTH),
    /**
     * MONTH and QUARTER use nominal 30- and 90-day intervals only for choosing a step; the marks
     * themselves follow calendar fields.
     */
    MONTH(2592000000L, Calendar.MONTH, 1, Calendar.YEAR),
    QUARTER(7776000000L, Calendar.MONTH, 3, Calendar.YEAR),
    /**
     * Long.MAX_VALUE lets YEAR match any request; its lower unit is null, so callers must check
     * for YEAR before unboxing it.
     */
    YEAR(Long.MAX_VALUE, Calendar.YEAR, 1, null);

    private final long interval;
    private final int upperScaleUnit;
    /**
     * Divisor applied to the upper field value, so TEN_MIN puts minutes 30 to 39 into group 3.
     */
    private final int numOfUpperUnits;
    private final Integer lowerScaleUnit;

    private TimeScaleStep(long interval, int upperScaleUnit, int numOfUpperUnits, Integer lowerScaleUnit) {
        this.interval = interval;
        this.upperScaleUnit = upperScaleUnit;
        this.numOfUpperUnits = numOfUpperUnits;
        this.lowerScaleUnit = lowerScaleUnit;
    }

    /**
     * Returns the first step whose interval is at least the request: 700000 ms gives HOUR, because
     * TEN_MIN is only 600000.
     */
    public static TimeScaleStep getStepByInterval(long interval) {
        for (TimeScaleStep step : values()) {
            if (step.interval >= interval) {
                return step;
            }
        }
        return YEAR;
    }

    public long getInterval() {
        return interval;
    }

    public int getUpperScaleUnit() {
        return upperScaleUnit;
    }

    public int getNumOfUpperUnits() {
        return numOfUpperUnits;
    }

    public Integer getLowerScaleUnit() {
        return lowerScaleUnit;
    }
}
