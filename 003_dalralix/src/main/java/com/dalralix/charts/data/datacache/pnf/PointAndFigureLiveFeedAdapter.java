/*
 * Gives an abstract base whose newPriceData does nothing. Subclasses override it only when they
 * need it.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.feed.IPointAndFigure;

public abstract class PointAndFigureLiveFeedAdapter implements IPointAndFigureLiveFeedListener {
    @Override
    public void newPriceData(IPointAndFigure pointAndFigure) {
    }

}
