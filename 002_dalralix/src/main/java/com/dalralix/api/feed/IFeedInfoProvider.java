/*
 * Factory for IFeedInfo objects, with one family of overloads per data type. Within each family,
 * every longer overload repeats the shorter one's parameters and appends one more at the end, so
 * callers choose how many parameters to give. The size parameters of kagi, point and figure, range
 * bar and renko feeds all arrive as PriceRange values.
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
 * Creates feed descriptions by financial instrument.
 */
@Deprecated
public interface IFeedInfoProvider {

    /**
     * General form: its eight parameters run in the same order as FeedInfo's eight-argument
     * constructor, and it takes no time session, creation point, lookback or interpolation
     * descriptor.
     */
    IFeedInfo createFeed(DataType dataType, IFinancialInstrument financialInstrument, Period period, OfferSide offerSide, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize, Filter filter);

    IFeedInfo createFeed(IFeedInfo feedInfo);

    /**
     * The time period family puts the period after the offer side, and its longer overload appends
     * a filter.
     */
    IFeedInfo createTimePeriodFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period period);

    IFeedInfo createTimePeriodFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period period, Filter filter);

    /**
     * The line break and kagi families take the offer side second, right after the instrument,
     * while the point and figure, range bar, renko and tick bar families take it after their size
     * parameter.
     */
    IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide);

    IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period timeSession);

    IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period timeSession, CreationPoint creationPoint);

    IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period timeSession, CreationPoint creationPoint, LineBreakLookback lookbackLines);

    IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, Period timeSession, CreationPoint creationPoint, LineBreakLookback lookbackLines, Period basePeriod);

    /**
     * The point and figure family is the only one with a reversal amount, which follows the box
     * size.
     */
    IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument, PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide);

    IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument, PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide, Period basePeriod);

    /**
     * Only the point and figure and range bar families accept an interpolation descriptor; no
     * other family lets callers choose one.
     */
    IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument, PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide, Period basePeriod, DataInterpolationDescriptor interpolationDescriptor);

    IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument, PriceRange priceRange, OfferSide offerSide);

    IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument, PriceRange priceRange, OfferSide offerSide, Period basePeriod);

    IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument, PriceRange priceRange, OfferSide offerSide, Period basePeriod, DataInterpolationDescriptor interpolationDescriptor);

    IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument, PriceRange brickSize, OfferSide offerSide);

    IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument, PriceRange brickSize, OfferSide offerSide, Period timeSession);

    IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument, PriceRange brickSize, OfferSide offerSide, Period timeSession, CreationPoint creationPoint);

    IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument, PriceRange brickSize, OfferSide offerSide, Period timeSession, CreationPoint creationPoint, Period basePeriod);

    /**
     * The tick bar methods are named createTickBarInfo, without the Feed found in the other names,
     * and take a TickBarSize instead of a PriceRange.
     */
    IFeedInfo createTickBarInfo(IFinancialInstrument financialInstrument, TickBarSize tickBarSize, OfferSide offerSide);

    IFeedInfo createTickBarInfo(IFinancialInstrument financialInstrument, TickBarSize tickBarSize, OfferSide offerSide, Period basePeriod);

    /**
     * Tick feeds take the instrument alone: no offer side, size or base period.
     */
    IFeedInfo createTicksFeedInfo(IFinancialInstrument instrument);

    IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide);

    IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, PriceRange turnaroundAmount);

    IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, PriceRange turnaroundAmount, Period timeSession);

    IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, PriceRange turnaroundAmount, Period timeSession, CreationPoint creationPoint);

    IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide, PriceRange turnaroundAmount, Period timeSession, CreationPoint creationPoint, Period basePeriod);
}
