/*
 * Turns a candle into a single tick at the candle's start time. The tick's ask and bid are both
 * the open price, and the candle's volume is given as both the ask and the bid volume.
 */
package com.dalralix.charts.data.datacache.customticks.candletoticks;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.TickData;

/**
 * One tick at the candle's open, at its start.
 */
public class OpenTickCandleToTicksConverter implements ICandleToTicksConverter {

    public OpenTickCandleToTicksConverter(Instrument instrument, OfferSide offerSide) {
    }

    @Override
    public TickData[] splitCandle(long time, double open, double high, double low, double close, double volume) {
        return new TickData[] {new TickData(time, open, open, volume, volume)};
    }
}
