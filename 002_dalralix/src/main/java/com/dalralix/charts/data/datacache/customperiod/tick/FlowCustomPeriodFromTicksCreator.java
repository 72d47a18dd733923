package com.dalralix.charts.data.datacache.customperiod.tick;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds the candles of a period from a flow of ticks, in time order. A candle is handed on when a
 * tick of a later candle arrives; the candles without ticks in between are handed on as flats at
 * the last close, unless the filter leaves them out.
 */
public class FlowCustomPeriodFromTicksCreator {

    private final Instrument instrument;
    private final OfferSide offerSide;
    private final Period period;
    private final Filter filter;
    private final boolean fireInProgressCandle;
    private final long startTime;
    private final IFilterManager filterManager;
    private final List<LiveFeedListener> listeners = new CopyOnWriteArrayList<>();

    private CandleData currentCandle;
    private double lastClose;

    /**
     * @param fireInProgressCandle whether the candle in progress is handed on after each tick too
     * @param startTime ticks before the candle of this time are skipped
     * @param candleInProgress the candle the creation goes on with, or null
     */
    public FlowCustomPeriodFromTicksCreator(Instrument instrument, OfferSide offerSide, Period period, Filter filter, boolean fireInProgressCandle,
            long startTime, CandleData candleInProgress, IFilterManager filterManager) {
        this.instrument = instrument;
        this.offerSide = offerSide;
        this.period = period;
        this.filter = filter;
        this.fireInProgressCandle = fireInProgressCandle;
        this.startTime = DataCacheUtils.getCandleStartFast(period, startTime);
        this.filterManager = filterManager;
        this.currentCandle = candleInProgress;
        if (candleInProgress != null) {
            lastClose = candleInProgress.close;
        }
    }

    public void addListener(LiveFeedListener listener) {
        listeners.add(listener);
    }

    /**
     * Adds the tick to its candle, handing on the candles it closes.
     */
    public void analyseTickData(TickData tick) {
        if (tick.getTime() < startTime) {
            return;
        }
        double price = OfferSide.ASK.equals(offerSide) ? tick.ask : tick.bid;
        double volume = OfferSide.ASK.equals(offerSide) ? tick.askVol : tick.bidVol;
        long candleStart = DataCacheUtils.getCandleStartFast(period, tick.getTime());
        closeCandlesBefore(candleStart);
        if (currentCandle == null) {
            currentCandle = new CandleData(candleStart, price, price, price, price, volume);
        } else {
            currentCandle.close = price;
            currentCandle.low = Math.min(currentCandle.low, price);
            currentCandle.high = Math.max(currentCandle.high, price);
            currentCandle.vol += volume;
        }
        lastClose = price;
        if (fireInProgressCandle) {
            fireCandle(currentCandle);
        }
    }

    /**
     * The tick only tells that time has come to its candle: the candles before it are handed on,
     * and no candle is started from it.
     */
    public void analyseLastFakeTick(TickData tick) {
        closeCandlesBefore(DataCacheUtils.getCandleStartFast(period, tick.getTime()));
    }

    private void closeCandlesBefore(long candleStart) {
        if (currentCandle == null || currentCandle.time >= candleStart) {
            return;
        }
        fireCandle(currentCandle);
        for (long time = DataCacheUtils.getNextCandleStartFast(period, currentCandle.time); time < candleStart;
                time = DataCacheUtils.getNextCandleStartFast(period, time)) {
            CandleData flat = new CandleData(time, lastClose, lastClose, lastClose, lastClose, 0);
            if (filterManager.matchedFilter(period, filter, flat)) {
                fireCandle(flat);
            }
        }
        currentCandle = null;
    }

    private void fireCandle(CandleData candle) {
        for (LiveFeedListener listener : listeners) {
            listener.newCandle(instrument, period, offerSide, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
        }
    }
}
