/*
 * Builds a kagi feed descriptor in its constructor: each optional parameter goes through
 * ValidateParameters before being stored, and the validated base period becomes the descriptor's
 * period.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Kagi feed. The turnaround amount is kept as the price range; unset parameters get the defaults
 * of {@link ValidateParameters}.
 */
public class KagiFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<IKagi> {

    /**
     * Passes null for all four optional parameters, leaving each value to ValidateParameters.
     */
    public KagiFeedDescriptor(Instrument instrument, OfferSide offerSide) {
        this(instrument, offerSide, null, null, null, null);
    }

    public KagiFeedDescriptor(Instrument instrument, OfferSide offerSide, PriceRange turnaroundAmount,
            Period timeSession, CreationPoint creationPoint, Period basePeriod) {
        super(DataType.KAGI, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        // The turnaround amount is stored in the price range field, because kagi has no field of
        // its own for it.
        setPriceRange(ValidateParameters.validateTurnaroundAmount(turnaroundAmount));
        setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        // Fixed to ALL_TICKS whatever the arguments, so the interpolate-from period is always
        // TICK.
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
