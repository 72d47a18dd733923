/*
 * Fills a FeedInfo for range bars of a financial instrument. The data type is fixed to
 * PRICE_RANGE_AGGREGATION and the base period is validated through ValidateParameters. The price
 * range, offer side and interpolation descriptor are stored exactly as given.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Range bar feed by financial instrument.
 */
@Deprecated
public class RangeBarFeedInfo extends FeedInfo implements ITailoredFeedInfo<IRangeBar> {

    public RangeBarFeedInfo(IFinancialInstrument financialInstrument, PriceRange priceRange, OfferSide offerSide,
            Period basePeriod, DataInterpolationDescriptor interpolationDescriptor) {
        setDataType(DataType.PRICE_RANGE_AGGREGATION);
        setFinancialInstrument(financialInstrument);
        setPriceRange(priceRange);
        setOfferSide(offerSide);
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        setDataInterpolationDescriptor(interpolationDescriptor);
    }
}
