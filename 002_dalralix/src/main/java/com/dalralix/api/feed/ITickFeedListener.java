package com.dalralix.api.feed;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;

/**
 * Receives the ticks of an instrument.
 */
public interface ITickFeedListener {

    void onTick(Instrument instrument, ITick tick);
}
