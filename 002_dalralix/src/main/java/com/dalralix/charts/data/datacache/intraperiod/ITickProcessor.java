package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.charts.data.datacache.TickData;

/**
 * Takes ticks one by one.
 */
public interface ITickProcessor {

    void processTick(TickData tick);
}
