/*
 * Describes the raw tick feed of one instrument. The caller chooses only the instrument; period
 * and offer side are fixed to Period.TICK and BID in the superclass call.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Feed of the ticks of one instrument.
 */
public class TicksFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<ITick> {

    public TicksFeedDescriptor(Instrument instrument) {
        super(DataType.TICKS, instrument, Period.TICK, OfferSide.BID);
    }
}
