/*
 * Computes indicators over buffered line break data, relying on the price-range base class for its
 * generic types. Each hook hands the line break sequence's data array to indicatorCalculator for
 * currentIndicators and then to recAllIndicatorCalculator for recAllIndicators. Both calls share
 * the descriptor, the time zone from getTimeZone, the capacity and the latch. The capacity comes
 * from the wrapped provider's maxNumberOfDatas and bufferSizeMultiplier.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedLineBreakProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * All type arguments are line break types with OnBarsIndicatorCalculator as the calculator type.
 * createIndicatorCalculator must keep returning that type.
 */
public class LineBreakIndicatorDataProvider extends AbstractPriceRangeIndicatorProvider<LineBreakData, BufferedLineBreakSequence, BufferedLineBreakProvider, OnBarsIndicatorCalculator> {
    
    public LineBreakIndicatorDataProvider(BufferedLineBreakProvider timedDataProvider,
            IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }
    
    /**
     * Builds the calculator from the provider's historical-tester flag. The value is fixed into
     * the calculator when it is built.
     */
    @Override
    protected OnBarsIndicatorCalculator createIndicatorCalculator() {
        return new OnBarsIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
    }
    
    @Override
    protected void calculate(BufferedLineBreakSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        // The capacity is the product of the two provider settings, computed again on each call.
        // For example, 300 and 4 give 1200.
        indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(),
                recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // recAllIndicators are processed second, over the same data array and with the same latch
        // as the first call.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * This overload carries a bar count for a new indicator and a first value index, and only the
     * current-indicator calculator uses them.
     */
    @Override
    protected void calculate(BufferedLineBreakSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor, int numberOfCandlesForNewIndicator,
            int firstValueIndexToGet, Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        indicatorCalculator.calculateIndicators(currentIndicators, numberOfCandlesForNewIndicator, firstValueIndexToGet, bufferDataDescriptor,
                getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // Whatever those partial-range arguments are, the recAll set is recalculated in full.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

    /**
     * In-progress data triggers calculateLastData for the current indicators, which limits their
     * work to the last value.
     */
    @Override
    protected void calculateInProgressData(BufferedLineBreakSequence recAllDataSequence,
            TimedDataDescriptor bufferDataDescriptor,
            Collection<IndicatorData> currentIndicators,
            Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
        indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        // The recAll indicators get the full calculateIndicators call used by both calculate
        // overloads, with identical arguments.
        recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
    }

}
