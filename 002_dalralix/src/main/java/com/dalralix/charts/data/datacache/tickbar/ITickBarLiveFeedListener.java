/*
 * Narrows the price aggregation listener to tick bars, so newPriceData receives an ITickBar
 * directly.
 */
package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * Receives tick bars.
 */
public interface ITickBarLiveFeedListener extends IPriceAggregationLiveFeedListener<ITickBar> {

    @Override
    void newPriceData(ITickBar bar);
}
