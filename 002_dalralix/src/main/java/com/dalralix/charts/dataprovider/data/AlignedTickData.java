package com.dalralix.charts.dataprovider.data;

import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticks of one alignment period (one second on tick charts) together with the ask and bid
 * candles of that period. Its time is the period start, its prices and volumes those of the last
 * tick; an entry with no ticks is a flat one that repeats the previous close.
 */
public class AlignedTickData extends TickData {

    private CandleData askCandle;
    private CandleData bidCandle;
    private List<TickData> ticks;

    public AlignedTickData(CandleData askCandle, CandleData bidCandle) {
        super((askCandle != null ? askCandle : bidCandle).getTime(),
                askCandle != null ? askCandle.close : bidCandle.close,
                bidCandle != null ? bidCandle.close : askCandle.close, 0, 0);
        this.askCandle = askCandle;
        this.bidCandle = bidCandle;
    }

    public AlignedTickData(TickData tick, Period period) {
        super(DataCacheUtils.getCandleStartFast(period, tick.getTime()), tick.ask, tick.bid, tick.askVol, tick.bidVol);
        this.askCandle = new CandleData(time, tick.ask, tick.ask, tick.ask, tick.ask, tick.askVol);
        this.bidCandle = new CandleData(time, tick.bid, tick.bid, tick.bid, tick.bid, tick.bidVol);
        this.ticks = new ArrayList<>();
        this.ticks.add(tick);
    }

    /**
     * Adds a tick of this entry's period to its candles and its tick list.
     */
    public void addTick(TickData tick, Period period) {
        if (ticks == null) {
            ticks = new ArrayList<>();
            // a flat entry takes the prices of its first tick
            askCandle = new CandleData(time, tick.ask, tick.ask, tick.ask, tick.ask, 0);
            bidCandle = new CandleData(time, tick.bid, tick.bid, tick.bid, tick.bid, 0);
        } else {
            add(askCandle, tick.ask, tick.askVol);
            add(bidCandle, tick.bid, tick.bidVol);
            ticks.add(tick);
            setLastTick(tick);
            return;
        }
        askCandle.vol += tick.askVol;
        bidCandle.vol += tick.bidVol;
        ticks.add(tick);
        setLastTick(tick);
    }

    public void addTicks(List<TickData> ticks, Period period) {
        for (TickData tick : ticks) {
            addTick(tick, period);
        }
    }

    private static void add(CandleData candle, double price, double volume) {
        candle.close = price;
        candle.low = Math.min(candle.low, price);
        candle.high = Math.max(candle.high, price);
        candle.vol += volume;
    }

    private void setLastTick(TickData tick) {
        ask = tick.ask;
        bid = tick.bid;
        askVol = tick.askVol;
        bidVol = tick.bidVol;
    }

    public CandleData getAskCandle() {
        return askCandle;
    }

    public CandleData getBidCandle() {
        return bidCandle;
    }

    /**
     * @return the ask candle, or the bid candle when there is no ask one
     */
    public CandleData getAskOrBidCandle() {
        return askCandle != null ? askCandle : bidCandle;
    }

    public boolean hasTicks() {
        return ticks != null && !ticks.isEmpty();
    }

    /**
     * @return the ticks of the period in time order, null for a flat entry
     */
    public List<TickData> getTicks() {
        return ticks;
    }

    @Override
    public AlignedTickData clone() {
        AlignedTickData clone = (AlignedTickData) super.clone();
        clone.askCandle = askCandle == null ? null : askCandle.clone();
        clone.bidCandle = bidCandle == null ? null : bidCandle.clone();
        clone.ticks = ticks == null ? null : new ArrayList<>(ticks);
        return clone;
    }
}
