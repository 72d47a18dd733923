package com.dalralix.charts.data.datacache.wrapper;

import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.DataCacheUtils;

/**
 * A time interval with both ends included. As a weekend, start is its first millisecond and end
 * the first millisecond of trading after it.
 */
public class TimeInterval implements ITimeInterval {

    private long start;
    private long end;
    private Boolean summerTime;

    public TimeInterval() {
    }

    public TimeInterval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public long getStart() {
        return start;
    }

    @Override
    public void setStart(long start) {
        this.start = start;
    }

    @Override
    public long getEnd() {
        return end;
    }

    @Override
    public void setEnd(long end) {
        this.end = end;
    }

    @Override
    public boolean isInInterval(long time) {
        return start <= time && time <= end;
    }

    @Override
    public boolean intersects(ITimeInterval otherInterval) {
        return start <= otherInterval.getEnd() && otherInterval.getStart() <= end;
    }

    @Override
    public boolean isIntervalTheSame(ITimeInterval otherInterval) {
        return start == otherInterval.getStart() && end == otherInterval.getEnd();
    }

    @Override
    public boolean isInIntervalForWeekends(long time) {
        return start <= time && time < end;
    }

    /**
     * @return the start of the first candle of the period that begins in the weekend
     */
    @Override
    public long getPeriodedWeekendStart(Period period) {
        long candleStart = DataCacheUtils.getCandleStartFast(period, start);
        return candleStart == start ? start : DataCacheUtils.getNextCandleStartFast(period, candleStart);
    }

    /**
     * @return the start of the candle of the period in which trading starts again
     */
    @Override
    public long getPeriodedWeekendEnd(Period period) {
        return DataCacheUtils.getCandleStartFast(period, end);
    }

    @Override
    public Boolean isSummerTime() {
        return summerTime;
    }

    @Override
    public void setIsSummerTime(Boolean isSummerTime) {
        this.summerTime = isSummerTime;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ITimeInterval && isIntervalTheSame((ITimeInterval) obj);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(start) * 31 + Long.hashCode(end);
    }

    @Override
    public String toString() {
        return "TimeInterval[" + start + " - " + end + "]";
    }
}
