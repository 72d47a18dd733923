package com.dalralix.charts.data.datacache.customticks.candletoticks;

import com.dalralix.charts.data.datacache.TickData;

/**
 * Makes the ticks that stand for a candle, in time order within the candle; ask and bid are the
 * candle's price.
 */
public interface ICandleToTicksConverter {

    TickData[] splitCandle(long time, double open, double high, double low, double close, double volume);
}
