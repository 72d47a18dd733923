/*
 * Extends the candle with a flag telling whether its period is over, so a finished candle and one
 * still in progress share a single type.
 */
package com.dalralix.charts.data.datacache;

/**
 * A candle that may still be forming: candleFormed tells whether its period is over.
 */
public class IntraPeriodCandleData extends CandleData {

    public boolean candleFormed;

    public IntraPeriodCandleData() {
    }

    public IntraPeriodCandleData(boolean candleFormed, long time, double open, double close, double low, double high, double vol) {
        super(time, open, close, low, high, vol);
        this.candleFormed = candleFormed;
    }

    public boolean isCandleFormed() {
        return candleFormed;
    }

    public void setCandleFormed(boolean candleFormed) {
        this.candleFormed = candleFormed;
    }

    @Override
    public IntraPeriodCandleData clone() {
        // The cast holds only if the superclass clone returns an object of the runtime class; the
        // flag is then copied with it.
        return (IntraPeriodCandleData) super.clone();
    }
}
