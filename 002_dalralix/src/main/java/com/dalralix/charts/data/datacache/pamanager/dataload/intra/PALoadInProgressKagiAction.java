/*
 * Kagi form of the in-progress load. The constructor always turns on loading of uncompleted last
 * base period bars. The load itself goes through the price aggregation data provider with this
 * action's kagi descriptor.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the kagi lines up to now.
 */
public class PALoadInProgressKagiAction extends PAAbstractLoadInProgressAction<IKagi, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>> {

    public PALoadInProgressKagiAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IKagi> feedDescriptor, int version,
            IKagiLiveFeedListener inProgressBarListener, IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        // True is fixed here, so callers cannot turn off uncompleted last base period bars for
        // kagi.
        super(cacheManager, feedDescriptor, true, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Passes the count and time from run, which are 1 and the load time, then 0, the listener
        // and the progress listener.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
