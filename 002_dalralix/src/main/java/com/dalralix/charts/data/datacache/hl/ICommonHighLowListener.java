package com.dalralix.charts.data.datacache.hl;

/**
 * Told when the high or low of an instrument's current candle changes.
 */
public interface ICommonHighLowListener {

    void highLowInfoUpdated(HighLowInfo highLowInfo);
}
