/*
 * Older, financial-instrument form of a feed description: a getter and setter pair for each of the
 * twelve parameters that FeedInfo stores. Unlike IFeedDescriptor, it names the instrument as an
 * IFinancialInstrument and has no renko session, renko creation point, calculation method or renko
 * type.
 */
package com.dalralix.api.feed;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * A feed description by financial instrument; the older form of {@link IFeedDescriptor}.
 */
@Deprecated
public interface IFeedInfo {

    /**
     * Aliases IFeedDescriptor.DEFAULT_BASE_PERIOD, so both interfaces share Period.WEEKLY and
     * change together.
     */
    Period DEFAULT_BASE_PERIOD = IFeedDescriptor.DEFAULT_BASE_PERIOD;

    DataType getDataType();

    void setDataType(DataType dataType);

    /**
     * The instrument field of this form; IFeedDescriptor uses Instrument here instead.
     */
    IFinancialInstrument getFinancialInstrument();

    void setFinancialInstrument(IFinancialInstrument financialInstrument);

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

    CreationPoint getCreationPoint();

    void setCreationPoint(CreationPoint creationPoint);

    LineBreakLookback getLineBreakLookback();

    void setLineBreakLookback(LineBreakLookback lineBreakLookback);

    DataInterpolationDescriptor getDataInterpolationDescriptor();

    void setDataInterpolationDescriptor(DataInterpolationDescriptor dataInterpolationDescriptor);
}
