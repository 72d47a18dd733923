/*
 * Computes indicators over buffered point and figure data through the price-range base class. Each
 * hook passes the point and figure sequence's data array to two superclass calculators in a fixed
 * order. indicatorCalculator first handles currentIndicators, then recAllIndicatorCalculator
 * handles recAllIndicators. Both calls receive one descriptor, one time zone from getTimeZone and
 * one latch. Their capacity is the wrapped provider's maxNumberOfDatas times bufferSizeMultiplier.
 * createIndicatorCalculator supplies the OnBarsIndicatorCalculator built from the provider's
 * historical-tester flag.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.BufferedPointAndFigureProvider;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * The type arguments bind the sequence and provider to point and figure data.
 * OnBarsIndicatorCalculator is the calculator type, so the factory below must return that type.
 */
public class PointAndFigureIndicatorDataProvider extends AbstractPriceRangeIndicatorProvider<PointAndFigureData, BufferedPointAndFigureSequence, BufferedPointAndFigureProvider, OnBarsIndicatorCalculator> {

        public PointAndFigureIndicatorDataProvider(BufferedPointAndFigureProvider timedDataProvider,
                        IFeedDataProvider feedDataProvider,
                        ICacheChangeTracker cacheChangeTracker) {
                super(timedDataProvider, feedDataProvider, cacheChangeTracker);
        }
        
        /**
         * The historical-tester flag is taken from the point and figure provider and passed by
         * value. The calculator keeps the value it had when it was built.
         */
        @Override
        protected OnBarsIndicatorCalculator createIndicatorCalculator() {
                return new OnBarsIndicatorCalculator(timedDataProvider.isHistoricalTesterMode());
        }
        
        @Override
        protected void calculate(BufferedPointAndFigureSequence recAllDataSequence,
                        TimedDataDescriptor bufferDataDescriptor,
                        Collection<IndicatorData> currentIndicators,
                        Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
                // The capacity is computed from the provider on each call rather than stored. With
                // 250 datas and a multiplier of 2 the calculators receive 500.
                indicatorCalculator.calculateIndicators(currentIndicators, bufferDataDescriptor, getTimeZone(),
                                recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
                // The recAll calculation runs after the current one and receives the same latch,
                // so both calls see that one latch object.
                recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        }

        /**
         * The partial-range overload. numberOfCandlesForNewIndicator and firstValueIndexToGet are
         * forwarded to the current-indicator calculator only.
         */
        @Override
        protected void calculate(BufferedPointAndFigureSequence recAllDataSequence,
                        TimedDataDescriptor bufferDataDescriptor, int numberOfCandlesForNewIndicator,
                        int firstValueIndexToGet, Collection<IndicatorData> currentIndicators,
                        Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
                indicatorCalculator.calculateIndicators(currentIndicators, numberOfCandlesForNewIndicator, firstValueIndexToGet, bufferDataDescriptor,
                                getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
                // The recAll indicators do not use the partial range and are recalculated in full,
                // the same as in the simpler overload.
                recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        }

        /**
         * For in-progress data, the current indicators refresh only their last value via
         * calculateLastData, while the data array and capacity stay the same as in a full pass.
         */
        @Override
        protected void calculateInProgressData(BufferedPointAndFigureSequence recAllDataSequence,
                        TimedDataDescriptor bufferDataDescriptor,
                        Collection<IndicatorData> currentIndicators,
                        Collection<IndicatorData> recAllIndicators, CountDownLatch pLatch) {
                indicatorCalculator.calculateLastData(currentIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
                // The recAll indicators repeat the full calculateIndicators call from calculate,
                // argument for argument.
                recAllIndicatorCalculator.calculateIndicators(recAllIndicators, bufferDataDescriptor, getTimeZone(), recAllDataSequence.getData(), timedDataProvider.getMaxNumberOfDatas()*timedDataProvider.getBufferSizeMultiplier(), pLatch);
        }

}
