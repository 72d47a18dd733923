/*
 * Computes indicators over buffered range bar data, taking its generic bounds from the price-range
 * base class. The range bar sequence's data array goes to indicatorCalculator for
 * currentIndicators and then to recAllIndicatorCalculator for recAllIndicators. Both calls use one
 * descriptor, time zone and latch. Their capacity is the wrapped provider's maxNumberOfDatas times
 * bufferSizeMultiplier. The three calculate hooks differ only in how the current indicators are
 * handled.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedRangeBarProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * The data type is PriceRangeData with the range bar sequence and provider.
 * OnBarsIndicatorCalculator is the calculator type, so the factory below must return that type.
 */
public class RangeBarIndicatorDataProvider extends  AbstractPriceRangeIndicatorProvider<PriceRangeData, BufferedRangeBarSequence, BufferedRangeBarProvider, OnBarsIndicatorCalculator> {

    public RangeBarIndicatorDataProvider(BufferedRangeBarProvider timedDataProvider,
                    IFeedDataProvider feedDataProvider,
                    ICacheChangeTracker cacheChangeTracker) {
            super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }
    
    /**
     * The calculator takes the range bar provider's historical-tester flag as a boolean when it is
     * built. It does not follow later changes to that flag.
     */
    @Override
    protected OnBarsIndicatorCalculator createIndicatorCalculator() {
            return new OnBarsIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
    }
    
    @Override
    protected void calculate(BufferedRangeBarSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor,
                    Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
            // The capacity is recomputed per call as maxNumberOfDatas times bufferSizeMultiplier.
            // A provider set to 400 and 3 gives 1200.
            indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(),
                            recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
            // recAllIndicators are calculated second, with the same data, capacity and latch as
            // the call before.
            recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * The extra arguments, the bar count for a new indicator and the first value index, reach only
     * the current-indicator calculator.
     */
    @Override
    protected void calculate(BufferedRangeBarSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor, int numberOfCandlesForNewIndicator,
                    int firstValueIndexToGet, Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
            indicatorCalculator.calculateIndicators(currentIndicators, numberOfCandlesForNewIndicator, firstValueIndexToGet, bufferDataDescriptor,
                            getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
            // The recAll set is still recalculated in full, exactly as in the other calculate
            // overload.
            recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * In-progress data gets a lighter pass for the current indicators, since calculateLastData
     * recomputes only their last value.
     */
    @Override
    protected void calculateInProgressData(BufferedRangeBarSequence recAllDataSequence,
                    TimedDataDescriptor bufferDataDescriptor,
                    Collection<IndicatorData> currentIndicators,
                    Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
            indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
            // The recAll indicators get the same full calculateIndicators call as in calculate,
            // with identical arguments.
            recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }
}
