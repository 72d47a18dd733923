package com.dalralix.dds2.greed.service.handler.instrument.ticks;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;

/**
 * Receives feed ticks as a LiveFeedListener and follows subscription changes as an
 * InstrumentListener. Listeners are expected to be added and removed on the EDT.
 */
public interface IInstrumentTickManager extends LiveFeedListener, InstrumentListener {

    /**
     * @param listener listener to add
     */
    void addListener(IInstrumentTickListener listener);

    /**
     * @param listener listener to remove
     */
    void removeListener(IInstrumentTickListener listener);

    /**
     * @param instrument instrument for which we need to find real tick info
     * @return instance of actual {@link ITick}, may return previously cached value
     */
    ITick getLastTick(Instrument instrument);

    /**
     * Clears all fields to avoid memory leaks
     */
    void dispose();
}
