/*
 * Callback for one candle of a given instrument, period and offer side, with time, prices and
 * volume passed as separate values.
 */
package com.dalralix.charts.data.datacache.listener;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;

/**
 * Receives candles of one offer side.
 */
public interface CandleFeedListener {

    void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol);
}
