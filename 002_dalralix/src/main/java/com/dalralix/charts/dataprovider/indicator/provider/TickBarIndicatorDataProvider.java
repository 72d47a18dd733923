/*
 * Gives tick bar charts their indicator values by running two calculators over the bars of a
 * buffered tick bar sequence. Each of the three calculate methods hands the current indicators to
 * indicatorCalculator and the recAll indicators to recAllIndicatorCalculator, both over the same
 * bar array from the sequence and with the same latch. The bar limit in every call is the timed
 * data provider's maximum number of bars times its buffer size multiplier, so both calculators
 * always work to the same limit.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedTickBarProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * Tick bar variant of the price-range provider. Its methods follow the same calls as the other chart
 * providers, differing only in the sequence and provider types.
 */
public class TickBarIndicatorDataProvider extends  AbstractPriceRangeIndicatorProvider<TickBarData, BufferedTickBarSequence, BufferedTickBarProvider, OnBarsIndicatorCalculator> {
    
    public TickBarIndicatorDataProvider(BufferedTickBarProvider timedDataProvider,
            IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }
    
    @Override
    protected OnBarsIndicatorCalculator createIndicatorCalculator() {
        // The tester mode flag is read from the timed data provider once, when the calculator is
        // made, and passed to its constructor.
        return new OnBarsIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
    }
    
    @Override
    protected void calculate(BufferedTickBarSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // Whole calculation of the current indicators; with a maximum of 500 bars and a buffer
        // multiplier of 3, the calculator gets a limit of 1500 bars.
        indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(),
                recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // The recAll indicators are calculated in full right after the current ones, in the same
        // way by each of the three methods.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    @Override
    protected void calculate(BufferedTickBarSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor, int numberOfCandlesForNewIndicator,
            int firstValueIndexToGet, Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // For a newly added indicator the candle count and the first value index go only to the
        // current calculator; the recAll set is not limited by them.
        indicatorCalculator.calculateIndicators(currentIndicators, numberOfCandlesForNewIndicator, firstValueIndexToGet, bufferDataDescriptor,
                getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    @Override
    protected void calculateInProgressData(BufferedTickBarSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // On a bar still in progress the current indicators recompute only their last data, while
        // the recAll set still gets a whole calculation over the sequence.
        indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }
}
