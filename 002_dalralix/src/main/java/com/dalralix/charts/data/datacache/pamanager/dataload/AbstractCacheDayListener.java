package com.dalralix.charts.data.datacache.pamanager.dataload;

/**
 * Listener that collects the bars of one cache day and is reset before the next day.
 */
public abstract class AbstractCacheDayListener {

    public abstract void reset();
}
