/*
 * Runs the indicator calculation for tick charts on the one-second ask and bid candle arrays of
 * the buffered tick sequence. Each entry point first calls the current-indicator calculator and
 * then the recAll calculator, and both receive the same latch and the same capacity. The
 * calculator built here reads the tester-mode flag of the timed data provider, so that provider
 * has to be set before createIndicatorCalculator runs. Only the current indicators differ between
 * paths: they get a full, a ranged or a last-value calculation, while the recAll indicators are
 * always recalculated in full.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnTicksIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedTicksProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * Tick chart variant: indicators are calculated on the one-second ask and bid candles of the tick
 * sequence.
 */
public class TickIndicatorDataProvider extends AbstractIndicatorDataProvider<TickData, BufferedTicksSequence, BufferedTicksProvider, OnTicksIndicatorCalculator> {

    public TickIndicatorDataProvider(BufferedTicksProvider timedDataProvider, IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }

    /**
     * Reads timedDataProvider, so it works only after that field is set; the calculator takes the
     * provider's historical tester-mode flag.
     */
    @Override
    protected OnTicksIndicatorCalculator createIndicatorCalculator() {
        return new OnTicksIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
    }

    /**
     * Capacity passed to every calculation is the maximum number of datas times the buffer size
     * multiplier, for example 400 * 2 = 800. It is recomputed on each call, so a change in either
     * value takes effect at the next calculation.
     */
    private int getMaxDataUnitCount() {
        return timedDataProvider.getMaxNumberOfDatas() * timedDataProvider.getBufferSizeMultiplier();
    }

    @Override
    protected void calculate(BufferedTicksSequence recAllDataSequence, TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators, Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // Full recalculation runs the current indicators first and then the recAll indicators,
        // both over the same ask and bid one-second candle arrays.
        indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getOneSecCandlesAsk(),
                recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getOneSecCandlesAsk(),
                recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
    }

    @Override
    protected void calculate(BufferedTicksSequence recAllDataSequence, TimedDataDescriptor bufferDataDescriptor, int from, int to,
            Collection<IndicatorData> currentIndicators, Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // Only the current indicators are limited to the from and to range; the recAll indicators
        // below are still calculated over all the data.
        indicatorCalculator.calculateIndicators(currentIndicators, from, to, bufferDataDescriptor, getTimeZone(),
                recAllDataSequence.getOneSecCandlesAsk(), recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getOneSecCandlesAsk(),
                recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
    }

    @Override
    protected void calculateInProgressData(BufferedTicksSequence recAllDataSequence, TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators, Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // In-progress path recalculates only the last value of the current indicators, while the
        // recAll indicators still get a complete calculation.
        indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getOneSecCandlesAsk(),
                recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getOneSecCandlesAsk(),
                recAllDataSequence.getOneSecCandlesBid(), getMaxDataUnitCount(), pLatch);
    }
}
