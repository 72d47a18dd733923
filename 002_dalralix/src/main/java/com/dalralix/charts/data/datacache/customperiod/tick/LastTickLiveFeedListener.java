/*
 * Live-feed listener that keeps only the newest tick it receives and ignores candles. getLastTick
 * returns null until the first tick arrives.
 */
package com.dalralix.charts.data.datacache.customperiod.tick;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;

/**
 * Keeps the last of the ticks it is handed.
 */
public class LastTickLiveFeedListener implements LiveFeedListener {

    private TickData lastTick;

    @Override
    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        // Each call replaces the stored tick. The instrument is dropped, so ticks of different
        // instruments overwrite one another.
        lastTick = new TickData(time, ask, bid, askVol, bidVol);
    }

    @Override
    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high,
            double vol) {
    }

    public TickData getLastTick() {
        return lastTick;
    }
}
