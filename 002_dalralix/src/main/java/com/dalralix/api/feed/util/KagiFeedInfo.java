/*
 * Kagi feed description by financial instrument, filled by one constructor through FeedInfo's
 * setters; each optional parameter passes through ValidateParameters first.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Kagi feed by financial instrument; the turnaround amount is kept as the price range.
 */
@Deprecated
public class KagiFeedInfo extends FeedInfo implements ITailoredFeedInfo<IKagi> {

    public KagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, PriceRange turnaroundAmount,
            Period timeSession, CreationPoint creationPoint, Period basePeriod) {
        // FeedInfo's no-argument constructor has already left every field null, so reversal
        // amount, tick bar size, filter and line break lookback stay null.
        setDataType(DataType.KAGI);
        setFinancialInstrument(financialInstrument);
        setOfferSide(offerSide);
        setPriceRange(ValidateParameters.validateTurnaroundAmount(turnaroundAmount));
        setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        // The validated base period goes into the period field.
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        // Always ALL_TICKS, so the interpolate-from period resolves to TICK.
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
