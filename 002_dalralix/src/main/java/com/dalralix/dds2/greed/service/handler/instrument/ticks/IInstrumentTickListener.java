package com.dalralix.dds2.greed.service.handler.instrument.ticks;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;

/**
 * Ticks arrive on the Swing event thread, filtered by identity against getListenedInstrument().
 */
public interface IInstrumentTickListener {

    /**
     * @param instrument instrument for which the tick was received
     * @param tick actual tick
     */
    void onTickReceived(Instrument instrument, ITick tick);

    /**
     * @return instrument to listens to, if returns null, listens to all instruments
     */
    Instrument getListenedInstrument();

}
