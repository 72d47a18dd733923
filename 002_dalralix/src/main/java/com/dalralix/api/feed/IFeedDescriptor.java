package com.dalralix.api.feed;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;

/**
 * Describes a feed: its data type, instrument, side and the parameters of that data type. Fields
 * a data type does not use stay null.
 */
public interface IFeedDescriptor {

    /**
     * Base period of price aggregated bars: the period they are built over.
     */
    Period DEFAULT_BASE_PERIOD = Period.WEEKLY;

    /**
     * Base period of price aggregated bars built from the beginning of the history.
     */
    Period INFINITE_BASE_PERIOD = Period.INFINITY;

    DataType getDataType();

    void setDataType(DataType dataType);

    Instrument getInstrument();

    void setInstrument(Instrument instrument);

    Period getPeriod();

    void setPeriod(Period period);

    OfferSide getOfferSide();

    void setOfferSide(OfferSide offerSide);

    PriceRange getPriceRange();

    void setPriceRange(PriceRange priceRange);

    ReversalAmount getReversalAmount();

    void setReversalAmount(ReversalAmount reversalAmount);

    TickBarSize getTickBarSize();

    void setTickBarSize(TickBarSize tickBarSize);

    Filter getFilter();

    void setFilter(Filter filter);

    Period getTimeSession();

    void setTimeSession(Period timeSession);

    /**
     * The time session of a renko feed: the same value as getTimeSession.
     */
    Period getRenkoSession();

    void setRenkoSession(Period renkoSession);

    CreationPoint getCreationPoint();

    void setCreationPoint(CreationPoint creationPoint);

    /**
     * The creation point of a renko feed: the same value as getCreationPoint.
     */
    RenkoCreationPoint getRenkoCreationPoint();

    void setRenkoCreationPoint(RenkoCreationPoint renkoCreationPoint);

    LineBreakLookback getLineBreakLookback();

    void setLineBreakLookback(LineBreakLookback lineBreakLookback);

    DataInterpolationDescriptor getDataInterpolationDescriptor();

    void setDataInterpolationDescriptor(DataInterpolationDescriptor dataInterpolationDescriptor);

    CalculationMethod getCalculationMethod();

    void setCalculationMethod(CalculationMethod calculationMethod);

    RenkoType getRenkoType();

    void setRenkoType(RenkoType renkoType);
}
