/*
 * Listens to live ticks for point-and-figure building. Each incoming tick is stored as TickData in
 * the collection inherited from the price-aggregation base class. The base class and the creator
 * turn those collected ticks into columns.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.Instrument;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationLiveFeedListener;

public class TickLiveFeedListenerForPointAndFigure extends AbstractPriceAggregationLiveFeedListener<PointAndFigureData, TickData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator> {

    public TickLiveFeedListenerForPointAndFigure(IPointAndFigureCreator creator, DataInterpolationDescriptor interpolationDescriptor) {
        super(creator, interpolationDescriptor);
    }
    /**
     * The extra lastPossibleTime is passed unchanged to the base class.
     */
    public TickLiveFeedListenerForPointAndFigure(IPointAndFigureCreator creator, DataInterpolationDescriptor interpolationDescriptor, long lastPossibleTime) {
        super(creator, interpolationDescriptor, lastPossibleTime);
    }
    @Override
    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        // Only time, prices and volumes are kept. The instrument argument is not stored with the
        // tick.
        collectedDatas.add(new TickData(time, ask, bid, askVol, bidVol));
    }

}
