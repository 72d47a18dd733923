/*
 * Binds the generic in-progress load action to range bars, their live feed listener and tailored
 * descriptor. It supplies the one step left open by the base: loading the bars before a time
 * through the price aggregation data provider, with bars and progress going straight to the
 * listeners passed in.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the range bars up to now.
 */
public class PALoadInProgressPriceRangeAction extends PAAbstractLoadInProgressAction<IRangeBar, IPriceRangeLiveFeedListener, ITailoredFeedDescriptor<IRangeBar>> {

    /**
     * Passes every argument to the base unchanged; a DataCacheException raised there reaches the
     * caller.
     */
    public PALoadInProgressPriceRangeAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IRangeBar> feedDescriptor,
            boolean loadUncompletedLastBasePeriodBars, int version, IPriceRangeLiveFeedListener inProgressBarListener,
            IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, feedDescriptor, loadUncompletedLastBasePeriodBars, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            IPriceRangeLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Blocking load for the descriptor held by the base. The provider itself calls the
        // listener and the progress listener.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
