/*
 * Describes a tick bar feed of one instrument and offer side, with the bar size given by
 * tickBarSize. The three-argument constructor passes a null base period, which leaves the stored
 * value to validateBasePeriod. Interpolation is fixed to ALL_TICKS.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;

/**
 * Tick bars of one instrument and offer side.
 */
public class TickBarFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<ITickBar> {

    public TickBarFeedDescriptor(Instrument instrument, TickBarSize tickBarSize, OfferSide offerSide) {
        this(instrument, tickBarSize, offerSide, null);
    }

    public TickBarFeedDescriptor(Instrument instrument, TickBarSize tickBarSize, OfferSide offerSide, Period basePeriod) {
        super(DataType.TICK_BAR, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        setTickBarSize(tickBarSize);
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
