/*
 * Point and figure form of the in-progress load. Unlike the kagi and line break forms, it lets the
 * caller choose whether uncompleted last base period bars are loaded. The load goes to the price
 * aggregation data provider with this action's point and figure descriptor.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

/**
 * Loads the last of the point and figure columns up to now.
 */
public class PALoadInProgressPointAndFigureAction extends PAAbstractLoadInProgressAction<IPointAndFigure, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>> {

    public PALoadInProgressPointAndFigureAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor,
            boolean loadUncompletedLastBasePeriodBars, int version, IPointAndFigureLiveFeedListener inProgressBarListener,
            IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        // The caller's flag is passed on unchanged, and PALoadClosestPointAndFigureAction passes
        // its own loadUncompletedLastBasePeriodBars through here.
        super(cacheManager, feedDescriptor, loadUncompletedLastBasePeriodBars, version, inProgressBarListener, loadingProgressListener);
    }

    @Override
    protected void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time,
            IPointAndFigureLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Passes the count and time from run, which are 1 and the load time, then 0, the listener
        // and the progress listener.
        priceAggregationDataProvider.loadDataSynched(getFeedDescriptor(), numBefore, time, 0, listener, progressListener);
    }
}
