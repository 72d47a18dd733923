/*
 * Feeds line-break bars into a buffered chart provider, building a LineBreakFeedDescriptor from
 * the TimedDataDescriptor to read the in-progress bar, subscribe to live updates and load history.
 * Live bars reach the inherited inProgressDataChanged and inProgressDataFinished through three
 * listener fields. History bars are appended to the result list of the cache request being served.
 * The other overrides supply typed arrays, sequences and copies.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

public class BufferedLineBreakProvider extends AbstractBufferedPriceRangeDataProvider<LineBreakData, BufferedLineBreakSequence> {

    /**
     * One empty sequence per provider instance, returned by getEmptyDataSequence on every call
     * instead of building a new one.
     */
    private final BufferedLineBreakSequence EMPTY_DATA_SEQUENCE = new BufferedLineBreakSequence();

    /**
     * Completed bars arrive here through the notification listener added in
     * addInProgressDataListeners; the cast assumes the generator delivers LineBreakData for
     * line-break descriptors.
     */
    private ILineBreakLiveFeedListener formedBarListener = new ILineBreakLiveFeedListener() {
        @Override
        public void newPriceData(ILineBreak nLineBreakData) {
            inProgressDataFinished((LineBreakData) nLineBreakData);
        }
    };

    private ILineBreakLiveFeedListener inProgressBarListener = new ILineBreakLiveFeedListener() {
        @Override
        public void newPriceData(ILineBreak nLineBreakData) {
            inProgressDataChanged((LineBreakData) nLineBreakData);
        }
    };

    /**
     * Handles the generator's first answer after registration. fireLoadingFinished runs before the
     * null check, so the loading state begun in addInProgressDataListeners is closed even when
     * there is no bar.
     */
    private ILineBreakLiveFeedListener inProgressBarFirstLoadListener = new ILineBreakLiveFeedListener() {
        @Override
        public void newPriceData(ILineBreak nLineBreakData) {
            fireLoadingFinished();
            // Null means nothing is in progress; returning here keeps null out of the cast, the
            // history request and inProgressDataChanged.
            if (nLineBreakData == null) {
                return;
            }
            // An empty main buffer means no history is held yet, so a history request is attempted
            // before the first live bar is passed on.
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }
            inProgressDataChanged((LineBreakData) nLineBreakData);
        }
    };

    public BufferedLineBreakProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfDatas, Long lastTime,
                    IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
    }

    /**
     * With load true, the generator's getOrLoadLastCompletedTimedSessionBar may load data,
     * reporting to a new PercentLoadingProgressListenerImpl rather than to the provider's current
     * progress listener; with load false, only getInProgress is read.
     */
    @Override
    public LineBreakData doGetInProgressData(boolean load) {
        // Built from the same six values as in addInProgressDataListeners and performDataLoad, so
        // reads, subscriptions and loads all address one feed.
        ITailoredFeedDescriptor<ILineBreak> descriptor = new LineBreakFeedDescriptor(dataDescriptor.getInstrument(),
                        dataDescriptor.getOfferSide(), dataDescriptor.getTimeSession(),
                        dataDescriptor.getCreationPoint(), dataDescriptor.getLineBreakLookback(),
                        dataDescriptor.getPeriod());
        LineBreakData result;
        if (load) {
            result = (LineBreakData) feedDataProvider.getIntraperiodBarsGenerator().getOrLoadLastCompletedTimedSessionBar(
                            descriptor, new PercentLoadingProgressListenerImpl());
        } else {
            result = (LineBreakData) feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }
        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Loading is flagged as started before registering, so the fireLoadingFinished from
        // inProgressBarFirstLoadListener follows it even if the generator answers during
        // registration.
        fireLoadingStarted();
        ITailoredFeedDescriptor<ILineBreak> descriptor = new LineBreakFeedDescriptor(dataDescriptor.getInstrument(),
                        dataDescriptor.getOfferSide(), dataDescriptor.getTimeSession(),
                        dataDescriptor.getCreationPoint(), dataDescriptor.getLineBreakLookback(),
                        dataDescriptor.getPeriod());
        feedDataProvider.getIntraperiodBarsGenerator()
                .addInProgressListener(descriptor, inProgressBarListener, inProgressBarFirstLoadListener,
                                createPercentListener(currentDataCacheLoadingProgressListener));
        feedDataProvider.getIntraperiodBarsGenerator().addNotificationListener(descriptor, formedBarListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        // Removal goes by DataType.LINE_BREAK and listener instance, not by the descriptor used to
        // register.
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.LINE_BREAK,
                        inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.LINE_BREAK, formedBarListener);
    }

    @Override
    protected LineBreakData copy(LineBreakData data) {
        return data.clone();
    }

    /**
     * loadNLineBreakData reports each bar to the anonymous listener, which appends it to the
     * request's result list. Progress goes to a percent listener wrapping the same cache listener,
     * and any Throwable propagates to the caller.
     */
    @Override
    protected void performDataLoad(int numBefore, long time, int numAfter, 
                    final TimedDataCacheLoadingProgressListener<LineBreakData, TimedDataCacheRequest<LineBreakData>> dataCacheLoadingProgressListener)
                    throws Throwable {
        // Captured by the callback, so bars land in the request's own list in the order they are
        // reported.
        final List<LineBreakData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider
                        .getPriceAggregationDataProvider()
                        .loadNLineBreakData(
                                        new LineBreakFeedDescriptor(dataDescriptor.getInstrument(), dataDescriptor
                                                        .getOfferSide(), dataDescriptor.getTimeSession(),
                                                        dataDescriptor.getCreationPoint(), dataDescriptor
                                                                        .getLineBreakLookback(), dataDescriptor.getPeriod()),
                                        numBefore, time, numAfter, new ILineBreakLiveFeedListener() {

                                                @Override
                                                public void newPriceData(ILineBreak nLineBreakData) {
                                                    result.add((LineBreakData) nLineBreakData);
                                                }
                                        }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedLineBreakSequence getEmptyDataSequence() {
        return EMPTY_DATA_SEQUENCE;
    }

    @Override
    protected BufferedLineBreakSequence createDataSequence(TimedDataDescriptor dataDescriptor, LineBreakData[] data, long from,
                    long to, int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex,
                    int dataLocationToIndex) {
        return new BufferedLineBreakSequence(dataDescriptor, from, to, data, numExtraBefore, numExtraAfter,
                                latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

    @Override
    protected LineBreakData[] createArray(int size) {
        return new LineBreakData[size];
    }

    /**
     * The time session serves as the candle period these bars are based on, as it does in each
     * descriptor above.
     */
    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        return dataDescriptor.getTimeSession();
    }

    @Override
    protected LineBreakData[] createArray(LineBreakData data) {
        return new LineBreakData[] {data};
    }

}
