/*
 * Mutable value holder for the twelve parameters of an IFeedInfo, compared and hashed on all
 * twelve. The constructors either fill the eight core fields or copy a whole IFeedInfo, and the
 * remaining four can be set afterwards through setters. toString writes the fields with
 * AbstractFeedDescriptor.append in a fixed order and with fixed key names, so renaming a key or
 * reordering those lines changes the text the string parser reads back.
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

import java.util.Objects;

/**
 * A feed description by financial instrument, filled field by field. toString writes the form
 * that AvailableInstrumentProvider.stringToFeedInfo reads back.
 */
@Deprecated
public class FeedInfo implements IFeedInfo {

    /**
     * The fields hold references as given, and the getters hand back the same objects. Any field
     * may be null, which both equals and hashCode accept.
     */
    private DataType dataType;
    private IFinancialInstrument financialInstrument;
    private Period period;
    private OfferSide offerSide;
    private PriceRange priceRange;
    private ReversalAmount reversalAmount;
    private TickBarSize tickBarSize;
    private Filter filter;
    private Period timeSession;
    private CreationPoint creationPoint;
    private LineBreakLookback lineBreakLookback;
    private DataInterpolationDescriptor dataInterpolationDescriptor;

    /**
     * Leaves every field null; the kagi and line break subclasses start from here and fill their
     * fields through setters.
     */
    public FeedInfo() {
    }

    /**
     * Copy constructor: the chained constructor takes the eight core values, then time session,
     * creation point, line break lookback and interpolation descriptor are read separately, so all
     * twelve are carried over. A null argument throws NullPointerException at the first getter
     * call.
     */
    public FeedInfo(IFeedInfo feedInfo) {
        this(feedInfo.getDataType(), feedInfo.getFinancialInstrument(), feedInfo.getPeriod(), feedInfo.getOfferSide(),
                feedInfo.getPriceRange(), feedInfo.getReversalAmount(), feedInfo.getTickBarSize(), feedInfo.getFilter());
        timeSession = feedInfo.getTimeSession();
        creationPoint = feedInfo.getCreationPoint();
        lineBreakLookback = feedInfo.getLineBreakLookback();
        dataInterpolationDescriptor = feedInfo.getDataInterpolationDescriptor();
    }

    /**
     * Sets only the eight core fields; time session, creation point, line break lookback and
     * interpolation descriptor stay null until their setters are called.
     */
    public FeedInfo(DataType dataType, IFinancialInstrument financialInstrument, Period period, OfferSide offerSide,
            PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize, Filter filter) {
        this.dataType = dataType;
        this.financialInstrument = financialInstrument;
        this.period = period;
        this.offerSide = offerSide;
        this.priceRange = priceRange;
        this.reversalAmount = reversalAmount;
        this.tickBarSize = tickBarSize;
        this.filter = filter;
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public IFinancialInstrument getFinancialInstrument() {
        return financialInstrument;
    }

    @Override
    public void setFinancialInstrument(IFinancialInstrument financialInstrument) {
        this.financialInstrument = financialInstrument;
    }

    @Override
    public Period getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(Period period) {
        this.period = period;
    }

    @Override
    public OfferSide getOfferSide() {
        return offerSide;
    }

    @Override
    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    @Override
    public PriceRange getPriceRange() {
        return priceRange;
    }

    @Override
    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    @Override
    public ReversalAmount getReversalAmount() {
        return reversalAmount;
    }

    @Override
    public void setReversalAmount(ReversalAmount reversalAmount) {
        this.reversalAmount = reversalAmount;
    }

    @Override
    public TickBarSize getTickBarSize() {
        return tickBarSize;
    }

    @Override
    public void setTickBarSize(TickBarSize tickBarSize) {
        this.tickBarSize = tickBarSize;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public Period getTimeSession() {
        return timeSession;
    }

    @Override
    public void setTimeSession(Period timeSession) {
        this.timeSession = timeSession;
    }

    @Override
    public CreationPoint getCreationPoint() {
        return creationPoint;
    }

    @Override
    public void setCreationPoint(CreationPoint creationPoint) {
        this.creationPoint = creationPoint;
    }

    @Override
    public LineBreakLookback getLineBreakLookback() {
        return lineBreakLookback;
    }

    @Override
    public void setLineBreakLookback(LineBreakLookback lineBreakLookback) {
        this.lineBreakLookback = lineBreakLookback;
    }

    @Override
    public DataInterpolationDescriptor getDataInterpolationDescriptor() {
        return dataInterpolationDescriptor;
    }

    @Override
    public void setDataInterpolationDescriptor(DataInterpolationDescriptor dataInterpolationDescriptor) {
        this.dataInterpolationDescriptor = dataInterpolationDescriptor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any IFeedInfo implementation, not only FeedInfo, is compared field by field through its
        // getters, so a subclass such as KagiFeedInfo equals a plain FeedInfo that holds the same
        // values.
        if (!(obj instanceof IFeedInfo)) {
            return false;
        }
        IFeedInfo other = (IFeedInfo) obj;
        // dataType, offerSide, filter, creationPoint and dataInterpolationDescriptor are compared
        // by identity; the other seven fields go through Objects.equals, which treats two nulls as
        // equal.
        return dataType == other.getDataType() && Objects.equals(financialInstrument, other.getFinancialInstrument())
                && Objects.equals(period, other.getPeriod()) && offerSide == other.getOfferSide()
                && Objects.equals(priceRange, other.getPriceRange())
                && Objects.equals(reversalAmount, other.getReversalAmount())
                && Objects.equals(tickBarSize, other.getTickBarSize()) && filter == other.getFilter()
                && Objects.equals(timeSession, other.getTimeSession()) && creationPoint == other.getCreationPoint()
                && Objects.equals(lineBreakLookback, other.getLineBreakLookback())
                && dataInterpolationDescriptor == other.getDataInterpolationDescriptor();
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so changing one method without the
        // other breaks use of these objects as map keys.
        return Objects.hash(dataType, financialInstrument, period, offerSide, priceRange, reversalAmount, tickBarSize,
                filter, timeSession, creationPoint, lineBreakLookback, dataInterpolationDescriptor);
    }

    @Override
    public String toString() {
        // Starts with the runtime class name, so a KagiFeedInfo prints as "KagiFeedInfo [" rather
        // than "FeedInfo [".
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(" [");
        AbstractFeedDescriptor.append(text, "dataType", dataType);
        AbstractFeedDescriptor.append(text, "financialInstrument", financialInstrument);
        // Period is written before offerSide and priceRange; in the kagi and line break subclasses
        // it holds the base period.
        AbstractFeedDescriptor.append(text, "period", period);
        AbstractFeedDescriptor.append(text, "offerSide", offerSide);
        AbstractFeedDescriptor.append(text, "priceRange", priceRange);
        AbstractFeedDescriptor.append(text, "reversalAmount", reversalAmount);
        AbstractFeedDescriptor.append(text, "tickBarSize", tickBarSize);
        AbstractFeedDescriptor.append(text, "filter", filter);
        AbstractFeedDescriptor.append(text, "timeSession", timeSession);
        AbstractFeedDescriptor.append(text, "creationPoint", creationPoint);
        // The key written here is interpolationDescriptor, not the field name
        // dataInterpolationDescriptor.
        AbstractFeedDescriptor.append(text, "interpolationDescriptor", dataInterpolationDescriptor);
        // lineBreakLookback is not read back by stringToFeedInfo, so it is written last
        AbstractFeedDescriptor.append(text, "lineBreakLookback", lineBreakLookback);
        // A trailing comma left by the last append is cut before the closing bracket is added; if
        // the last character is not a comma, nothing is removed.
        if (text.charAt(text.length() - 1) == ',') {
            text.setLength(text.length() - 1);
        }
        return text.append("]").toString();
    }
}
