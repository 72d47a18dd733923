package com.dalralix.api;

/**
 * Receives the ticks or bars of a history read, in time order.
 */
public interface LoadingDataListener {

    void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol);

    void newBar(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
            double high, double vol);
}
