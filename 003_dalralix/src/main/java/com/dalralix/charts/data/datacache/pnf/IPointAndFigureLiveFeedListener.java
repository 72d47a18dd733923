/*
 * Narrows the generic price-aggregation listener to point-and-figure bars, so each finished bar is
 * delivered through newPriceData.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public interface IPointAndFigureLiveFeedListener extends IPriceAggregationLiveFeedListener<IPointAndFigure>{
    void newPriceData(IPointAndFigure ios);
}
