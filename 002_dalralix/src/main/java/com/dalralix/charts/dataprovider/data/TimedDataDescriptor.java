/*
 * Describes a data feed as a mutable value: data type, instrument, period and offer side, plus
 * optional filter, session, interpolation and price-aggregation parameters. The full constructor
 * and the copy constructor set all fifteen fields, while the no-argument constructor leaves them
 * null for the setters to fill. equals compares every field, hashCode hashes seven of them, and
 * toString prints a shorter summary. If a descriptor is used as a key in a hash-based collection,
 * changing one of its hashed fields after insertion means lookups no longer find it.
 */
package com.dalralix.charts.dataprovider.data;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.RenkoType;

import java.util.Objects;

/**
 * What a chart's data is: data type, instrument, period and offer side, with the filters and the
 * parameters of the price-aggregated bar types. Unused parameters are null.
 */
public class TimedDataDescriptor {

    private DataType dataType;
    private Instrument instrument;
    private Period period;
    private Period dailyFilterPeriod;
    private OfferSide offerSide;
    private PriceRange priceRange;
    private ReversalAmount reversalAmount;
    private TickBarSize tickBarSize;
    private Filter filter;
    private DataInterpolationDescriptor interpolationDescriptor;
    private Period timeSession;
    private CreationPoint creationPoint;
    private LineBreakLookback lineBreakLookback;
    private RenkoType renkoType;
    private CalculationMethod calculationMethod;

    /**
     * Every field stays null here. equals, hashCode and toString all accept nulls, so a descriptor
     * that has not been filled in can still be compared, hashed and printed.
     */
    public TimedDataDescriptor() {
    }

    public TimedDataDescriptor(DataType dataType, Instrument instrument, Period period, Period dailyFilterPeriod,
            OfferSide offerSide, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize,
            Filter filter, DataInterpolationDescriptor interpolationDescriptor, Period timeSession,
            CreationPoint creationPoint, LineBreakLookback lineBreakLookback, RenkoType renkoType,
            CalculationMethod calculationMethod) {
        this.dataType = dataType;
        this.instrument = instrument;
        this.period = period;
        this.dailyFilterPeriod = dailyFilterPeriod;
        this.offerSide = offerSide;
        this.priceRange = priceRange;
        this.reversalAmount = reversalAmount;
        this.tickBarSize = tickBarSize;
        this.filter = filter;
        this.interpolationDescriptor = interpolationDescriptor;
        this.timeSession = timeSession;
        this.creationPoint = creationPoint;
        this.lineBreakLookback = lineBreakLookback;
        this.renkoType = renkoType;
        this.calculationMethod = calculationMethod;
    }

    /**
     * Copies the references only, so the copy shares its parameter objects with other. Setting a
     * field on either descriptor afterwards does not affect the other.
     */
    public TimedDataDescriptor(TimedDataDescriptor other) {
        this(other.dataType, other.instrument, other.period, other.dailyFilterPeriod, other.offerSide, other.priceRange,
                other.reversalAmount, other.tickBarSize, other.filter, other.interpolationDescriptor, other.timeSession,
                other.creationPoint, other.lineBreakLookback, other.renkoType, other.calculationMethod);
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public Period getDailyFilterPeriod() {
        return dailyFilterPeriod;
    }

    public void setDailyFilterPeriod(Period dailyFilterPeriod) {
        this.dailyFilterPeriod = dailyFilterPeriod;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public ReversalAmount getReversalAmount() {
        return reversalAmount;
    }

    public void setReversalAmount(ReversalAmount reversalAmount) {
        this.reversalAmount = reversalAmount;
    }

    public TickBarSize getTickBarSize() {
        return tickBarSize;
    }

    public void setTickBarSize(TickBarSize tickBarSize) {
        this.tickBarSize = tickBarSize;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public DataInterpolationDescriptor getInterpolationDescriptor() {
        return interpolationDescriptor;
    }

    public void setInterpolationDescriptor(DataInterpolationDescriptor interpolationDescriptor) {
        this.interpolationDescriptor = interpolationDescriptor;
    }

    public Period getTimeSession() {
        return timeSession;
    }

    public void setTimeSession(Period timeSession) {
        this.timeSession = timeSession;
    }

    public CreationPoint getCreationPoint() {
        return creationPoint;
    }

    public void setCreationPoint(CreationPoint creationPoint) {
        this.creationPoint = creationPoint;
    }

    public LineBreakLookback getLineBreakLookback() {
        return lineBreakLookback;
    }

    public void setLineBreakLookback(LineBreakLookback lineBreakLookback) {
        this.lineBreakLookback = lineBreakLookback;
    }

    public RenkoType getRenkoType() {
        return renkoType;
    }

    public void setRenkoType(RenkoType renkoType) {
        this.renkoType = renkoType;
    }

    public CalculationMethod getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(CalculationMethod calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns early before the fifteen field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; an instance of a subclass
        // passes this check.
        if (!(obj instanceof TimedDataDescriptor)) {
            return false;
        }
        TimedDataDescriptor other = (TimedDataDescriptor) obj;
        // dataType, instrument, offerSide, filter, creationPoint, renkoType and calculationMethod
        // are compared with ==. The other eight fields go through Objects.equals, which also
        // treats two nulls as equal.
        return dataType == other.dataType && instrument == other.instrument && Objects.equals(period, other.period)
                && Objects.equals(dailyFilterPeriod, other.dailyFilterPeriod) && offerSide == other.offerSide
                && Objects.equals(priceRange, other.priceRange) && Objects.equals(reversalAmount, other.reversalAmount)
                && Objects.equals(tickBarSize, other.tickBarSize) && filter == other.filter
                && Objects.equals(interpolationDescriptor, other.interpolationDescriptor)
                && Objects.equals(timeSession, other.timeSession) && creationPoint == other.creationPoint
                && Objects.equals(lineBreakLookback, other.lineBreakLookback) && renkoType == other.renkoType
                && calculationMethod == other.calculationMethod;
    }

    @Override
    public int hashCode() {
        // Every field hashed here is also compared in equals, so equal descriptors get equal hash
        // codes. Descriptors that differ only in unhashed fields, such as filter, renkoType or
        // dailyFilterPeriod, can share a hash code and are told apart by equals.
        return Objects.hash(dataType, instrument, period, offerSide, priceRange, tickBarSize, timeSession);
    }

    @Override
    public String toString() {
        // Each optional part is printed only when it is non-null. dailyFilterPeriod,
        // interpolationDescriptor and calculationMethod never appear, so two unequal descriptors
        // can print the same text.
        return "TimedDataDescriptor[" + dataType + ", " + instrument + ", " + period + ", " + offerSide
                + (filter != null ? ", filter " + filter : "") + (priceRange != null ? ", range " + priceRange : "")
                + (reversalAmount != null ? ", reversal " + reversalAmount : "") + (tickBarSize != null ? ", tick bar " + tickBarSize : "")
                + (timeSession != null ? ", session " + timeSession : "") + (creationPoint != null ? ", " + creationPoint : "")
                + (lineBreakLookback != null ? ", lookback " + lineBreakLookback : "") + (renkoType != null ? ", " + renkoType : "") + "]";
    }
}
