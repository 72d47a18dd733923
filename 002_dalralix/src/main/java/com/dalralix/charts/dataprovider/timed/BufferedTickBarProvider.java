/*
 * Supplies tick bars to the buffered price-range provider base, taking history from the price
 * aggregation provider and live updates from the intraperiod bars generator. Live updates arrive
 * through three listeners registered by addInProgressDataListeners: in-progress changes, a
 * first-load callback that ends the loading state and may schedule history, and formed-bar
 * notifications. removeInProgressDataListeners unregisters the in-progress and formed-bar
 * listeners. Every descriptor is built from the instrument, tick bar size, offer side and period
 * of the shared TimedDataDescriptor.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

/**
 * Cached tick bar data provider lets you real time updated provider (inner buffered) returns you
 * Period/offset specified tick bar collection. It operates like this:</br>
 * <ol>
 * <li>Only the data within specified buffer is stored so if you request data of more than max size only the tail is stored.</li>
 * <li>Most recent tick bar is periodically or lazily loaded</li>
 * <li>In case buffer is not filled enough it triggers data request to fill buffer</li>
 * </ol>
 */
public class BufferedTickBarProvider extends AbstractBufferedPriceRangeDataProvider<TickBarData, BufferedTickBarSequence> {

    /**
     * One static empty sequence, shared by every instance, is what getEmptyDataSequence returns.
     */
    private static final BufferedTickBarSequence EMPTY_SEQUENCE = new BufferedTickBarSequence();

    /**
     * Receives bars the generator reports as formed and hands each to inProgressDataFinished as a
     * TickBarData.
     */
    private ITickBarLiveFeedListener formedBarListener = new ITickBarLiveFeedListener() {

        @Override
        public void newPriceData(ITickBar bar) {
            inProgressDataFinished((TickBarData)bar);
        }
    };

    private ITickBarLiveFeedListener inProgressBarListener = new ITickBarLiveFeedListener() {

        @Override
        public void newPriceData(ITickBar bar) {
            // Every update is passed on as received; unlike the renko provider there is no null
            // filter here.
            inProgressDataChanged((TickBarData)bar);
        }
    };

    /**
     * Handles the first in-progress callback after registration, ending the loading state started
     * in addInProgressDataListeners.
     */
    private ITickBarLiveFeedListener inProgressBarFirstLoadListener = new ITickBarLiveFeedListener() {

        @Override
        public void newPriceData(ITickBar bar) {
            // in case of first callback it must always be called - see #inProgressDataChanged
            fireLoadingFinished();

            // With an empty main buffer no history request was made earlier, so one is scheduled
            // now that live data exists.
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }
            // The bar is applied after any history request is scheduled, with no null check before
            // the cast.
            inProgressDataChanged((TickBarData)bar);
        }
    };

    /**
     * Constructs provider from given arguments.
     *
     * @param dataDescriptor Data {@link TimedDataDescriptor}
     * @param maxNumberOfItems Maximum number of data to store
     * @param lastTimeStored Hint for initial time
     * @param feedDataProvider Feed data provider instance
     * @param cacheChangeTracker Cache change tracker instance
     */
    public BufferedTickBarProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfItems, Long lastTimeStored, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfItems, lastTimeStored, feedDataProvider, cacheChangeTracker);
    }

    @Override
    public TickBarData doGetInProgressData(boolean waitAndTryToLoadIfNotExists) {
        // A new descriptor is built on each call, mirroring the one used for listeners and history
        // loads.
        ITailoredFeedDescriptor<ITickBar> descriptor = new TickBarFeedDescriptor(dataDescriptor.getInstrument(),
            dataDescriptor.getTickBarSize(), dataDescriptor.getOfferSide(), dataDescriptor.getPeriod());

        TickBarData result;
        // When waiting is allowed, the in-progress bar is fetched or loaded with a fresh percent
        // progress listener; otherwise the generator's getInProgress result is returned as is.
        if (waitAndTryToLoadIfNotExists) {
            result = (TickBarData)feedDataProvider.getIntraperiodBarsGenerator().getOrLoadInProgress(descriptor,
                new PercentLoadingProgressListenerImpl());
        } else {
            result = (TickBarData)feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }

        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Loading-started fires before registration, so the first-load listener's
        // fireLoadingFinished always follows it.
        fireLoadingStarted();

        ITailoredFeedDescriptor<ITickBar> descriptor = new TickBarFeedDescriptor(dataDescriptor.getInstrument(),
            dataDescriptor.getTickBarSize(), dataDescriptor.getOfferSide(), dataDescriptor.getPeriod());
        // The progress of this registration is reported through the provider's current loading
        // progress listener.
        feedDataProvider.getIntraperiodBarsGenerator().addInProgressListener(descriptor,
            inProgressBarListener, inProgressBarFirstLoadListener,
            createPercentListener(currentDataCacheLoadingProgressListener));
        feedDataProvider.getIntraperiodBarsGenerator().addNotificationListener(descriptor,
            formedBarListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        // Removal is keyed by DataType.TICK_BAR and the listener instance, not by the descriptor.
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.TICK_BAR,
            inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.TICK_BAR,
            formedBarListener);
    }

    @Override
    protected TickBarData copy(TickBarData data) {
        // Copies are made with TickBarData.clone.
        return data.clone();
    }

    @Override
    protected void performDataLoad(int numCandlesBefore, long time, int numCandlesAfter,
            final TimedDataCacheLoadingProgressListener<TickBarData, TimedDataCacheRequest<TickBarData>> dataCacheLoadingProgressListener)
            throws Throwable {
        // Loaded bars are appended to the request's own result list in the order the loader
        // delivers them.
        final List<TickBarData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider.getPriceAggregationDataProvider().loadTickBarData(
            new TickBarFeedDescriptor(dataDescriptor.getInstrument(), dataDescriptor.getTickBarSize(),
                dataDescriptor.getOfferSide(), dataDescriptor.getPeriod()),
            numCandlesBefore, time, numCandlesAfter, new ITickBarLiveFeedListener() {

                @Override
                public void newPriceData(ITickBar bar) {
                    result.add((TickBarData)bar);
                }
            }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedTickBarSequence getEmptyDataSequence() {
        return EMPTY_SEQUENCE;
    }

    @Override
    protected BufferedTickBarSequence createDataSequence(TimedDataDescriptor dataDescriptor,
            TickBarData[] data, long startTime, long endTime, int extraNumBefore, int extraNumAfter,
            boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex) {
        BufferedTickBarSequence result = new BufferedTickBarSequence(dataDescriptor, startTime, endTime, data, extraNumBefore, extraNumAfter,
            latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
        return result;
    }

    @Override
    protected TickBarData[] createArray(int size) {
        return new TickBarData[size];
    }

    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        // Tick bars always report Period.TICK as their candle-based period, whatever period the
        // descriptor holds.
        return Period.TICK;
    }

    @Override
    protected TickBarData[] createArray(TickBarData data) {
        // Wraps a single bar in a one-element array.
        return new TickBarData[]{data};
    }
}
