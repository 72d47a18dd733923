/*
 * Narrows the generic price-aggregation listener to kagi lines, which is the listener type
 * KagiCreator accepts.
 */
package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.feed.IKagi;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * Receives kagi lines.
 */
public interface IKagiLiveFeedListener extends IPriceAggregationLiveFeedListener<IKagi> {

    @Override
    void newPriceData(IKagi bar);
}
