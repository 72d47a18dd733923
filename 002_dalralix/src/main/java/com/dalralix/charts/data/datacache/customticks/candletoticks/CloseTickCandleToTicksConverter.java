/*
 * Turns a candle into one tick at its close price. Ask and bid are both the close, and both
 * volumes carry the full candle volume.
 */
package com.dalralix.charts.data.datacache.customticks.candletoticks;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;

/**
 * One tick at the candle's close, at its last millisecond.
 */
public class CloseTickCandleToTicksConverter implements ICandleToTicksConverter {

    private final Period period;

    public CloseTickCandleToTicksConverter(Instrument instrument, OfferSide offerSide, Period period) {
        this.period = period;
    }

    @Override
    public TickData[] splitCandle(long time, double open, double high, double low, double close, double volume) {
        // The candle's last millisecond. For example, a one-minute candle at 60000 has its next
        // start at 120000, so the tick is placed at 119999.
        long end = DataCacheUtils.getNextCandleStartFast(period, time) - 1;
        return new TickData[] {new TickData(end, close, close, volume, volume)};
    }
}
