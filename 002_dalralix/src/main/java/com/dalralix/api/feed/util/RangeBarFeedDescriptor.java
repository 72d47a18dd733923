/*
 * Describes a range bar feed for one instrument and offer side, where each bar spans the given
 * price range. The shorter constructors chain into the five-argument one, passing null for
 * whatever they omit. That constructor validates the base period before handing it to the
 * superclass with the PRICE_RANGE_AGGREGATION type.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Range bars of one instrument and offer side.
 */
public class RangeBarFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<IRangeBar> {

    public RangeBarFeedDescriptor(Instrument instrument, PriceRange priceRange, OfferSide offerSide) {
        this(instrument, priceRange, offerSide, null, null);
    }

    public RangeBarFeedDescriptor(Instrument instrument, PriceRange priceRange, OfferSide offerSide, Period basePeriod) {
        this(instrument, priceRange, offerSide, basePeriod, null);
    }

    public RangeBarFeedDescriptor(Instrument instrument, PriceRange priceRange, OfferSide offerSide, Period basePeriod,
            DataInterpolationDescriptor interpolationDescriptor) {
        super(DataType.PRICE_RANGE_AGGREGATION, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        setPriceRange(priceRange);
        // Stored as passed, with no ALL_TICKS fallback as in the renko, tick bar and point and
        // figure descriptors, so both shorter constructors hand on null.
        setDataInterpolationDescriptor(interpolationDescriptor);
    }
}
