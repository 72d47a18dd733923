package com.dalralix.charts.data.datacache.customperiod.candle;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.LiveFeedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Puts the candles of a desired period together from smaller candles in time order. A candle
 * starts with no prices when its first small candles are flat, and takes the prices of the first
 * small candle that is not.
 */
public abstract class CustomPeriodFromCandlesCreator {

    private final Instrument instrument;
    private final Period period;
    private final Period desiredPeriod;
    private final OfferSide offerSide;
    private final List<LiveFeedListener> listeners = new CopyOnWriteArrayList<>();

    private CandleData currentCandleDataUnderAnalysis;
    /**
     * The small candle the candle under analysis started with.
     */
    protected CandleData firstSmallCandle;

    /**
     * @param period the period the candles are handed on with
     * @param desiredPeriod the period the candles are aligned to
     */
    public CustomPeriodFromCandlesCreator(Instrument instrument, Period period, Period desiredPeriod, OfferSide offerSide) {
        this.instrument = instrument;
        this.period = period;
        this.desiredPeriod = desiredPeriod;
        this.offerSide = offerSide;
    }

    protected abstract void startNewCandleAnalysis(CandleData firstSmallCandle);

    /**
     * Adds the small candle to the candle under analysis; the last small candle of it also closes it.
     */
    protected void continueCurrentCandleAnalysis(CandleData candle, boolean lastSmallCandle) {
        CandleData current = currentCandleDataUnderAnalysis;
        if (!isFlat(candle)) {
            if (current.getOpen() == 0) {
                current.setOpen(candle.getOpen());
                current.setHigh(candle.getHigh());
                current.setLow(candle.getLow());
                current.setVolume(0);
            }
            current.setClose(candle.getClose());
            current.setHigh(Math.max(current.getHigh(), candle.getHigh()));
            current.setLow(Math.min(current.getLow(), candle.getLow()));
            current.setVolume(current.getVolume() + candle.getVolume());
        }
        if (lastSmallCandle) {
            closeCandle(current, candle);
        }
    }

    /**
     * A candle that got no prices from its small candles becomes a flat one at the price they were flat at.
     */
    protected void closeCandle(CandleData candle, CandleData lastSmallCandle) {
        if (candle.getOpen() == 0) {
            double price = firstSmallCandle != null ? firstSmallCandle.getClose() : lastSmallCandle.getOpen();
            candle.setOpen(price);
            candle.setClose(price);
            candle.setHigh(price);
            candle.setLow(price);
            candle.setVolume(0);
        }
    }

    /**
     * @return the candle under analysis, which no longer is
     */
    protected CandleData finishCurrentCandleAnalysis() {
        CandleData candle = currentCandleDataUnderAnalysis;
        currentCandleDataUnderAnalysis = null;
        firstSmallCandle = null;
        return candle;
    }

    protected void fireNewCandle(CandleData candle) {
        for (LiveFeedListener listener : listeners) {
            listener.newCandle(instrument, period, offerSide, candle.getTime(), candle.getOpen(), candle.getClose(), candle.getLow(),
                    candle.getHigh(), candle.getVolume());
        }
    }

    protected static boolean isFlat(CandleData candle) {
        return candle.isFlat();
    }

    public void addListener(LiveFeedListener listener) {
        listeners.add(listener);
    }

    public CandleData getCurrentCandleDataUnderAnalysis() {
        return currentCandleDataUnderAnalysis;
    }

    protected void setCurrentCandleDataUnderAnalysis(CandleData candle) {
        this.currentCandleDataUnderAnalysis = candle;
    }

    public Period getDesiredPeriod() {
        return desiredPeriod;
    }
}
