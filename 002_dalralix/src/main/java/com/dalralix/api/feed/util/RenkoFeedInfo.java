/*
 * Fills a FeedInfo for a renko feed of a financial instrument, applying the same
 * ValidateParameters checks for session, creation point and base period as the renko descriptor.
 * It takes no renko type, so none is set here, and the interpolation is fixed to ALL_TICKS.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Renko feed by financial instrument; the brick size is kept as the price range.
 */
@Deprecated
public class RenkoFeedInfo extends FeedInfo implements ITailoredFeedInfo<IRenkoBar> {

    public RenkoFeedInfo(IFinancialInstrument financialInstrument, PriceRange brickSize, OfferSide offerSide,
            Period timeSession, CreationPoint creationPoint, Period basePeriod) {
        setDataType(DataType.RENKO);
        setFinancialInstrument(financialInstrument);
        setPriceRange(brickSize);
        setOfferSide(offerSide);
        setTimeSession(ValidateParameters.validateRenkoSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
