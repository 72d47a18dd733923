/*
 * Base for buffered providers of price aggregation bars built from candles of a period that the
 * subclass picks. That period drives time stepping to the previous and next candle boundaries, the
 * gap tolerance and getPeriod. It creates price aggregation buffers, cache requests and progress
 * listeners, decides whether two bars are contiguous, and finds the first out-of-order bar in a
 * loaded list.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.data.DataCountRequest;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;
import com.dalralix.charts.dataprovider.listener.ITimedDataCacheLoadListener;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;
import com.dalralix.charts.dataprovider.util.buffer.ITimedDataShiftableBuffer;
import com.dalralix.charts.dataprovider.util.buffer.PriceAggregationShiftableBuffer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbstractBufferedPriceRangeDataProvider<T extends AbstractPriceAggregationData, S extends AbstractBufferedPriceRangeSequence<T>>
                                                            extends AbstractBufferedTimedDataProvider<T, S, TimedDataCacheRequest<T>, TimedDataCacheLoadingProgressListener<T, TimedDataCacheRequest<T>>> {

    /**
     * One minute in milliseconds. It is the base gap for tick and sub-hour periods, before the
     * quarter margin is added.
     */
    public static final long MAX_TIME_INTERVAL_BETWEEN_TWO_BARS = 60000l;

    public AbstractBufferedPriceRangeDataProvider(TimedDataDescriptor dataDescriptor,
            int maxNumberOfDatas, Long lastTime,
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
    }

    protected abstract Period getBarsBasedOnCandlesPeriod();

    @Override
    protected long getPreviousDataStart(long time) {
        Period barsBasedOnCandlesPeriod = getBarsBasedOnCandlesPeriod();
        return getPreviousCandleTime(time, barsBasedOnCandlesPeriod);
    }

    @Override
    protected long getNextDataStart(long time) {
        Period barsBasedOnCandlesPeriod = getBarsBasedOnCandlesPeriod();
        return getNextCandleTime(time, barsBasedOnCandlesPeriod);
    }

    @Override
    protected ITimedDataShiftableBuffer<T> createMainBuffer(int maxNumberOfDatas, int bufferSizeMultiplier) {
        // Capacity is the product, for example 1000 bars times a multiplier of 3 gives 3000.
        return new PriceAggregationShiftableBuffer<T>(maxNumberOfDatas * bufferSizeMultiplier);
    }

    @Override
    protected ITimedDataShiftableBuffer<T> createLatestDataBuffer(int size) {
        return new PriceAggregationShiftableBuffer<T>(size);
    }

    @Override
    protected TimedDataCacheRequest<T> createDataCacheRequest(TimedDataDescriptor dataDescriptor,
            DataCountRequest dataCountRequest) {
        return new TimedDataCacheRequest<T>(dataDescriptor, dataCountRequest);
    }

    @Override
    protected TimedDataCacheLoadingProgressListener<T, TimedDataCacheRequest<T>>
    createDataCacheLoadingListener(TimedDataCacheRequest<T> dataCacheLoadRequest,
            ITimedDataCacheLoadListener<T, TimedDataCacheRequest<T>> dataCacheLoadListener) {
        return new TimedDataCacheLoadingProgressListener<T, TimedDataCacheRequest<T>>(dataCacheLoadRequest, dataCacheLoadListener);
    }

    @Override
    protected boolean areNeighbours(T previousBar, T currentBar) {
        // Uses the finish time of the element that completed the previous bar when it is positive
        // and below Long.MAX_VALUE, otherwise the bar's end time.
        long previousBarEndTime = previousBar.getElementTimeFinishedCurrentBar();
        if (previousBarEndTime <= 0 || previousBarEndTime >= Long.MAX_VALUE) {
            previousBarEndTime = previousBar.getEndTime();
        }
        long nextBarStartTime = currentBar.getTime();
        // The gap is taken as an absolute value, so either order counts. With one-minute candles
        // the tolerance is 75000 ms, so a 70000 ms gap is a neighbour.
        if (Math.abs(nextBarStartTime - previousBarEndTime) < getMaxTimeIntervalBetweenTwoBars()) {
            return true;
        }
        Period barsBasedOnCandlesPeriod = getBarsBasedOnCandlesPeriod();
        long theTimeBeforeLatestBarStart = getPreviousCandleTime(nextBarStartTime, barsBasedOnCandlesPeriod);
        long theTimeAfterLastBarFromBuffer = getNextCandleTime(previousBarEndTime, barsBasedOnCandlesPeriod);
        // Bars around a market break also count as neighbours. This needs both the candle before
        // the new bar and the candle after the old one to be weekend time, and those two to lie
        // less than three days apart.
        if (feedDataProvider.getFilterManager().isWeekendTime(theTimeBeforeLatestBarStart) && feedDataProvider.getFilterManager().isWeekendTime(theTimeAfterLastBarFromBuffer)
                && theTimeBeforeLatestBarStart - theTimeAfterLastBarFromBuffer < TimeUnit.DAYS.toMillis(3)) {
            return true;
        }
        return false;
    }

    protected long getNextCandleTime(long time, Period period) {
        // Tick period steps a single millisecond forward.
        if (Period.TICK.equals(period)) {
            return time + 1;
        }
        // Snaps to the containing candle's start, then moves to the following start. For example
        // 10:00:30 with one-minute candles gives 10:01:00.
        long candleTime = DataCacheUtils.getCandleStartFast(period, time);
        return DataCacheUtils.getNextCandleStartFast(period, candleTime);
    }

    protected long getPreviousCandleTime(long time, Period period) {
        if (Period.TICK.equals(period)) {
            // Tick period steps a single millisecond back.
            return time - 1;
        }
        // For example 10:00:30 with one-minute candles snaps to 10:00:00 and returns 09:59:00.
        long candleTime = DataCacheUtils.getCandleStartFast(period, time);
        return DataCacheUtils.getPreviousCandleStartFast(period, candleTime);
    }

    @Override
    protected int isConsistent(List<T> data) {
        // Returns the index of the first bar whose time is not strictly after the previous bar's,
        // or -1 if all are increasing. Times 1, 2, 2 give 2. Empty and one-bar lists give -1.
        T previousBar = null;
        for (int i = 0; i < data.size(); i++) {
            T bar = data.get(i);
            if (previousBar != null && previousBar.getTime() >= bar.getTime()) {
                return i;
            }
            previousBar = bar;
        }
        return -1;
    }

    protected long getMaxTimeIntervalBetweenTwoBars(Period period) {
        long result = 0l;
        // Tick and sub-hour units use the fixed one-minute base. Longer units use the period's own
        // interval.
        if (Unit.Millisecond.equals(period.getUnit()) ||
                Unit.Second.equals(period.getUnit()) ||
                Unit.Minute.equals(period.getUnit()) ||
                Period.TICK.equals(period)) {
            result = MAX_TIME_INTERVAL_BETWEEN_TWO_BARS;
        } else {
            result = period.getInterval();
        }
        // Adds a quarter by integer division, so one hour, 3600000 ms, becomes 4500000 ms.
        result += result / 4;
        return result;
    }

    protected long getMaxTimeIntervalBetweenTwoBars() {
        Period period = getBarsBasedOnCandlesPeriod();
        long result = getMaxTimeIntervalBetweenTwoBars(period);
        return result;
    }

    @Override
    protected Period getPeriod() {
        // Reports the candle period the bars are built from, not a period of the bars themselves.
        return getBarsBasedOnCandlesPeriod();
    }

    @Override
    protected long getEndTime(T data) {
        return data.getEndTime();
    }
}
