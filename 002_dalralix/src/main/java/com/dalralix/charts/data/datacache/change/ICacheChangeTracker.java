package com.dalralix.charts.data.datacache.change;

import com.dalralix.api.Instrument;

/**
 * Keeps the listeners that follow the cached data of instruments.
 */
public interface ICacheChangeTracker {

    void addCacheChangeListener(Instrument instrument, ICacheChangeListener listener);

    void removeCacheChangeListener(Instrument instrument, ICacheChangeListener listener);
}
