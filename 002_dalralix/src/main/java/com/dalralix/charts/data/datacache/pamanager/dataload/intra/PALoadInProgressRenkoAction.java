/*
 * Binds the generic in-progress load action to renko bricks, the renko live feed listener and a
 * tailored renko descriptor. Its only own step is the load of bricks before a time, delegated to
 * the price aggregation data provider, which reports bricks and progress to the given listeners.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the renko bricks up to now.
 */
public class PALoadInProgressRenkoAction extends PAAbstractLoadInProgressAction<IRenkoBar, IRenkoLiveFeedListener, ITailoredFeedDescriptor<IRenkoBar>> {

    /**
     * Forwards all arguments to the base as they are; a DataCacheException from the base
     * propagates.
     */
    public PALoadInProgressRenkoAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor,
            boolean loadUncompletedLastBasePeriodBars, int version, IRenkoLiveFeedListener inProgressBarListener,
            IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, feedDescriptor, loadUncompletedLastBasePeriodBars, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            IRenkoLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Synchronous provider load using the descriptor kept by the base. Bricks and progress go
        // directly to the listener and progress listener.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
