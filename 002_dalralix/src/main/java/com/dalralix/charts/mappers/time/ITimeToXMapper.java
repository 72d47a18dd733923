package com.dalralix.charts.mappers.time;

/**
 * Maps times to x pixels of a chart panel and back.
 */
public interface ITimeToXMapper {

    /**
     * @return x of the middle of the bar holding the time
     */
    int xt(long time);

    /**
     * @param stickToCandleTime true to stick the x to the bar holding the time, false for the exact x of the time
     */
    int xt(long time, boolean stickToCandleTime);

    int getPreciseXForTime(long time);

    long tx(int x);

    long tx(int x, boolean stickToCandleTime);

    int getBarWidth();

    int getBarWidthWithoutOverhead();

    /**
     * @return time covered by one bar in milliseconds; 1 for bars placed by index
     */
    long getInterval();

    int getWidth();

    boolean isXOutOfRange(int x);
}
