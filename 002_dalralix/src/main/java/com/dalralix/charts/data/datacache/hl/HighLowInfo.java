/*
 * Carries one snapshot of an instrument's current and previous ask and bid candles from
 * HighLowManager to its listeners. The manager passes clones of its live candles, which it keeps
 * changing as ticks arrive.
 */
package com.dalralix.charts.data.datacache.hl;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.CandleData;

/**
 * The current and the previous candles, ask and bid, of an instrument for a period.
 */
public class HighLowInfo {

    private final Instrument instrument;
    /**
     * Ask and bid candles of the period in progress. The previous pair below belongs to the period
     * before it.
     */
    private final CandleData currentAskCandle;
    private final CandleData currentBidCandle;
    private final CandleData previousAskCandle;
    private final CandleData previousBidCandle;

    public HighLowInfo(Instrument instrument, CandleData currentAskCandle, CandleData currentBidCandle, CandleData previousAskCandle,
            CandleData previousBidCandle) {
        this.instrument = instrument;
        this.currentAskCandle = currentAskCandle;
        this.currentBidCandle = currentBidCandle;
        this.previousAskCandle = previousAskCandle;
        this.previousBidCandle = previousBidCandle;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public CandleData getCurrentAskCandle() {
        return currentAskCandle;
    }

    public CandleData getCurrentBidCandle() {
        return currentBidCandle;
    }

    public CandleData getPreviousAskCandle() {
        return previousAskCandle;
    }

    public CandleData getPreviousBidCandle() {
        return previousBidCandle;
    }
}
