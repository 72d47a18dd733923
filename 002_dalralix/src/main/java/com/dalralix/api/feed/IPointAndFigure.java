package com.dalralix.api.feed;

/**
 * A point and figure column: rising (X) or falling (O).
 */
public interface IPointAndFigure extends IPriceAggregationBar {

    /**
     * @return true for a column of X, false for O, null when not known yet
     */
    Boolean isRising();
}
