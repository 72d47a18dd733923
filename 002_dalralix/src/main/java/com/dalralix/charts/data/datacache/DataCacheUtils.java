package com.dalralix.charts.data.datacache;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Time arithmetic of candles and cache files, and small helpers shared by the data cache.
 * <p>
 * Candles of periods up to one hour start at multiples of their length from the epoch. Longer
 * candles start in the period's time zone: several hours count from the day start, days from the
 * epoch day, weeks on Mondays, months and years from the start of the year.
 * DAILY_SKIP_SUNDAY has no Sunday candle; DAILY_SUNDAY_IN_MONDAY joins Sunday and Monday into one
 * candle that starts on Sunday.
 * <p>
 * Price-aggregation cache files hold one EET day each; a trading session is a period of
 * {@link TimeDataUtils#getDefaultSessionPeriod()} in EET.
 */
public class DataCacheUtils {


    private static final Period PA_CACHE_FILE_PERIOD = Period.createCustomPeriod(Unit.Day, 1, JFTimeZone.EET);

    private DataCacheUtils() {
    }

    private static ZoneId getZone(Period period) {
        JFTimeZone timeZone = period.getJFTimeZone();
        return timeZone == null ? ZoneId.of("UTC") : timeZone.getTimeZone().toZoneId();
    }

    private static boolean isTick(Period period) {
        return period == null || period.getUnit() == null;
    }

    /**
     * @return the start of the candle of the period that holds the time; the time itself for
     *         ticks
     */
    public static long getCandleStartFast(Period period, long time) {
        if (isTick(period)) {
            return time;
        }
        Unit unit = period.getUnit();
        int units = period.getNumOfUnits();
        long interval = period.getInterval();
        if (unit.ordinal() < Unit.Hour.ordinal() || (unit == Unit.Hour && units == 1)) {
            return Math.floorDiv(time, interval) * interval;
        }
        ZoneId zone = getZone(period);
        ZonedDateTime zoned = Instant.ofEpochMilli(time).atZone(zone);
        switch (unit) {
        case Hour: {
            long dayStart = zoned.truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
            return dayStart + Math.floorDiv(time - dayStart, interval) * interval;
        }
        case Day: {
            LocalDate date = zoned.toLocalDate();
            if (Period.DAILY_SKIP_SUNDAY.equals(period) || Period.DAILY_SUNDAY_IN_MONDAY.equals(period)) {
                if ((Period.DAILY_SUNDAY_IN_MONDAY.equals(period) && date.getDayOfWeek() == DayOfWeek.MONDAY)
                        || (Period.DAILY_SKIP_SUNDAY.equals(period) && date.getDayOfWeek() == DayOfWeek.SUNDAY)) {
                    date = date.minusDays(1);
                }
                return date.atStartOfDay(zone).toInstant().toEpochMilli();
            }
            long epochDay = date.toEpochDay();
            return LocalDate.ofEpochDay(Math.floorDiv(epochDay, units) * units).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        case Week: {
            LocalDate monday = zoned.toLocalDate().minusDays(zoned.getDayOfWeek().getValue() - 1);
            long weeks = Math.floorDiv(monday.toEpochDay() - 4, 7);
            long alignedWeeks = Math.floorDiv(weeks, units) * units;
            return LocalDate.ofEpochDay(alignedWeeks * 7 + 4).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        case Month: {
            LocalDate date = zoned.toLocalDate();
            int month = (date.getMonthValue() - 1) / units * units + 1;
            return LocalDate.of(date.getYear(), month, 1).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        case Year: {
            int year = Math.floorDiv(zoned.getYear(), units) * units;
            return LocalDate.of(year, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        default:
            throw new IllegalArgumentException("Unsupported period " + period);
        }
    }

    public static long getCandleStart(Period period, long time) {
        return getCandleStartFast(period, time);
    }

    /**
     * @return the start of the candle after the one that holds the time
     */
    public static long getNextCandleStartFast(Period period, long time) {
        if (isTick(period)) {
            return time + 1;
        }
        long candleStart = getCandleStartFast(period, time);
        Unit unit = period.getUnit();
        if (unit.ordinal() < Unit.Day.ordinal()) {
            long next = candleStart + period.getInterval();
            if (unit == Unit.Hour && period.getNumOfUnits() > 1) {
                // each day starts a new row of candles, so the last one of a day may be shorter
                long nextDay = Instant.ofEpochMilli(candleStart).atZone(getZone(period)).truncatedTo(ChronoUnit.DAYS).plusDays(1)
                        .toInstant().toEpochMilli();
                next = Math.min(next, nextDay);
            }
            return next;
        }
        ZoneId zone = getZone(period);
        ZonedDateTime start = Instant.ofEpochMilli(candleStart).atZone(zone);
        switch (unit) {
        case Day:
            if (Period.DAILY_SKIP_SUNDAY.equals(period)) {
                ZonedDateTime next = start.plusDays(1);
                if (next.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    next = next.plusDays(1);
                }
                return next.toInstant().toEpochMilli();
            }
            if (Period.DAILY_SUNDAY_IN_MONDAY.equals(period)) {
                return start.plusDays(start.getDayOfWeek() == DayOfWeek.SUNDAY ? 2 : 1).toInstant().toEpochMilli();
            }
            return start.plusDays(period.getNumOfUnits()).toInstant().toEpochMilli();
        case Week:
            return start.plusWeeks(period.getNumOfUnits()).toInstant().toEpochMilli();
        case Month:
            return start.plusMonths(period.getNumOfUnits()).toInstant().toEpochMilli();
        case Year:
            return start.plusYears(period.getNumOfUnits()).toInstant().toEpochMilli();
        default:
            throw new IllegalArgumentException("Unsupported period " + period);
        }
    }

    /**
     * @return the start of the candle before the one that holds the time
     */
    public static long getPreviousCandleStartFast(Period period, long time) {
        if (isTick(period)) {
            return time - 1;
        }
        long candleStart = getCandleStartFast(period, time);
        return getCandleStartFast(period, candleStart - 1);
    }

    public static long getPreviousCandleStart(Period period, long time) {
        return getPreviousCandleStartFast(period, time);
    }

    /**
     * @return the number of candles from the candle of from to the candle of to, both included;
     *         0 when to is before from
     */
    public static int getCandlesCountBetweenFast(Period period, long from, long to) {
        if (isTick(period)) {
            return to < from ? 0 : (int) Math.min(Integer.MAX_VALUE, to - from + 1);
        }
        long fromStart = getCandleStartFast(period, from);
        long toStart = getCandleStartFast(period, to);
        if (toStart < fromStart) {
            return 0;
        }
        Unit unit = period.getUnit();
        if (unit.ordinal() < Unit.Hour.ordinal() || (unit == Unit.Hour && period.getNumOfUnits() == 1)) {
            return (int) ((toStart - fromStart) / period.getInterval()) + 1;
        }
        int count = 1;
        for (long time = fromStart; time < toStart; time = getNextCandleStartFast(period, time)) {
            count++;
        }
        return count;
    }

    /**
     * @return the start of the candle numberOfCandles - 1 candles before the candle of the time,
     *         so one candle is the candle itself
     */
    public static long getTimeForNCandlesBackFast(Period period, long time, int numberOfCandles) {
        return moveCandles(period, time, -(numberOfCandles - 1));
    }

    /**
     * @return the start of the candle numberOfCandles - 1 candles after the candle of the time;
     *         a count below one goes back
     */
    public static long getTimeForNCandlesForwardFast(Period period, long time, int numberOfCandles) {
        return moveCandles(period, time, numberOfCandles - 1);
    }

    private static long moveCandles(Period period, long time, long count) {
        long result = getCandleStartFast(period, time);
        Unit unit = period.getUnit();
        if (!isTick(period) && (unit.ordinal() < Unit.Hour.ordinal() || (unit == Unit.Hour && period.getNumOfUnits() == 1))) {
            return result + count * period.getInterval();
        }
        for (long i = 0; i < count; i++) {
            result = getNextCandleStartFast(period, result);
        }
        for (long i = 0; i > count; i--) {
            result = getPreviousCandleStartFast(period, result);
        }
        return result;
    }

    /**
     * Candle cache chunks: an hour of ticks, a day of candles up to one minute, a month of candles
     * up to one hour and a year of longer candles.
     */
    private static Period getChunkPeriod(Period period) {
        if (isTick(period)) {
            return Period.ONE_HOUR;
        }
        if (period.getInterval() <= Period.ONE_MIN.getInterval()) {
            return Period.DAILY;
        }
        if (period.getInterval() <= Period.ONE_HOUR.getInterval()) {
            return Period.MONTHLY;
        }
        return Period.createCustomPeriod(Unit.Year, 1);
    }

    public static long getChunkStartFast(Period period, long time) {
        return getCandleStartFast(getChunkPeriod(period), time);
    }

    public static long getNextChunkStart(Period period, long chunkStart) {
        return getNextCandleStartFast(getChunkPeriod(period), chunkStart);
    }

    public static long getPACacheFileStartTime(long time) {
        return getCandleStartFast(PA_CACHE_FILE_PERIOD, time);
    }

    public static long getPANextCacheFileStartTime(long time) {
        return getNextCandleStartFast(PA_CACHE_FILE_PERIOD, time);
    }

    public static long getPAPreviousCacheFileStartTime(long time) {
        return getPreviousCandleStartFast(PA_CACHE_FILE_PERIOD, time);
    }

    /**
     * @return the start times of all cache files from the file of from to the file of to
     */
    public static long[] calculatePAFileTimesForInterval(long from, long to) {
        List<Long> times = new ArrayList<>();
        for (long time = getPACacheFileStartTime(from); time <= to; time = getPANextCacheFileStartTime(time)) {
            times.add(time);
        }
        long[] result = new long[times.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = times.get(i);
        }
        return result;
    }

    private static Period getSessionPeriod(Period sessionPeriod) {
        if (sessionPeriod == null) {
            sessionPeriod = TimeDataUtils.getDefaultSessionPeriod();
        }
        if (sessionPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(sessionPeriod.getJFTimeZone())) {
            sessionPeriod = Period.createCustomPeriod(sessionPeriod.getUnit(), sessionPeriod.getNumOfUnits(), JFTimeZone.EET);
        }
        return sessionPeriod;
    }

    public static long getTradingSessionStart(long time) {
        return getTradingSessionStart(time, null);
    }

    public static long getTradingSessionStart(long time, Period sessionPeriod) {
        return getCandleStartFast(getSessionPeriod(sessionPeriod), time);
    }

    public static long getNextTradingSessionStart(long time, Period sessionPeriod) {
        return getNextCandleStartFast(getSessionPeriod(sessionPeriod), time);
    }

    public static boolean isTheSameTradingSession(long time1, long time2) {
        return isTheSameTradingSession(time1, time2, null);
    }

    public static boolean isTheSameTradingSession(long time1, long time2, Period sessionPeriod) {
        return getTradingSessionStart(time1, sessionPeriod) == getTradingSessionStart(time2, sessionPeriod);
    }

    /**
     * Price-aggregated bars have no grid; the bar before a time starts a millisecond earlier.
     */
    public static long getPreviousPriceAggregationBarStart(long time) {
        return time - 1;
    }

    public static long getNextPriceAggregationBarStart(long time) {
        return time + 1;
    }

    public static boolean isTimeSessionBasedDataType(DataType dataType) {
        return DataType.RENKO.equals(dataType) || DataType.LINE_BREAK.equals(dataType) || DataType.KAGI.equals(dataType)
                || DataType.POINT_AND_FIGURE.equals(dataType);
    }

    @SuppressWarnings("unchecked")
    public static <D> D copyBar(D bar) {
        if (bar == null) {
            return null;
        }
        return (D) ((Data) bar).clone();
    }

    /**
     * @return the price of a tick for the side, or the close of a bar
     */
    public static double getBarPrice(ITimedData data, OfferSide side) {
        if (data instanceof TickData) {
            TickData tick = (TickData) data;
            return OfferSide.ASK.equals(side) ? tick.ask : tick.bid;
        }
        return ((IBar) data).getClose();
    }

    public static double getBarVolume(ITimedData data, OfferSide side) {
        if (data instanceof TickData) {
            TickData tick = (TickData) data;
            return OfferSide.ASK.equals(side) ? tick.askVol : tick.bidVol;
        }
        return ((IBar) data).getVolume();
    }

    /**
     * A candle stands for one tick at its creation point, at the last millisecond of its session
     * candle; ask and bid get the same price.
     */
    public static TickData createFakeTickDataFromBarParameters(Instrument instrument, CreationPoint creationPoint, Period timeSession,
            long time, double open, double close, double low, double high, double vol) {
        double price;
        switch (creationPoint == null ? CreationPoint.CLOSE : creationPoint) {
        case OPEN:
            price = open;
            break;
        case HIGH:
            price = high;
            break;
        case LOW:
            price = low;
            break;
        case H_L_2:
            price = (high + low) / 2;
            break;
        case O_C_2:
            price = (open + close) / 2;
            break;
        default:
            price = close;
        }
        price = Math.round(price * Math.pow(10, instrument.getPipScale() + 1)) / Math.pow(10, instrument.getPipScale() + 1);
        long tickTime = isTick(timeSession) ? time : getNextCandleStartFast(timeSession, time) - 1;
        return new TickData(tickTime, price, price, vol, vol);
    }

    /**
     * @return the length in bytes of one price-aggregated bar of the data type in cache files
     */
    public static int getBarBinaryLength(DataType dataType) {
        return createBar(dataType).getBytesCount(0);
    }

    public static AbstractPriceAggregationData createBar(DataType dataType) {
        switch (dataType) {
        case PRICE_RANGE_AGGREGATION:
            return new com.dalralix.charts.data.datacache.rangebar.PriceRangeData();
        case TICK_BAR:
            return new com.dalralix.charts.data.datacache.tickbar.TickBarData();
        case RENKO:
            return new com.dalralix.charts.data.datacache.nisonrenko.RenkoData();
        case POINT_AND_FIGURE:
            return new com.dalralix.charts.data.datacache.pnf.PointAndFigureData();
        case LINE_BREAK:
            return new com.dalralix.charts.data.datacache.nlinebreak.LineBreakData();
        case KAGI:
            return new com.dalralix.charts.data.datacache.kagi.KagiData();
        default:
            throw new IllegalArgumentException("Not a price aggregation data type: " + dataType);
        }
    }

    /**
     * @return the periods candles are kept in the cache for
     */
    public static Period[] getOldBasicPeriods() {
        List<Period> result = new ArrayList<>();
        for (Period period : Period.values()) {
            if (!Period.TICK.equals(period)) {
                result.add(period);
            }
        }
        return result.toArray(new Period[result.size()]);
    }

    /**
     * @return the name of an instrument's cache folder, e.g. EURUSD for EUR/USD
     */
    public static String getCfgInstrumentFolderName(Instrument instrument) {
        return instrument.toString().replaceAll("[^A-Za-z0-9._-]", "");
    }

    /**
     * @return the start time of a price-aggregation cache file, read from its name
     */
    public static long getPAChunkFileStartTime(File file) {
        String name = file.getName();
        int end = name.indexOf('_');
        if (end < 0) {
            end = name.indexOf('.');
        }
        return Long.parseLong(name.substring(0, end < 0 ? name.length() : end));
    }

    /**
     * @return the name of the folder of a price-aggregated feed in the cache
     */
    public static String getPAFeedFolderName(IFeedDescriptor feedDescriptor) {
        StringBuilder name = new StringBuilder(String.valueOf(feedDescriptor.getDataType()));
        append(name, feedDescriptor.getOfferSide());
        append(name, feedDescriptor.getPriceRange());
        append(name, feedDescriptor.getReversalAmount());
        append(name, feedDescriptor.getTickBarSize());
        append(name, feedDescriptor.getTimeSession());
        append(name, feedDescriptor.getCreationPoint());
        append(name, feedDescriptor.getLineBreakLookback());
        append(name, feedDescriptor.getCalculationMethod());
        append(name, feedDescriptor.getRenkoType());
        append(name, feedDescriptor.getDataInterpolationDescriptor());
        append(name, Period.isInfinity(feedDescriptor.getPeriod()) ? "INF" : "SES");
        return name.toString().replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * @return the name of the folder of price-aggregated bars built from the descriptor's base
     *         data; DEFAULT takes the name of the descriptor whose base data it reads for the price
     *         range and reversal amount (either may be null)
     */
    public static String getPAInterpolationFolderName(DataInterpolationDescriptor descriptor, PriceRange priceRange, ReversalAmount reversalAmount) {
        if (descriptor == DataInterpolationDescriptor.DEFAULT) {
            descriptor = Period.TICK.equals(descriptor.getInterpolateFromPeriod(priceRange, reversalAmount))
                    ? DataInterpolationDescriptor.ALL_TICKS : DataInterpolationDescriptor.ONE_MIN_OPEN_TICK;
        }
        return descriptor.name();
    }

    private static void append(StringBuilder name, Object value) {
        if (value != null) {
            name.append('_').append(value);
        }
    }
}
