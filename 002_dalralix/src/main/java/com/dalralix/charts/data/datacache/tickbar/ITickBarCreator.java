package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;

/**
 * Builds tick bars from ticks.
 */
public interface ITickBarCreator extends IPriceAggregationCreator<ITickBar, TickData, ITickBarLiveFeedListener, ITailoredFeedDescriptor<ITickBar>> {
}
