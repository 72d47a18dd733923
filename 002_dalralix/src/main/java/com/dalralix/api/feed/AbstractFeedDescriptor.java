/*
 * Holds the fourteen settings that identify a data feed as plain mutable fields, with a getter and
 * setter for each and no validation, so any field may stay null. Subclasses fill the fields
 * through the empty, four-argument or copying constructor. The renko accessors reuse the
 * timeSession and creationPoint fields. equals, hashCode and toString each read every field, so
 * adding a field means updating the copy constructor and all three methods.
 */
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

import java.util.Objects;

/**
 * Fields, accessors and value equality shared by {@link FeedDescriptor} and the descriptors of
 * each data type. Two descriptors are equal when all their fields are.
 */
public abstract class AbstractFeedDescriptor implements IFeedDescriptor {

    private DataType dataType;
    private Instrument instrument;
    private Period period;
    private OfferSide offerSide;
    private PriceRange priceRange;
    private ReversalAmount reversalAmount;
    private TickBarSize tickBarSize;
    private Filter filter;
    /**
     * Backs both the time-session and the renko-session accessors, so setting either one replaces
     * what the other returns.
     */
    private Period timeSession;
    /**
     * Also backs the renko creation point accessors. They convert to and from RenkoCreationPoint
     * on every call, and a renko set overwrites any value set through setCreationPoint.
     */
    private CreationPoint creationPoint;
    private LineBreakLookback lineBreakLookback;
    private DataInterpolationDescriptor dataInterpolationDescriptor;
    private CalculationMethod calculationMethod;
    private RenkoType renkoType;

    protected AbstractFeedDescriptor() {
    }

    /**
     * Leaves the other ten fields null; callers set them through the setters.
     */
    protected AbstractFeedDescriptor(DataType dataType, Instrument instrument, Period period, OfferSide offerSide) {
        this.dataType = dataType;
        this.instrument = instrument;
        this.period = period;
        this.offerSide = offerSide;
    }

    /**
     * Assigns the values returned by the source's getters, so any IFeedDescriptor implementation
     * can be the source. Time session and creation point are read through getTimeSession and
     * getCreationPoint, not through their renko variants.
     */
    protected AbstractFeedDescriptor(IFeedDescriptor source) {
        dataType = source.getDataType();
        instrument = source.getInstrument();
        period = source.getPeriod();
        offerSide = source.getOfferSide();
        priceRange = source.getPriceRange();
        reversalAmount = source.getReversalAmount();
        tickBarSize = source.getTickBarSize();
        filter = source.getFilter();
        timeSession = source.getTimeSession();
        creationPoint = source.getCreationPoint();
        lineBreakLookback = source.getLineBreakLookback();
        dataInterpolationDescriptor = source.getDataInterpolationDescriptor();
        calculationMethod = source.getCalculationMethod();
        renkoType = source.getRenkoType();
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
    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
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
    public Period getRenkoSession() {
        return timeSession;
    }

    @Override
    public void setRenkoSession(Period renkoSession) {
        this.timeSession = renkoSession;
    }

    @Override
    public RenkoCreationPoint getRenkoCreationPoint() {
        // Converts on every read, so the result depends only on creationPoint, including a value
        // stored through setCreationPoint.
        return CreationPoint.convertToRenkoCreationPoint(creationPoint);
    }

    @Override
    public void setRenkoCreationPoint(RenkoCreationPoint renkoCreationPoint) {
        this.creationPoint = RenkoCreationPoint.convertToCreationPoint(renkoCreationPoint);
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
    public CalculationMethod getCalculationMethod() {
        return calculationMethod;
    }

    @Override
    public void setCalculationMethod(CalculationMethod calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    @Override
    public RenkoType getRenkoType() {
        return renkoType;
    }

    @Override
    public void setRenkoType(RenkoType renkoType) {
        this.renkoType = renkoType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any IFeedDescriptor, not only subclasses of this class, and compares this
        // object's fields with the other object's getter results.
        if (!(obj instanceof IFeedDescriptor)) {
            return false;
        }
        IFeedDescriptor other = (IFeedDescriptor) obj;
        // dataType, instrument, offerSide, filter, creationPoint, dataInterpolationDescriptor,
        // calculationMethod and renkoType use ==, so they match only as the same object or as both
        // null. The other six use Objects.equals, where two nulls match. PriceRange,
        // ReversalAmount and TickBarSize compare by count there, so two separately built
        // valueOf(3) instances still match.
        return dataType == other.getDataType() && instrument == other.getInstrument()
                && Objects.equals(period, other.getPeriod()) && offerSide == other.getOfferSide()
                && Objects.equals(priceRange, other.getPriceRange())
                && Objects.equals(reversalAmount, other.getReversalAmount())
                && Objects.equals(tickBarSize, other.getTickBarSize()) && filter == other.getFilter()
                && Objects.equals(timeSession, other.getTimeSession()) && creationPoint == other.getCreationPoint()
                && Objects.equals(lineBreakLookback, other.getLineBreakLookback())
                && dataInterpolationDescriptor == other.getDataInterpolationDescriptor()
                && calculationMethod == other.getCalculationMethod() && renkoType == other.getRenkoType();
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields. Objects.hash accepts nulls, so a descriptor with no
        // fields set still gets a hash.
        return Objects.hash(dataType, instrument, period, offerSide, priceRange, reversalAmount, tickBarSize, filter,
                timeSession, creationPoint, lineBreakLookback, dataInterpolationDescriptor, calculationMethod, renkoType);
    }

    /**
     * Written as "[dataType=..., instrument=..., ...]" with the fields that are set; the form
     * AvailableInstrumentProvider.stringToFeedInfo reads back.
     */
    @Override
    public String toString() {
        // Starts with the runtime subclass's simple name, so two subclasses with identical fields
        // produce different text.
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(" [");
        append(text, "dataType", dataType);
        // Keys do not all match field names: instrument is written as financialInstrument, and
        // dataInterpolationDescriptor is written as interpolationDescriptor below.
        append(text, "financialInstrument", instrument);
        append(text, "period", period);
        append(text, "offerSide", offerSide);
        append(text, "priceRange", priceRange);
        append(text, "reversalAmount", reversalAmount);
        append(text, "tickBarSize", tickBarSize);
        append(text, "filter", filter);
        append(text, "timeSession", timeSession);
        append(text, "creationPoint", creationPoint);
        append(text, "lineBreakLookback", lineBreakLookback);
        append(text, "interpolationDescriptor", dataInterpolationDescriptor);
        append(text, "calculationMethod", calculationMethod);
        append(text, "renkoType", renkoType);
        // Drops the trailing comma left by the last field appended. For example, "X
        // [dataType=A,period=B," becomes "X [dataType=A,period=B" before the bracket is added.
        // With no field set, the last character is the space, and the text ends "X []".
        if (text.charAt(text.length() - 1) == ',') {
            text.setLength(text.length() - 1);
        }
        return text.append("]").toString();
    }

    /**
     * Skips null values entirely, so an unset field writes no key. Each set field adds name=value
     * and a comma with no space, and the value's own toString supplies the text; for example, a
     * PriceRange of 5 writes priceRange=5 Pips,.
     */
    static void append(StringBuilder text, String name, Object value) {
        if (value != null) {
            text.append(name).append('=').append(value).append(',');
        }
    }
}
