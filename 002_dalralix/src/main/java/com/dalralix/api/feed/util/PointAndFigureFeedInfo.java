/*
 * Fills a FeedInfo for a point and figure feed keyed by a financial instrument rather than an
 * Instrument, setting each inherited field through its setter. Only the base period goes through
 * ValidateParameters. The interpolation descriptor is handed to its setter as given, with no
 * ALL_TICKS fallback as in the descriptor class.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Point and figure feed by financial instrument.
 */
@Deprecated
public class PointAndFigureFeedInfo extends FeedInfo implements ITailoredFeedInfo<IPointAndFigure> {

    public PointAndFigureFeedInfo(IFinancialInstrument financialInstrument, PriceRange boxSize,
            ReversalAmount reversalAmount, OfferSide offerSide, Period basePeriod,
            DataInterpolationDescriptor interpolationDescriptor) {
        setDataType(DataType.POINT_AND_FIGURE);
        setFinancialInstrument(financialInstrument);
        setPriceRange(boxSize);
        setReversalAmount(reversalAmount);
        setOfferSide(offerSide);
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        setDataInterpolationDescriptor(interpolationDescriptor);
    }
}
