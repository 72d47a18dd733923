/*
 * Line break feed description by financial instrument, filled by one constructor through
 * FeedInfo's setters after each optional parameter passes through ValidateParameters.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Line break feed by financial instrument.
 */
@Deprecated
public class LineBreakFeedInfo extends FeedInfo implements ITailoredFeedInfo<ILineBreak> {

    public LineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period timeSession,
            CreationPoint creationPoint, LineBreakLookback lookbackLines, Period basePeriod) {
        // Price range, reversal amount, tick bar size and filter are never set here and keep the
        // null that FeedInfo's no-argument constructor leaves.
        setDataType(DataType.LINE_BREAK);
        setFinancialInstrument(financialInstrument);
        setOfferSide(offerSide);
        setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        setLineBreakLookback(ValidateParameters.validateLineBreakLookback(lookbackLines));
        // The validated base period goes into the period field.
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        // Always ALL_TICKS, so the interpolate-from period resolves to TICK.
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
