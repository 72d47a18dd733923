package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.feed.IKagi;

/**
 * Listener with an empty newPriceData, for subclasses that override it.
 */
public abstract class KagiLiveFeedAdapter implements IKagiLiveFeedListener {

    @Override
    public void newPriceData(IKagi bar) {
    }
}
