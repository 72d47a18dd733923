/*
 * Binds the generic in-progress load action to tick bars, the tick bar live feed listener and a
 * tailored tick bar descriptor. The base leaves open how the bars before a time are fetched; this
 * class hands that load to the price aggregation data provider, which feeds bars and progress to
 * the given listeners.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the tick bars up to now.
 */
public class PALoadInProgressTickBarAction extends PAAbstractLoadInProgressAction<ITickBar, ITickBarLiveFeedListener, ITailoredFeedDescriptor<ITickBar>> {

    /**
     * Every argument goes to the base unchanged, and a DataCacheException from it propagates.
     */
    public PALoadInProgressTickBarAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<ITickBar> feedDescriptor,
            boolean loadUncompletedLastBasePeriodBars, int version, ITickBarLiveFeedListener inProgressBarListener,
            IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, feedDescriptor, loadUncompletedLastBasePeriodBars, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            ITickBarLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Synchronous load through the provider for the base's descriptor, reporting to the
        // listener and the progress listener passed in.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
