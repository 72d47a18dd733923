package com.dalralix.charts.data.datacache.change;

/**
 * Told when the cached data of an instrument it follows has changed, so what was loaded from it
 * must be loaded again.
 */
public interface ICacheChangeListener {

    void cacheChanged();
}
