/*
 * Supplies point-and-figure columns to a buffered chart provider. A PointAndFigureFeedDescriptor
 * built from seven values of the TimedDataDescriptor addresses the feed for in-progress reads,
 * live subscriptions and batched history loads. Three adapter-based listener fields route live
 * columns to the inherited inProgressDataChanged and inProgressDataFinished. History columns are
 * collected into the pending cache request's result list.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureLiveFeedAdapter;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

public class BufferedPointAndFigureProvider extends AbstractBufferedPriceRangeDataProvider<PointAndFigureData, BufferedPointAndFigureSequence> {

    /**
     * Shared per provider: getEmptyDataSequence hands out this one instance rather than allocating
     * a new one.
     */
    private final BufferedPointAndFigureSequence EMPTY_DATA_SEQUENCE = new BufferedPointAndFigureSequence();

    /**
     * Built on PointAndFigureLiveFeedAdapter, so only newPriceData is overridden; it receives
     * finished columns through the notification listener added in addInProgressDataListeners.
     */
    private IPointAndFigureLiveFeedListener formedBarListener = new PointAndFigureLiveFeedAdapter() {
        @Override
        public void newPriceData(IPointAndFigure pointAndFigure) {
            inProgressDataFinished((PointAndFigureData) pointAndFigure);
        }
    };
    /**
     * Forwards each update of the column still forming; removal later matches it by
     * DataType.POINT_AND_FIGURE.
     */
    private IPointAndFigureLiveFeedListener inProgressBarListener = new PointAndFigureLiveFeedAdapter() {
        @Override
        public void newPriceData(IPointAndFigure pointAndFigure) {
            inProgressDataChanged((PointAndFigureData) pointAndFigure);
        }
    };

    /**
     * Runs on the first answer after registration. It closes the loading state first and then
     * returns on null, so an absent column still ends loading without reaching the cast.
     */
    private IPointAndFigureLiveFeedListener inProgressBarFirstLoadListener = new PointAndFigureLiveFeedAdapter() {
        @Override
        public void newPriceData(IPointAndFigure pointAndFigure) {
            fireLoadingFinished();
            if (pointAndFigure == null) {
                return;
            }
            // History is requested only while the main buffer is empty; once the buffer holds
            // data, the live column is just forwarded.
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }
            inProgressDataChanged((PointAndFigureData) pointAndFigure);
        }
    };

    public BufferedPointAndFigureProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfDatas, Long lastTime,
                    IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
    }

    /**
     * The load flag chooses between getOrLoadInProgress, which may load and reports to its own new
     * PercentLoadingProgressListenerImpl, and a plain getInProgress read.
     */
    @Override
    public PointAndFigureData doGetInProgressData(boolean load) {
        // Uses the same seven values, in the same order, as the descriptors in
        // addInProgressDataListeners and performDataLoad, so all three address one feed.
        ITailoredFeedDescriptor<IPointAndFigure> descriptor = new PointAndFigureFeedDescriptor(
                        dataDescriptor.getInstrument(), dataDescriptor.getPriceRange(),
                        dataDescriptor.getReversalAmount(), dataDescriptor.getOfferSide(),
                        dataDescriptor.getTimeSession(), dataDescriptor.getCalculationMethod(),
                        dataDescriptor.getPeriod());
        PointAndFigureData result;
        if (load) {
            result = (PointAndFigureData) feedDataProvider.getIntraperiodBarsGenerator().getOrLoadInProgress(descriptor,
                            new PercentLoadingProgressListenerImpl());
        } else {
            result = (PointAndFigureData) feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }
        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Signalled before the listeners are added, so the first-load listener's
        // fireLoadingFinished follows it even if the callback comes during registration.
        fireLoadingStarted();
        ITailoredFeedDescriptor<IPointAndFigure> descriptor = new PointAndFigureFeedDescriptor(
                        dataDescriptor.getInstrument(), dataDescriptor.getPriceRange(),
                        dataDescriptor.getReversalAmount(), dataDescriptor.getOfferSide(),
                        dataDescriptor.getTimeSession(), dataDescriptor.getCalculationMethod(),
                        dataDescriptor.getPeriod());
        // The percent listener wraps currentDataCacheLoadingProgressListener, so first-load
        // progress is reported to whichever cache request is current at registration.
        feedDataProvider.getIntraperiodBarsGenerator()
                .addInProgressListener(descriptor, inProgressBarListener, inProgressBarFirstLoadListener,
                                createPercentListener(currentDataCacheLoadingProgressListener));
        feedDataProvider.getIntraperiodBarsGenerator().addNotificationListener(descriptor, formedBarListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.POINT_AND_FIGURE,
                        inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.POINT_AND_FIGURE,
                        formedBarListener);
    }

    /**
     * Hands back a clone, never the instance passed in.
     */
    @Override
    protected PointAndFigureData copy(PointAndFigureData data) {
        return data.clone();
    }

    /**
     * Implements IPointAndFigureLiveFeedListener directly rather than through the adapter. Each
     * column reported by loadPointAndFigureData is appended to the request's result list, and
     * progress goes through a percent listener built from the same cache listener.
     */
    @Override
    protected void performDataLoad(int numBefore, long time, int numAfter,
                    final TimedDataCacheLoadingProgressListener<PointAndFigureData, TimedDataCacheRequest<PointAndFigureData>> dataCacheLoadingProgressListener)
                    throws Throwable {
        final List<PointAndFigureData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider.getPriceAggregationDataProvider().loadPointAndFigureData(
                        new PointAndFigureFeedDescriptor(dataDescriptor.getInstrument(), dataDescriptor.getPriceRange(),
                                        dataDescriptor.getReversalAmount(), dataDescriptor.getOfferSide(),
                                        dataDescriptor.getTimeSession(), dataDescriptor.getCalculationMethod(),
                                        dataDescriptor.getPeriod()), numBefore, time, numAfter,
                        new IPointAndFigureLiveFeedListener() {

                            @Override
                            public void newPriceData(IPointAndFigure pointAndFigure) {
                                result.add((PointAndFigureData) pointAndFigure);
                            }
                        }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedPointAndFigureSequence getEmptyDataSequence() {
        return EMPTY_DATA_SEQUENCE;
    }

    @Override
    protected BufferedPointAndFigureSequence createDataSequence(TimedDataDescriptor dataDescriptor, PointAndFigureData[] data, long from,
                    long to, int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex,
                    int dataLocationToIndex) {
        return new BufferedPointAndFigureSequence(dataDescriptor, from, to, data, numExtraBefore, numExtraAfter,
                                latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

    @Override
    protected PointAndFigureData[] createArray(int size) {
        return new PointAndFigureData[size];
    }

    @Override
    protected PointAndFigureData[] createArray(PointAndFigureData data) {
        return new PointAndFigureData[] {data};
    }

    /**
     * The time session is used as the candle period, matching the session value placed in each
     * descriptor.
     */
    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        return dataDescriptor.getTimeSession();
    }

}
