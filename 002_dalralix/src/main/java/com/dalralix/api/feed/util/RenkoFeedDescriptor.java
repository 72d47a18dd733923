/*
 * Describes a renko feed whose bricks have the given price size. Each shorter constructor forwards
 * to the seven-argument one, passing null for the session, creation point, base period or renko
 * type it leaves out. That constructor validates the base period before the superclass gets it. It
 * also validates the session and the creation point before storing them.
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
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.RenkoType;

/**
 * Renko feed: brick size (price range); unset parameters get the defaults of
 * {@link ValidateParameters}, the renko type defaults to REGULAR.
 */
public class RenkoFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<IRenkoBar> {

    public RenkoFeedDescriptor(Instrument instrument, PriceRange brickSize, OfferSide offerSide) {
        this(instrument, brickSize, offerSide, null, null, null, null);
    }

    public RenkoFeedDescriptor(Instrument instrument, PriceRange brickSize, OfferSide offerSide, Period basePeriod) {
        this(instrument, brickSize, offerSide, null, null, basePeriod, null);
    }

    public RenkoFeedDescriptor(Instrument instrument, PriceRange brickSize, OfferSide offerSide, Period timeSession,
            CreationPoint creationPoint, Period basePeriod) {
        this(instrument, brickSize, offerSide, timeSession, creationPoint, basePeriod, null);
    }

    public RenkoFeedDescriptor(Instrument instrument, PriceRange brickSize, OfferSide offerSide, Period timeSession,
            CreationPoint creationPoint, Period basePeriod, RenkoType renkoType) {
        super(DataType.RENKO, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        setPriceRange(brickSize);
        // Renko uses its own session check, validateRenkoSession, not the validateTimeSession that
        // point and figure uses.
        setTimeSession(ValidateParameters.validateRenkoSession(timeSession));
        setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        setRenkoType(renkoType == null ? RenkoType.REGULAR : renkoType);
        // Always ALL_TICKS, since no constructor here accepts an interpolation descriptor.
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
