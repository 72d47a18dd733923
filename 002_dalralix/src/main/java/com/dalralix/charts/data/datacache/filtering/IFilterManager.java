package com.dalralix.charts.data.datacache.filtering;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;

import java.util.TimeZone;

/**
 * Knows the weekends, when there is no trading, and which candles a filter lets through.
 */
public interface IFilterManager {

    /**
     * The zone the forex trading week is kept in: it ends on Friday and starts on Sunday at 17:00 there.
     */
    TimeZone FOREX_TIME_ZONE = TimeZone.getTimeZone("America/New_York");

    boolean isWeekendTime(long time);

    /**
     * @return true when the whole candle of the period at the time is in a weekend
     */
    boolean isWeekendTime(long time, Period period);

    /**
     * @return the weekend the time is in, or null
     */
    ITimeInterval getWeekend(long time);

    /**
     * @return the weekends that intersect the interval, in time order
     */
    ITimeInterval[] getWeekends(long from, long to);

    /**
     * @return the start of the first weekend that starts after the time
     */
    long getNextWeekendStart(long time);

    /**
     * @return true when the filter lets the candle of the period through
     */
    boolean matchedFilter(Period period, Filter filter, CandleData candle);

    boolean matchedFilter(Period period, Filter filter, long time, double open, double close, double low, double high, double volume);
}
