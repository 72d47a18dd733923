package com.dalralix.charts.data.datacache.intraperiod;

/**
 * Tells a waiting job whether it still has to go on.
 */
public interface IWaitable {

    boolean mustWait();
}
