package com.dalralix.charts.data.datacache.rangebar;

import com.dalralix.api.feed.IRangeBar;

/**
 * Listener with an empty newPriceData, for subclasses that override it.
 */
public abstract class PriceRangeLiveFeedAdapter implements IPriceRangeLiveFeedListener {

    @Override
    public void newPriceData(IRangeBar bar) {
    }
}
