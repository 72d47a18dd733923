package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.feed.ITickBar;

/**
 * Listener with an empty newPriceData, for subclasses that override it.
 */
public abstract class TickBarLiveFeedAdapter implements ITickBarLiveFeedListener {

    @Override
    public void newPriceData(ITickBar bar) {
    }
}
