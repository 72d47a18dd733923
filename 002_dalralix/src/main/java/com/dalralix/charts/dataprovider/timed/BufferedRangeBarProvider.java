/*
 * Supplies range bars to a buffered chart provider. A RangeBarFeedDescriptor built from five
 * TimedDataDescriptor values, including its interpolation descriptor, addresses the feed for
 * in-progress reads, live subscriptions and batched history loads. Live bars reach the inherited
 * inProgressDataChanged and inProgressDataFinished through three listener fields. Loaded history
 * bars are appended to the result list of the pending cache request.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

public class BufferedRangeBarProvider extends AbstractBufferedPriceRangeDataProvider<PriceRangeData, BufferedRangeBarSequence> {

    /**
     * Per-provider empty sequence returned by getEmptyDataSequence on each call.
     */
    private final BufferedRangeBarSequence EMPTY_DATA_SEQUENCE = new BufferedRangeBarSequence();

    /**
     * Completed range bars arrive here through the notification listener added in
     * addInProgressDataListeners and are handed on as PriceRangeData.
     */
    private IPriceRangeLiveFeedListener formedBarListener = new IPriceRangeLiveFeedListener() {
        @Override
        public void newPriceData(IRangeBar bar) {
            inProgressDataFinished((PriceRangeData) bar);
        }
    };
    /**
     * Receives updates to the forming bar; removeInProgressDataListeners unregisters it by
     * DataType.PRICE_RANGE_AGGREGATION.
     */
    private IPriceRangeLiveFeedListener inProgressBarListener = new IPriceRangeLiveFeedListener() {
        @Override
        public void newPriceData(IRangeBar bar) {
            inProgressDataChanged((PriceRangeData) bar);
        }
    };

    /**
     * Handles the first answer after registration in a fixed order. It ends the loading state
     * opened in addInProgressDataListeners, attempts a history request if the main buffer holds
     * nothing yet, then passes the bar on as the current in-progress bar.
     */
    private IPriceRangeLiveFeedListener inProgressBarFirstLoadListener = new IPriceRangeLiveFeedListener() {
        @Override
        public void newPriceData(IRangeBar bar) {
            fireLoadingFinished();
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }
            inProgressDataChanged((PriceRangeData) bar);
        }
    };

    public BufferedRangeBarProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfDatas, Long lastTime,
                    IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
    }

    /**
     * With load true, the generator's getOrLoadInProgress may load, with progress going to a fresh
     * PercentLoadingProgressListenerImpl; with load false, getInProgress is read.
     */
    @Override
    public PriceRangeData doGetInProgressData(boolean load) {
        // Built from the same five values as in addInProgressDataListeners and performDataLoad, so
        // in-progress reads, subscriptions and history loads share one feed.
        ITailoredFeedDescriptor<IRangeBar> descriptor = new RangeBarFeedDescriptor(dataDescriptor.getInstrument(),
                        dataDescriptor.getPriceRange(), dataDescriptor.getOfferSide(), dataDescriptor.getPeriod(),
                        dataDescriptor.getInterpolationDescriptor());
        PriceRangeData result;
        if (load) {
            result = (PriceRangeData) feedDataProvider.getIntraperiodBarsGenerator().getOrLoadInProgress(descriptor,
                            new PercentLoadingProgressListenerImpl());
        } else {
            result = (PriceRangeData) feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }
        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Started before registration, so the first-load listener's fireLoadingFinished comes
        // after it, even on a callback during registration.
        fireLoadingStarted();
        ITailoredFeedDescriptor<IRangeBar> descriptor = new RangeBarFeedDescriptor(dataDescriptor.getInstrument(),
                        dataDescriptor.getPriceRange(), dataDescriptor.getOfferSide(), dataDescriptor.getPeriod(),
                        dataDescriptor.getInterpolationDescriptor());
        feedDataProvider.getIntraperiodBarsGenerator()
                .addInProgressListener(descriptor, inProgressBarListener, inProgressBarFirstLoadListener,
                                createPercentListener(currentDataCacheLoadingProgressListener));
        feedDataProvider.getIntraperiodBarsGenerator().addNotificationListener(descriptor, formedBarListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.PRICE_RANGE_AGGREGATION,
                        inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.PRICE_RANGE_AGGREGATION,
                        formedBarListener);
    }

    /**
     * Returns a clone rather than the given instance.
     */
    @Override
    protected PriceRangeData copy(PriceRangeData data) {
        return data.clone();
    }

    /**
     * loadPriceRangeData calls the anonymous listener for each bar, which appends it to the
     * request's result list in arrival order. Progress reaches a percent listener wrapping the
     * same cache listener, and any Throwable propagates.
     */
    @Override
    protected void performDataLoad(int numBefore, long time, int numAfter,
                    final TimedDataCacheLoadingProgressListener<PriceRangeData, TimedDataCacheRequest<PriceRangeData>> dataCacheLoadingProgressListener)
                    throws Throwable {
        final List<PriceRangeData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider.getPriceAggregationDataProvider().loadPriceRangeData(
                        new RangeBarFeedDescriptor(dataDescriptor.getInstrument(), dataDescriptor.getPriceRange(),
                                        dataDescriptor.getOfferSide(), dataDescriptor.getPeriod(),
                                        dataDescriptor.getInterpolationDescriptor()), numBefore, time, numAfter,
                        new IPriceRangeLiveFeedListener() {

                            @Override
                            public void newPriceData(IRangeBar priceRange) {
                                result.add((PriceRangeData) priceRange);
                            }
                        }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedRangeBarSequence getEmptyDataSequence() {
        return EMPTY_DATA_SEQUENCE;
    }

    @Override
    protected BufferedRangeBarSequence createDataSequence(TimedDataDescriptor dataDescriptor, PriceRangeData[] data, long from,
                    long to, int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex,
                    int dataLocationToIndex) {
        return new BufferedRangeBarSequence(dataDescriptor, from, to, data, numExtraBefore, numExtraAfter,
                                latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

    /**
     * Lets the generic base class allocate PriceRangeData[] buffers of the requested size.
     */
    @Override
    protected PriceRangeData[] createArray(int size) {
        return new PriceRangeData[size];
    }

    /**
     * Derives the candle period from the interpolation descriptor, using the price range and the
     * reversal amount. The reversal amount takes part here although it is not one of the values in
     * the RangeBarFeedDescriptor built above.
     */
    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        return dataDescriptor.getInterpolationDescriptor().getInterpolateFromPeriod(dataDescriptor.getPriceRange(),
                        dataDescriptor.getReversalAmount());
    }

    @Override
    protected PriceRangeData[] createArray(PriceRangeData data) {
        return new PriceRangeData[] {data};
    }

}
