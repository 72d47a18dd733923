/*
 * Callback for a single tick of an instrument, with its time, ask and bid prices and volumes.
 */
package com.dalralix.charts.data.datacache.listener;

import com.dalralix.api.Instrument;

/**
 * Receives ticks.
 */
public interface TickFeedListener {

    void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol);
}
