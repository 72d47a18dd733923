package com.dalralix.api.feed;

/**
 * A line of a kagi chart.
 */
public interface IKagi extends IPriceAggregationBar {

    Boolean isRising();

    Double getTurnaroundPrice();
}
