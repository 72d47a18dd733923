/*
 * Lists the axis label steps from finest to coarsest. Each pairs a length in milliseconds with a
 * Calendar field for the upper row, a grouping count for that field, and a Calendar field for the
 * lower row.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import java.util.Calendar;

public enum TimeScaleStep {
    SEC(1000L, Calendar.SECOND, 1, Calendar.MINUTE),
    TEN_SEC(10000L, Calendar.SECOND, 10, Calendar.MINUTE),
    MIN(60000L, Calendar.MINUTE, 1, Calendar.DATE),
    FIVE_MIN(300000L, Calendar.MINUTE, 5, Calendar.DATE),
    TEN_MIN(600000L, Calendar.MINUTE, 10, Calendar.DATE),
    FIFTEEN_MIN(900000L, Calendar.MINUTE, 15, Calendar.DATE),
    THIRTY_MIN(1800000L, Calendar.MINUTE, 30, Calendar.DATE),
    HOUR(3600000L, Calendar.HOUR_OF_DAY, 1, Calendar.DATE),
    FOUR_HOUR(14400000L, Calendar.HOUR_OF_DAY, 4, Calendar.DATE),
    SIX_HOUR(21600000L, Calendar.HOUR_OF_DAY, 6, Calendar.DATE),
    DAY(86400000L, Calendar.DATE, 1, Calendar.MONTH),
    WEEK(604800000L, Calendar.WEEK_OF_YEAR, 1, Calendar.MONTH),
    /**
     * MONTH and QUARTER approximate a month as 30 days and a quarter as 90 days.
     */
    MONTH(2592000000L, Calendar.MONTH, 1, Calendar.YEAR),
    QUARTER(7776000000L, Calendar.MONTH, 3, Calendar.YEAR),
    /**
     * YEAR has no lower row, so its lower unit is null, and its Long.MAX_VALUE interval matches
     * any request.
     */
    YEAR(Long.MAX_VALUE, Calendar.YEAR, 1, null);
    
    private final long interval;
    
    private final int upperScaleUnit;
    
    /**
     * Divisor applied to the upper field value, so hours 0 to 3 share one value under FOUR_HOUR.
     */
    private final int numOfUpperUnits;
    
    /**
     * Boxed so YEAR can hold null; callers that unbox it must exclude YEAR first.
     */
    private final Integer lowerScaleUnit;
    
    private TimeScaleStep(long interval, int upperScaleUnit, int numOfUpperUnits, Integer lowerScaleUnit) {
        this.interval = interval;
        this.upperScaleUnit = upperScaleUnit;
        this.numOfUpperUnits = numOfUpperUnits;
        this.lowerScaleUnit = lowerScaleUnit;
    }
    
    /**
     * Returns the first constant in declaration order whose interval is at least the given one, so
     * the constants must stay sorted by interval. YEAR satisfies every value, so the loop returns
     * there at the latest.
     */
    public static TimeScaleStep getStepByInterval(long interval) {
        for (TimeScaleStep step : TimeScaleStep.values()) {
            if (step.interval >= interval)
                return step;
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
