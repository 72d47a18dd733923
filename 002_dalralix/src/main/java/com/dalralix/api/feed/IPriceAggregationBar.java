package com.dalralix.api.feed;

import com.dalralix.api.IBar;

/**
 * A bar aggregated by price rather than by time: it spans from its time to its end time and is
 * formed from a number of base elements (ticks or candles).
 */
public interface IPriceAggregationBar extends IBar {

    long getEndTime();

    long getFormedElementsCount();
}
