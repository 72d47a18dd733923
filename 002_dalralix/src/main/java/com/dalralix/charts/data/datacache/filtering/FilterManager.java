/*
 * Works out the forex weekends in New York time and applies the candle filters. Each lookup first
 * maps a time to the Monday of its market week with weekStart, then builds that week's Friday
 * 17:00 to Sunday 17:00 interval with createWeekend. getWeekend, getWeekends and
 * getNextWeekendStart walk week by week from there. matchedFilter lets everything through for no
 * filter and drops weekend candles for WEEKENDS. For any other filter it drops flat candles that
 * have no volume.
 */
package com.dalralix.charts.data.datacache.filtering;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * Weekends run from Friday 17:00 to Sunday 17:00 New York time, when the markets close and open
 * again: 22:00 UTC in winter and 21:00 UTC in summer. WEEKENDS filters out the candles that lie
 * wholly in a weekend, ALL_FLATS every candle without trades.
 */
public class FilterManager implements IFilterManager {

    /**
     * The zone rules handle the daylight-saving switch, so the weekend start moves between 22:00
     * and 21:00 UTC without extra code.
     */
    private static final ZoneId MARKET_ZONE = FOREX_TIME_ZONE.toZoneId();
    private static final LocalTime MARKET_CLOSE = LocalTime.of(17, 0);

    @Override
    public boolean isWeekendTime(long time) {
        return getWeekend(time) != null;
    }

    @Override
    public boolean isWeekendTime(long time, Period period) {
        if (period == null || Period.TICK.equals(period)) {
            return isWeekendTime(time);
        }
        // Both the candle's first and its last millisecond must lie in the weekend found from the
        // candle's start. An H1 candle starting Friday 16:00 New York time gets no weekend from
        // its start, so it returns false even though it ends inside the weekend.
        long candleStart = DataCacheUtils.getCandleStartFast(period, time);
        long candleEnd = DataCacheUtils.getNextCandleStartFast(period, candleStart) - 1;
        ITimeInterval weekend = getWeekend(candleStart);
        return weekend != null && weekend.isInIntervalForWeekends(candleEnd);
    }

    @Override
    public ITimeInterval getWeekend(long time) {
        ITimeInterval weekend = createWeekend(weekStart(time));
        return weekend.isInIntervalForWeekends(time) ? weekend : null;
    }

    @Override
    public ITimeInterval[] getWeekends(long from, long to) {
        List<ITimeInterval> weekends = new ArrayList<>();
        // The walk starts at the week of from, so a from inside a weekend still includes that
        // weekend. Weekends that end at or before from are skipped, and the loop stops at the
        // first weekend that starts after to.
        for (LocalDate week = weekStart(from); ; week = week.plusWeeks(1)) {
            ITimeInterval weekend = createWeekend(week);
            if (weekend.getStart() > to) {
                break;
            }
            if (weekend.getEnd() > from) {
                weekends.add(weekend);
            }
        }
        return weekends.toArray(new ITimeInterval[weekends.size()]);
    }

    @Override
    public long getNextWeekendStart(long time) {
        for (LocalDate week = weekStart(time); ; week = week.plusWeeks(1)) {
            ITimeInterval weekend = createWeekend(week);
            // The start must be strictly later, so a time inside a weekend or at its exact start
            // moves on to the following week's weekend.
            if (weekend.getStart() > time) {
                return weekend.getStart();
            }
        }
    }

    @Override
    public boolean matchedFilter(Period period, Filter filter, CandleData candle) {
        return matchedFilter(period, filter, candle.getTime(), candle.open, candle.close, candle.low, candle.high, candle.vol);
    }

    @Override
    public boolean matchedFilter(Period period, Filter filter, long time, double open, double close, double low, double high, double volume) {
        if (filter == null || Filter.NO_FILTER.equals(filter)) {
            return true;
        }
        if (Filter.WEEKENDS.equals(filter)) {
            return !isWeekendTime(time, period);
        }
        // Reached for every filter other than the two above. A candle is dropped only when its
        // volume is zero and its open, close, low and high are all equal.
        return !(volume == 0 && open == close && open == low && open == high);
    }

    /**
     * @return the Monday of the New York week of the time
     */
    private static LocalDate weekStart(long time) {
        ZonedDateTime zoned = Instant.ofEpochMilli(time).atZone(MARKET_ZONE);
        LocalDate date = zoned.toLocalDate();
        // the weekend that ends on Sunday belongs to the week before
        if (date.getDayOfWeek() == DayOfWeek.SUNDAY && zoned.toLocalTime().isBefore(MARKET_CLOSE)) {
            date = date.minusDays(1);
        }
        return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    private static ITimeInterval createWeekend(LocalDate monday) {
        ZonedDateTime start = monday.plusDays(4).atTime(MARKET_CLOSE).atZone(MARKET_ZONE);
        ZonedDateTime end = monday.plusDays(6).atTime(MARKET_CLOSE).atZone(MARKET_ZONE);
        TimeInterval weekend = new TimeInterval(start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli());
        // The flag comes from the zone's daylight-saving state at the weekend's Sunday end, so a
        // weekend during which the clocks change takes Sunday's state.
        weekend.setIsSummerTime(MARKET_ZONE.getRules().isDaylightSavings(end.toInstant()));
        return weekend;
    }
}
