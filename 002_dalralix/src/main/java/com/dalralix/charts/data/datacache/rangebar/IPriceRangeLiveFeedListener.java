/*
 * Callback for range bars; the override narrows the generic newPriceData parameter to IRangeBar
 * for implementers.
 */
package com.dalralix.charts.data.datacache.rangebar;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * Receives range bars.
 */
public interface IPriceRangeLiveFeedListener extends IPriceAggregationLiveFeedListener<IRangeBar> {

    @Override
    void newPriceData(IRangeBar bar);
}
