package com.dalralix.api.feed;

/**
 * A bar of a fixed number of ticks; its time is the time of its first tick.
 */
public interface ITickBar extends IPriceAggregationBar {

}
