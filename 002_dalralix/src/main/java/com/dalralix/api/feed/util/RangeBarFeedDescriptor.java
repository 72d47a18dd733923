package com.dalralix.api.feed.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Range bars of one instrument and offer side.
 */
public class RangeBarFeedDescriptor implements ITailoredFeedDescriptor<IRangeBar> {

    private final Instrument instrument;
    private final PriceRange priceRange;
    private final OfferSide offerSide;

    public RangeBarFeedDescriptor(Instrument instrument, PriceRange priceRange, OfferSide offerSide) {
        this.instrument = instrument;
        this.priceRange = priceRange;
        this.offerSide = offerSide;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }
}
