/*
 * Creators call its one method with each completed bar.
 */
package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.feed.IPriceAggregationBar;

/**
 * Receives price-aggregated bars.
 */
public interface IPriceAggregationLiveFeedListener<D extends IPriceAggregationBar> {

    void newPriceData(D data);
}
