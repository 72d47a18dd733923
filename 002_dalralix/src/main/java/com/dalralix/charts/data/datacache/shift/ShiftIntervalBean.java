/*
 * Holds one piece of a custom candle's interval: the period it is loaded in, its start and its
 * end, and the candles loaded for it. The period and start are fixed at construction, while the
 * end can be moved later through setTo.
 */
package com.dalralix.charts.data.datacache.shift;

import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;

import java.util.List;

/**
 * A part of a custom candle's interval loaded as candles of one period, with the candles loaded
 * for it.
 */
public class ShiftIntervalBean {

    private final Period period;
    private final long from;
    private long to;
    /**
     * Null until setCandles is called, so a reader must expect no list before loading has filled
     * it.
     */
    private List<CandleData> candles;

    public ShiftIntervalBean(Period period, long from, long to) {
        this.period = period;
        this.from = from;
        this.to = to;
    }

    public Period getPeriod() {
        return period;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public List<CandleData> getCandles() {
        return candles;
    }

    public void setCandles(List<CandleData> candles) {
        this.candles = candles;
    }

    @Override
    public String toString() {
        return "ShiftIntervalBean[" + period + ", " + from + " - " + to + "]";
    }
}
