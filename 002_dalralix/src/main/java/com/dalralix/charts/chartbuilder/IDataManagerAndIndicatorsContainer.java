package com.dalralix.charts.chartbuilder;

/**
 * A chart's data seen by an indicator's settings: the range of values of an indicator shown now.
 */
public interface IDataManagerAndIndicatorsContainer {

    /**
     * @return the highest value of the indicator's outputs shown, or NaN when unknown
     */
    double getMaxPriceFor(int indicatorId);

    /**
     * @return the lowest value of the indicator's outputs shown, or NaN when unknown
     */
    double getMinPriceFor(int indicatorId);
}
