/*
 * Supplies renko bars to the buffered price-range provider base, taking history from the price
 * aggregation provider and live updates from the intraperiod bars generator.
 * addInProgressDataListeners fires loading-started and registers three listeners: an in-progress
 * one, a first-load one and a notification one for formed bars. removeInProgressDataListeners
 * unregisters the in-progress and formed-bar listeners. Every feed descriptor is rebuilt from the
 * same TimedDataDescriptor fields, so history and live data target the same instrument, price
 * range, offer side, session, creation point, period and renko type.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

/**
 * Cached RENKO data provider lets you and real time updated provider (inner buffered) returns you
 * Period/offset specified renko bar collection. It operates like this:</br>
 * <ol>
 * <li>Only the data within specified buffer is stored so if you request data of more than max size only the tail is stored.</li>
 * <li>Most recent renko is periodically or lazily loaded</li>
 * </ol>
 */
public class BufferedRenkoProvider extends AbstractBufferedPriceRangeDataProvider<RenkoData, BufferedRenkoSequence> {

    /**
     * One static empty sequence, shared by every instance, is what getEmptyDataSequence returns.
     */
    private static final BufferedRenkoSequence EMPTY_SEQUENCE = new BufferedRenkoSequence();

    /**
     * Receives bars the generator reports as formed and hands each to inProgressDataFinished as a
     * RenkoData.
     */
    private IRenkoLiveFeedListener formedBarListener = new IRenkoLiveFeedListener() {

        @Override
        public void newPriceData(IRenkoBar bar) {
            inProgressDataFinished((RenkoData)bar);
        }
    };

    private IRenkoLiveFeedListener inProgressBarListener = new IRenkoLiveFeedListener() {

        @Override
        public void newPriceData(IRenkoBar bar) {
            // Null in-progress updates are dropped, so inProgressDataChanged only sees real bars.
            if (bar != null) {
                inProgressDataChanged((RenkoData)bar);
            }
        }
    };

    /**
     * Handles the first in-progress callback after registration, ending the loading state started
     * in addInProgressDataListeners.
     */
    private IRenkoLiveFeedListener inProgressBarFirstLoadListener = new IRenkoLiveFeedListener() {

        @Override
        public void newPriceData(IRenkoBar bar) {
            // in case of first callback it must always be called - see #inProgressDataChanged
            fireLoadingFinished();

            // if there was nothing in main buffer
            // so also first history request wasn't scheduled
            // both first and in progresss data present so now we can force history request
            if (bar == null) {
                // Loading-finished has already fired by this point, so a null first bar still ends
                // the loading state; only the history scheduling and the update are skipped.
                return;
            }

            // With an empty main buffer no history request was made earlier, so one is scheduled
            // now that live data exists.
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }
            // The bar is applied after any history request is scheduled.
            inProgressDataChanged((RenkoData)bar);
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
    public BufferedRenkoProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfItems, Long lastTimeStored, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfItems, lastTimeStored, feedDataProvider, cacheChangeTracker);
    }

    @Override
    public RenkoData doGetInProgressData(boolean waitAndTryToLoadIfNotExists) {
        // A new descriptor is built on each call, mirroring the one used for listeners and history
        // loads.
        ITailoredFeedDescriptor<IRenkoBar> descriptor = new RenkoFeedDescriptor(dataDescriptor.getInstrument(),
            dataDescriptor.getPriceRange(), dataDescriptor.getOfferSide(),
            dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(),
            dataDescriptor.getPeriod(), dataDescriptor.getRenkoType());
        RenkoData result;
        // When waiting is allowed, the last completed timed-session bar is fetched or loaded with
        // a fresh percent progress listener; otherwise the generator's getInProgress result is
        // returned as is.
        if (waitAndTryToLoadIfNotExists) {
            result =
                (RenkoData)feedDataProvider.getIntraperiodBarsGenerator().getOrLoadLastCompletedTimedSessionBar(descriptor,
                    new PercentLoadingProgressListenerImpl());
        } else {
            result = (RenkoData)feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }

        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Loading-started fires before registration, so the first-load listener's
        // fireLoadingFinished always follows it.
        fireLoadingStarted();

        ITailoredFeedDescriptor<IRenkoBar> descriptor = new RenkoFeedDescriptor(dataDescriptor.getInstrument(),
            dataDescriptor.getPriceRange(), dataDescriptor.getOfferSide(),
            dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(),
            dataDescriptor.getPeriod(), dataDescriptor.getRenkoType());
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
        // Removal is keyed by DataType.RENKO and the listener instance, not by the descriptor.
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.RENKO,
            inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.RENKO,
            formedBarListener);
    }

    @Override
    protected RenkoData copy(RenkoData data) {
        // Copies are made with RenkoData.clone.
        return data.clone();
    }

    @Override
    protected void performDataLoad(int numCandlesBefore, long time, int numCandlesAfter,
            final TimedDataCacheLoadingProgressListener<RenkoData, TimedDataCacheRequest<RenkoData>> dataCacheLoadingProgressListener)
            throws Throwable {
        // Loaded bars are appended to the request's own result list in the order the loader
        // delivers them.
        final List<RenkoData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider.getPriceAggregationDataProvider().loadRenkoData(
            new RenkoFeedDescriptor(dataDescriptor.getInstrument(),
                    dataDescriptor.getPriceRange(), dataDescriptor.getOfferSide(),
                    dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(),
                    dataDescriptor.getPeriod(), dataDescriptor.getRenkoType()), numCandlesBefore, time,
            numCandlesAfter,
            new IRenkoLiveFeedListener() {

                @Override
                public void newPriceData(IRenkoBar bar) {
                    result.add((RenkoData)bar);
                }
            }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedRenkoSequence getEmptyDataSequence() {
        return EMPTY_SEQUENCE;
    }

    @Override
    protected BufferedRenkoSequence createDataSequence(TimedDataDescriptor dataDescriptor, RenkoData[] data,
            long startTime, long endTime, int extraNumBefore, int extraNumAfter, boolean latestDataIncluded,
            int dataLocationFromIndex, int dataLocationToIndex) {
        BufferedRenkoSequence result = new BufferedRenkoSequence(dataDescriptor, startTime, endTime, data, extraNumBefore, extraNumAfter,
            latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
        return result;
    }

    @Override
    protected RenkoData[] createArray(int size) {
        return new RenkoData[size];
    }

    /**
     * Renko bars use the descriptor's time session as their candle-based period.
     */
    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        return dataDescriptor.getTimeSession();
    }

    @Override
    protected RenkoData[] createArray(RenkoData data) {
        // Wraps a single bar in a one-element array.
        return new RenkoData[]{data};
    }
}
