package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;

/**
 * Gives the price-aggregated bars in progress.
 */
public interface IIntraperiodBarsGenerator {

    /**
     * @return the bar in progress of a followed feed, or null
     */
    <D extends IPriceAggregationBar> D getInProgress(ITailoredFeedDescriptor<D> descriptor);

    /**
     * @return the bar in progress, or the last bar loaded up to now when the feed is not followed
     */
    <D extends IPriceAggregationBar> D getOrLoadInProgress(ITailoredFeedDescriptor<D> descriptor, IPercentLoadingProgressListener progressListener);

    /**
     * @return the last completed bar of a feed of a time session based type
     */
    <D extends IPriceAggregationBar> D getOrLoadLastCompletedTimedSessionBar(ITailoredFeedDescriptor<D> descriptor,
            IPercentLoadingProgressListener progressListener);
}
