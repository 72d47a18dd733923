package com.dalralix.api.feed;

/**
 * A bar whose high and low lie at most a fixed price range apart; its time is the time of its
 * first tick.
 */
public interface IRangeBar extends IPriceAggregationBar {

}
