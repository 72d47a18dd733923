package com.dalralix.charts.data.datacache.pnf;

/**
 * Empty callback so subclasses override only what they need.
 */
public abstract class PointAndFigureLiveFeedAdapter implements IPointAndFigureLiveFeedListener {
    @Override
    public void newPriceData(PointAndFigureData pointAndFigure) {
    }

}
