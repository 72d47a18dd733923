/*
 * Builds a line break feed descriptor in its constructor, passing each optional parameter through
 * ValidateParameters; the validated base period becomes the descriptor's period.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Line break feed; unset parameters get the defaults of {@link ValidateParameters}.
 */
public class LineBreakFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<ILineBreak> {

    /**
     * Passes null for time session, creation point, lookback and base period, leaving every value
     * to ValidateParameters.
     */
    public LineBreakFeedDescriptor(Instrument instrument, OfferSide offerSide) {
        this(instrument, offerSide, null, null, null, null);
    }

    public LineBreakFeedDescriptor(Instrument instrument, OfferSide offerSide, Period timeSession,
            CreationPoint creationPoint, LineBreakLookback lookbackLines, Period basePeriod) {
        // Data type, instrument, validated base period and side go through the superclass
        // constructor, and the rest are set through setters afterwards.
        super(DataType.LINE_BREAK, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        setLineBreakLookback(ValidateParameters.validateLineBreakLookback(lookbackLines));
        // Fixed to ALL_TICKS whatever the arguments, so the interpolate-from period is always
        // TICK.
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
