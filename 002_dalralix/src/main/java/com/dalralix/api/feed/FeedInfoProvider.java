/*
 * Builds IFeedInfo descriptions for each chart type a feed can have: time periods, line break,
 * point and figure, range bars, Renko, tick bars, raw ticks and Kagi. Each family is a chain of
 * overloads in which a shorter form passes null for its missing argument to the next longer one,
 * so every path ends in the full form of that family. The full form creates an empty FeedInfo,
 * sets the data type for the family, copies the caller's values, and routes most optional period,
 * session and creation-point values through ValidateParameters before storing them. The class
 * holds no fields, so each call builds and returns a new FeedInfo.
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
import com.dalralix.api.feed.util.ValidateParameters;
import com.dalralix.api.instrument.IFinancialInstrument;

public class FeedInfoProvider implements IFeedInfoProvider {

    /**
     * Passes all eight values straight to the FeedInfo constructor; unlike the typed builders
     * below, none of them goes through ValidateParameters here.
     */
    public IFeedInfo createFeed(DataType dataType, IFinancialInstrument financialInstrument,
            Period period, OfferSide offerSide, PriceRange priceRange, ReversalAmount reversalAmount,
            TickBarSize tickBarSize, Filter filter) {
        IFeedInfo feedInfo = new FeedInfo(dataType, financialInstrument, period, offerSide,
                priceRange, reversalAmount, tickBarSize, filter);
        return feedInfo;
    }

    /**
     * Builds a new FeedInfo from an existing description through FeedInfo's own constructor, so
     * the result is a different object from the argument.
     */
    public IFeedInfo createFeed(IFeedInfo feedInfo) {
        return new FeedInfo(feedInfo);
    }

    public IFeedInfo createTimePeriodFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period period) {
        // A null filter is passed on, so the result matches the four-argument form called with no
        // filter.
        return createTimePeriodFeedInfo(financialInstrument, offerSide, period, null);
    }

    /**
     * The period argument is stored in the period field as the bar length, whereas the line break,
     * Renko and Kagi builders put their session argument in a separate time-session field and use
     * the period field for the base period.
     */
    public IFeedInfo createTimePeriodFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period period, Filter filter) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setPeriod(ValidateParameters.validateTimeSession(period));
        feedInfo.setFilter(filter);
        return feedInfo;
    }

    public IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide) {
        // Each line-break overload adds one argument and passes null for the next, so this
        // two-argument call reaches the six-argument form with session, creation point, lookback
        // and base period all null.
        return createLineBreakFeedInfo(financialInstrument, offerSide, null);
    }

    public IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period timeSession) {
        return createLineBreakFeedInfo(financialInstrument, offerSide, timeSession, null);
    }

    public IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period timeSession, CreationPoint creationPoint) {
        return createLineBreakFeedInfo(financialInstrument, offerSide, timeSession, creationPoint, null);
    }

    public IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period timeSession, CreationPoint creationPoint,
            LineBreakLookback lookbackLines) {
        return createLineBreakFeedInfo(financialInstrument, offerSide, timeSession, creationPoint, lookbackLines, null);
    }

    /**
     * Session, creation point, lookback and base period each go through their own
     * ValidateParameters check, so nulls from the shorter overloads are handed to those checks
     * rather than stored directly. The interpolation descriptor is not a parameter here; line
     * breaks are always built from all ticks.
     */
    public IFeedInfo createLineBreakFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, Period timeSession, CreationPoint creationPoint,
            LineBreakLookback lookbackLines, Period basePeriod) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.LINE_BREAK);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        feedInfo.setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        feedInfo.setLineBreakLookback(ValidateParameters.validateLineBreakLookback(lookbackLines));
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
        return feedInfo;
    }

    public IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide) {
        return createPointAndFigureFeedInfo(financialInstrument, boxSize, reversalAmount, offerSide, null);
    }

    public IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide, Period basePeriod) {
        return createPointAndFigureFeedInfo(financialInstrument, boxSize, reversalAmount, offerSide, basePeriod, null);
    }

    /**
     * Box size and reversal amount are stored exactly as passed, while the base period is
     * validated. The interpolation descriptor is also taken as given, so the shorter overloads
     * leave it null instead of defaulting to ALL_TICKS as the Renko, Kagi, line-break and tick-bar
     * builders do.
     */
    public IFeedInfo createPointAndFigureFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange boxSize, ReversalAmount reversalAmount, OfferSide offerSide, Period basePeriod,
            DataInterpolationDescriptor interpolationDescriptor) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.POINT_AND_FIGURE);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setPriceRange(boxSize);
        feedInfo.setReversalAmount(reversalAmount);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(interpolationDescriptor);
        return feedInfo;
    }

    public IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange priceRange, OfferSide offerSide) {
        return createRangeBarFeedInfo(financialInstrument, priceRange, offerSide, null);
    }

    public IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange priceRange, OfferSide offerSide, Period basePeriod) {
        return createRangeBarFeedInfo(financialInstrument, priceRange, offerSide, basePeriod, null);
    }

    /**
     * As with point and figure, the interpolation descriptor comes from the caller and stays null
     * when reached through the three- or four-argument overloads, and the price range is stored
     * unvalidated.
     */
    public IFeedInfo createRangeBarFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange priceRange, OfferSide offerSide, Period basePeriod,
            DataInterpolationDescriptor interpolationDescriptor) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.PRICE_RANGE_AGGREGATION);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setPriceRange(priceRange);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(interpolationDescriptor);
        return feedInfo;
    }

    public IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange brickSize, OfferSide offerSide) {
        return createRenkoFeedInfo(financialInstrument, brickSize, offerSide, null);
    }

    public IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange brickSize, OfferSide offerSide, Period timeSession) {
        return createRenkoFeedInfo(financialInstrument, brickSize, offerSide, timeSession, null);
    }

    public IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange brickSize, OfferSide offerSide, Period timeSession, CreationPoint creationPoint) {
        return createRenkoFeedInfo(financialInstrument, brickSize, offerSide, timeSession, creationPoint, null);
    }

    /**
     * Brick size goes into the shared price-range field, the same field range bars and point and
     * figure use, so the data type set here is what tells a reader of the FeedInfo how to
     * interpret that value.
     */
    public IFeedInfo createRenkoFeedInfo(IFinancialInstrument financialInstrument,
            PriceRange brickSize, OfferSide offerSide, Period timeSession, CreationPoint creationPoint,
            Period basePeriod) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.RENKO);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setPriceRange(brickSize);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        feedInfo.setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
        return feedInfo;
    }

    public IFeedInfo createTickBarInfo(IFinancialInstrument financialInstrument,
            TickBarSize tickBarSize, OfferSide offerSide) {
        return createTickBarInfo(financialInstrument, tickBarSize, offerSide, null);
    }

    /**
     * Tick count is stored as given and only the base period is validated. The variable is typed
     * as the interface, so these setters are ones IFeedInfo itself declares.
     */
    public IFeedInfo createTickBarInfo(IFinancialInstrument financialInstrument,
            TickBarSize tickBarSize, OfferSide offerSide, Period basePeriod) {
        IFeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.TICK_BAR);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setTickBarSize(tickBarSize);
        feedInfo.setOfferSide(offerSide);
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
        return feedInfo;
    }

    /**
     * Raw ticks take no offer side or price parameters: only the data type, instrument, ALL_TICKS
     * interpolation and a period are set.
     */
    public IFeedInfo createTicksFeedInfo(IFinancialInstrument instrument) {
        IFeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.TICKS);
        feedInfo.setFinancialInstrument(instrument);
        feedInfo.setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
        // Unlike the other builders, the period is the interface's DEFAULT_BASE_PERIOD constant
        // rather than a validated argument, since this method has no base-period parameter.
        feedInfo.setPeriod(IFeedInfo.DEFAULT_BASE_PERIOD);
        return feedInfo;
    }

    public IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide) {
        // The Kagi chain passes null in turn for turnaround amount, session, creation point and
        // base period until it reaches the six-argument form.
        return createKagiFeedInfo(financialInstrument, offerSide, null);
    }

    public IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide,
            PriceRange turnaroundAmount) {
        return createKagiFeedInfo(financialInstrument, offerSide, turnaroundAmount, null);
    }

    public IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument, OfferSide offerSide,
            PriceRange turnaroundAmount, Period timeSession) {
        return createKagiFeedInfo(financialInstrument, offerSide, turnaroundAmount, timeSession, null);
    }

    public IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, PriceRange turnaroundAmount, Period timeSession, CreationPoint creationPoint) {
        return createKagiFeedInfo(financialInstrument, offerSide, turnaroundAmount, timeSession, creationPoint, null);
    }

    @Override
    public IFeedInfo createKagiFeedInfo(IFinancialInstrument financialInstrument,
            OfferSide offerSide, PriceRange turnaroundAmount, Period timeSession, CreationPoint creationPoint,
            Period basePeriod) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setDataType(DataType.KAGI);
        feedInfo.setFinancialInstrument(financialInstrument);
        feedInfo.setOfferSide(offerSide);
        // The turnaround amount is stored in the price-range field after its own
        // validateTurnaroundAmount check, so a null from the shorter overloads goes to that check
        // rather than straight into the feed.
        feedInfo.setPriceRange(ValidateParameters.validateTurnaroundAmount(turnaroundAmount));
        feedInfo.setTimeSession(ValidateParameters.validateTimeSession(timeSession));
        feedInfo.setCreationPoint(ValidateParameters.validateCreationPoint(creationPoint));
        feedInfo.setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        feedInfo.setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
        return feedInfo;
    }
}
