/*
 * Line break form of the in-progress load. The constructor always turns on loading of uncompleted
 * last base period bars. Each load goes to the price aggregation data provider with this action's
 * line break descriptor, listener and progress listener.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the line break lines up to now.
 */
public class PALoadInProgressLineBreakAction extends PAAbstractLoadInProgressAction<ILineBreak, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>> {

    public PALoadInProgressLineBreakAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, int version,
            ILineBreakLiveFeedListener inProgressBarListener, IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        // True is fixed here, so callers cannot turn off uncompleted last base period bars for
        // line break.
        super(cacheManager, feedDescriptor, true, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Passes the count and time from run, which are 1 and the load time, then 0, the listener
        // and the progress listener.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
