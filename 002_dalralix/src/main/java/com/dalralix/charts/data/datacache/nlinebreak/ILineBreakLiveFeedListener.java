/*
 * Narrows the price-aggregation live listener to line-break bars by redeclaring newPriceData with
 * the ILineBreak type.
 */
package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public interface ILineBreakLiveFeedListener extends IPriceAggregationLiveFeedListener<ILineBreak> {

    @Override
    void newPriceData(ILineBreak nLineBreakData);
}
