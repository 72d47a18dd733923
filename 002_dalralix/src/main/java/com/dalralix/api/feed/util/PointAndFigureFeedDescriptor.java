/*
 * Describes a point and figure feed. Every shorter constructor chains into the seven-argument one.
 * That constructor fixes the data type, runs the base period and time session through
 * ValidateParameters, and stores the box size and reversal amount. The six-argument constructor
 * then overwrites the interpolation descriptor the seven-argument one set, so the value a caller
 * passes to it is the one that stays.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Point and figure feed: box size (price range) and reversal amount. Without a session the
 * columns close on ticks; the calculation method defaults to CLOSE.
 */
public class PointAndFigureFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<IPointAndFigure> {

    public PointAndFigureFeedDescriptor(Instrument instrument, PriceRange boxSize, ReversalAmount reversalAmount,
            OfferSide offerSide) {
        // Passes null for both the base period and the interpolation descriptor, so both take the
        // same path as an explicit null given to the six-argument constructor.
        this(instrument, boxSize, reversalAmount, offerSide, null, null);
    }

    public PointAndFigureFeedDescriptor(Instrument instrument, PriceRange boxSize, ReversalAmount reversalAmount,
            OfferSide offerSide, Period basePeriod) {
        this(instrument, boxSize, reversalAmount, offerSide, basePeriod, null);
    }

    public PointAndFigureFeedDescriptor(Instrument instrument, PriceRange boxSize, ReversalAmount reversalAmount,
            OfferSide offerSide, Period basePeriod, DataInterpolationDescriptor interpolationDescriptor) {
        // Time session and calculation method go in as null here. The session is therefore
        // whatever validateTimeSession returns for null, and the method falls back to CLOSE.
        this(instrument, boxSize, reversalAmount, offerSide, null, null, basePeriod);
        // Must run after the chained constructor, because that one sets ALL_TICKS. This call
        // replaces it with the caller's value, null included.
        setDataInterpolationDescriptor(interpolationDescriptor);
    }

    public PointAndFigureFeedDescriptor(Instrument instrument, PriceRange boxSize, ReversalAmount reversalAmount,
            OfferSide offerSide, Period timeSession, CalculationMethod calculationMethod, Period basePeriod) {
        // The base period is validated before the superclass receives it, together with the fixed
        // POINT_AND_FIGURE type.
        super(DataType.POINT_AND_FIGURE, instrument, ValidateParameters.validateBasePeriod(basePeriod), offerSide);
        setPriceRange(boxSize);
        setReversalAmount(reversalAmount);
        setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        setCalculationMethod(calculationMethod == null ? CalculationMethod.CLOSE : calculationMethod);
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
