package com.dalralix.api.feed.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;

/**
 * Tick bars of one instrument and offer side.
 */
public class TickBarFeedDescriptor implements ITailoredFeedDescriptor<ITickBar> {

    private final Instrument instrument;
    private final TickBarSize tickBarSize;
    private final OfferSide offerSide;

    public TickBarFeedDescriptor(Instrument instrument, TickBarSize tickBarSize, OfferSide offerSide) {
        this.instrument = instrument;
        this.tickBarSize = tickBarSize;
        this.offerSide = offerSide;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public TickBarSize getTickBarSize() {
        return tickBarSize;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }
}
