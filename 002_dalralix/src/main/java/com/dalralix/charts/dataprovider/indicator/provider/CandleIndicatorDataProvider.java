/*
 * Computes indicators over buffered candle data by handing the candle sequence's data to two
 * calculators held by the superclass: indicatorCalculator serves the currentIndicators collection
 * and recAllIndicatorCalculator serves recAllIndicators. Each of the three calculate hooks calls
 * the current calculator first and the recAll one second. Both calls get the same descriptor, time
 * zone, data array, capacity and latch. The capacity is always the wrapped provider's
 * maxNumberOfDatas times its bufferSizeMultiplier. createIndicatorCalculator builds the
 * OnBarsIndicatorCalculator from the provider's historical-tester flag.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedCandlesProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * Unlike the other bar providers in this package, this one extends AbstractIndicatorDataProvider
 * directly rather than the price-range base.
 */
public class CandleIndicatorDataProvider extends AbstractIndicatorDataProvider<CandleData, BufferedCandlesSequence, BufferedCandlesProvider, OnBarsIndicatorCalculator> {
    
    public CandleIndicatorDataProvider(BufferedCandlesProvider timedDataProvider,
            IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected void calculate(BufferedCandlesSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor,
                    Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // The capacity is recomputed on every call, so it reflects the provider's settings at call
        // time. For example, 500 datas with a multiplier of 3 give 1500.
        indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(),
                recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // The recAll set is then recalculated over the same data array and shares the latch passed
        // to the first call.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * The historical-tester flag is read once, when the calculator is built, and passed as a
     * boolean. A later change of the flag on the provider does not reach this calculator.
     */
    @Override
    protected OnBarsIndicatorCalculator createIndicatorCalculator() {
        return new OnBarsIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
    }

    /**
     * The partial-range variant. numberOfCandlesForNewIndicator and firstValueIndexToGet go only
     * to the current-indicator calculator.
     */
    @Override
    protected void calculate(BufferedCandlesSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor, int numberOfCandlesForNewIndicator,
                    int firstValueIndexToGet, Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        indicatorCalculator.calculateIndicators(currentIndicators, numberOfCandlesForNewIndicator, firstValueIndexToGet, bufferDataDescriptor,
                getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // The recAll indicators ignore the partial range and get the same full calculation as in
        // the other overload.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * For in-progress data, the current indicators only have their last value recalculated.
     */
    @Override
    protected void calculateInProgressData(BufferedCandlesSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor,
                    Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // The recAll indicators still get a full calculateIndicators pass, identical to the call
        // in calculate.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

}
