/*
 * Supplies Kagi bars to a chart buffer, loading history from the price aggregation provider and
 * taking live bars from the intraperiod bars generator. Each call builds a new Kagi feed
 * descriptor from the same instrument, side, price range, session, creation point and period.
 * Three listeners feed the inherited in-progress handling: formed bars as finished data, updates
 * as changes, and a first-load callback. The first-load callback ends the loading state and may
 * schedule a history request.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;

import java.util.List;

public class BufferedKagiProvider extends AbstractBufferedPriceRangeDataProvider<KagiData, BufferedKagiSequence> {
    
    /**
     * Empty sequence returned by getEmptyDataSequence; each provider holds its own instance.
     */
    private final BufferedKagiSequence EMPTY_DATA_SEQUENCE = new BufferedKagiSequence();

    /**
     * Completed bars from the generator's notifications are passed on as finished in-progress
     * data.
     */
    private IKagiLiveFeedListener formedBarListener = new IKagiLiveFeedListener() {
        
        @Override
        public void newPriceData(IKagi nKagiData) {
            inProgressDataFinished((KagiData) nKagiData);
        }
    };
    
    private IKagiLiveFeedListener inProgressBarListener = new IKagiLiveFeedListener() {
        
        @Override
        public void newPriceData(IKagi nKagiData) {
            inProgressDataChanged((KagiData) nKagiData);
        }
    };

    /**
     * Registered as the first-load callback in addInProgressDataListeners. It ends the loading
     * state even when the bar is null, and only a non-null bar goes on.
     */
    private IKagiLiveFeedListener inProgressBarFirstLoadListener = new IKagiLiveFeedListener() {
        
        @Override
        public void newPriceData(IKagi nKagiData) {
            fireLoadingFinished();

            if (nKagiData == null) {
                return;
            }

            // With nothing buffered yet, history is requested here so earlier bars are loaded as
            // well as the live one.
            if (isMainBufferEmpty()) {
                tryToScheduleHistoryRequest();
            }

            inProgressDataChanged((KagiData) nKagiData);
        }
    };

    public BufferedKagiProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfDatas, Long lastTime, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
    }
    
    /**
     * With load set, getOrLoadInProgress may load the bar and reports to a fresh progress
     * listener. Without it, only the generator's current in-progress bar is asked for.
     */
    @Override
    public KagiData doGetInProgressData(boolean load) {
        ITailoredFeedDescriptor<IKagi> descriptor = new KagiFeedDescriptor(
                dataDescriptor.getInstrument(), dataDescriptor.getOfferSide(), dataDescriptor.getPriceRange(),
                dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(), dataDescriptor.getPeriod());
        
        KagiData result;
        if (load) {
            result = (KagiData) feedDataProvider.getIntraperiodBarsGenerator().getOrLoadInProgress(descriptor, new PercentLoadingProgressListenerImpl());
        } else {
            result = (KagiData) feedDataProvider.getIntraperiodBarsGenerator().getInProgress(descriptor);
        }
        
        return result;
    }

    @Override
    protected void addInProgressDataListeners() {
        // Loading is marked started before registering, and the first-load listener marks it
        // finished.
        fireLoadingStarted();
        
        ITailoredFeedDescriptor<IKagi> descriptor = new KagiFeedDescriptor(
                dataDescriptor.getInstrument(), dataDescriptor.getOfferSide(), dataDescriptor.getPriceRange(),
                dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(), dataDescriptor.getPeriod());
        // Load progress is reported through a percent listener built on the current data cache
        // loading listener.
        feedDataProvider.getIntraperiodBarsGenerator().addInProgressListener(descriptor, inProgressBarListener, inProgressBarFirstLoadListener, createPercentListener(currentDataCacheLoadingProgressListener));
        feedDataProvider.getIntraperiodBarsGenerator().addNotificationListener(descriptor, formedBarListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        // Removal is keyed by the Kagi data type and the listener instances, not by the descriptor
        // used when adding them.
        feedDataProvider.getIntraperiodBarsGenerator().removeInProgressListener(DataType.KAGI, inProgressBarListener);
        feedDataProvider.getIntraperiodBarsGenerator().removeNotificationListener(DataType.KAGI, formedBarListener);
    }

    
    @Override
    protected KagiData copy(KagiData data) {
        return data.clone();
    }

    /**
     * Each loaded bar is appended to the request's own result list, and progress goes to a percent
     * listener built on the given loading listener.
     */
    @Override
    protected void performDataLoad(int numBefore, long time, int numAfter, final TimedDataCacheLoadingProgressListener<KagiData, TimedDataCacheRequest<KagiData>> dataCacheLoadingProgressListener) throws Throwable {
        final List<KagiData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        feedDataProvider.getPriceAggregationDataProvider().loadKagiData(new KagiFeedDescriptor(
                dataDescriptor.getInstrument(), dataDescriptor.getOfferSide(), dataDescriptor.getPriceRange(),
                dataDescriptor.getTimeSession(), dataDescriptor.getCreationPoint(), dataDescriptor.getPeriod()),
                numBefore, time, numAfter, new IKagiLiveFeedListener() {
                    
                    @Override
                    public void newPriceData(IKagi kagiData) {
                        result.add((KagiData) kagiData);
                    }
                }, createPercentListener(dataCacheLoadingProgressListener));
    }

    @Override
    protected BufferedKagiSequence getEmptyDataSequence() {
        return EMPTY_DATA_SEQUENCE;
    }

    @Override
    protected BufferedKagiSequence createDataSequence(TimedDataDescriptor dataDescriptor, KagiData[] data, long from, long to, int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex) {
        return new BufferedKagiSequence(dataDescriptor, from, to, data, numExtraBefore, numExtraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

    @Override
    protected KagiData[] createArray(int size) {
        return new KagiData[size];
    }

    /**
     * Kagi bars are built from candles of the descriptor's time session period.
     */
    @Override
    protected Period getBarsBasedOnCandlesPeriod() {
        return dataDescriptor.getTimeSession();
    }

    @Override
    protected KagiData[] createArray(KagiData data) {
        return new KagiData[] { data };
    }
    
}
