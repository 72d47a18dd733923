package com.dalralix.api.feed;

/**
 * A renko brick.
 */
public interface IRenkoBar extends IPriceAggregationBar {
}
