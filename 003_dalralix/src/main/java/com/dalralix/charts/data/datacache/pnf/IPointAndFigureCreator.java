/*
 * Declares the creator type for point-and-figure data. It binds the generic price-aggregation
 * creator to point-and-figure bars built from tick data, with point-and-figure live-feed listeners
 * and tailored feed descriptors.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;

public interface IPointAndFigureCreator extends IPriceAggregationCreator<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>>{

}
