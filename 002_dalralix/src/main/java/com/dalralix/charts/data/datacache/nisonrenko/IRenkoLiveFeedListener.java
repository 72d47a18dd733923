/*
 * Narrows the generic price aggregation listener to renko bricks, so newPriceData receives an
 * IRenkoBar.
 */
package com.dalralix.charts.data.datacache.nisonrenko;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * Receives renko bricks.
 */
public interface IRenkoLiveFeedListener extends IPriceAggregationLiveFeedListener<IRenkoBar> {

    @Override
    void newPriceData(IRenkoBar bar);
}
