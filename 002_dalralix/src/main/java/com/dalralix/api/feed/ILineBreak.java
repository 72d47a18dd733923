package com.dalralix.api.feed;

/**
 * A line of a line break chart.
 */
public interface ILineBreak extends IPriceAggregationBar {

    Boolean isRising();

    Double getWickPrice();

    Double getTurnaroundPrice();
}
