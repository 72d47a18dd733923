package com.dalralix.charts.data.datacache.customticks.candletoticks;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;

/**
 * Four ticks: the open at the candle's start, then the low and the high (the high first for a
 * falling candle) at a third and at two thirds of it, and the close at its last millisecond; the
 * volume is shared among them.
 */
public class FourTicksCandleToTicksConverter implements ICandleToTicksConverter {

    private final Period period;

    public FourTicksCandleToTicksConverter(Instrument instrument, OfferSide offerSide, Period period) {
        this.period = period;
    }

    @Override
    public TickData[] splitCandle(long time, double open, double high, double low, double close, double volume) {
        long length = DataCacheUtils.getNextCandleStartFast(period, time) - time;
        boolean rising = close >= open;
        double second = rising ? low : high;
        double third = rising ? high : low;
        double part = volume / 4;
        return new TickData[] {
                new TickData(time, open, open, part, part),
                new TickData(time + length / 3, second, second, part, part),
                new TickData(time + length * 2 / 3, third, third, part, part),
                new TickData(time + length - 1, close, close, part, part)};
    }
}
