/*
 * Describes one chart data feed as a value object: a DataType plus whichever parameters that type
 * needs, such as a time period, price range, reversal amount, tick bar size, or Renko session and
 * creation point. Every constructor except the IFeedDescriptor one chains down to the
 * eight-argument one, and a few then set renkoType, lineBreakLookback or calculationMethod
 * themselves. The static factory builds an instance from an IFeedDescriptor and first checks that
 * the fields its data type needs are present. equals and hashCode look only at the parameters
 * relevant to the data type, and since the setters change those same fields, changing an instance
 * while it is a hash key leaves it stored under its old hash.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.DataType;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.dds2.greed.util.ObjectUtils;

/**
 * 
 * Combine of {@link Period} and {@link DataType}.
 */
public class JForexPeriod {

    /**
     * Only dataType and period take part in every equals check; the other fields are compared only
     * for the data types that use them, and lineBreakLookback, renkoType and calculationMethod are
     * never compared.
     */
    private Period period;
    private DataType dataType;
    private PriceRange priceRange;
    private ReversalAmount reversalAmount;
    private TickBarSize tickBarSize;
    /**
     * Read back through both getRenkoSession and getTimeSession, which return this same field.
     */
    private Period renkoSessionPeriod;
    /**
     * Kept in RenkoCreationPoint form; constructors taking a CreationPoint convert it on the way
     * in and getCreationPoint converts it back on the way out.
     */
    private RenkoCreationPoint renkoCreationPoint;
    private DataInterpolationDescriptor interpolationDescriptor;
    private LineBreakLookback lineBreakLookback;
    private RenkoType renkoType;
    private CalculationMethod calculationMethod;
    
    /**
     * Primary constructor: every shorter overload ends here, and any argument an overload does not
     * take arrives as null.
     */
    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize,
                        Period renkoSessionPeriod, RenkoCreationPoint renkoCreationPoint, DataInterpolationDescriptor interpolationDescriptor) {
        this.dataType = dataType;
        this.priceRange = priceRange;
        this.reversalAmount = reversalAmount;
        this.tickBarSize = tickBarSize;
        this.renkoSessionPeriod = renkoSessionPeriod;
        this.renkoCreationPoint = renkoCreationPoint;
        this.interpolationDescriptor = interpolationDescriptor;
        this.period = period;
    }

    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize,
        Period renkoSessionPeriod, RenkoCreationPoint renkoCreationPoint) {
        this(dataType, period, priceRange, reversalAmount, tickBarSize, renkoSessionPeriod, renkoCreationPoint, null);
    }

    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize, Period renkoSessionPeriod) {
        this(dataType, period, priceRange, reversalAmount, tickBarSize, renkoSessionPeriod, null);
    }
    
    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize) {
        this(dataType, period, priceRange, reversalAmount, tickBarSize, null);
    }

    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount) {
        this(dataType, period, priceRange, reversalAmount, null, null, null, null);
    }

    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, DataInterpolationDescriptor interpolationDescriptor) {
        this(dataType, period, priceRange, reversalAmount, null, null, null, interpolationDescriptor);
    }
    
    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, Period renkoSession) {
        this(dataType, period, priceRange, null, null, renkoSession);
    }

	public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, Period renkoSession, RenkoCreationPoint renkoCreationPoint) {
		this(dataType, period, priceRange, null, null, renkoSession, renkoCreationPoint);
	}

	public JForexPeriod(DataType dataType, Period period, PriceRange priceRange) {
        this(dataType, period, priceRange, null, null, null, null);
    }

    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, DataInterpolationDescriptor interpolationDescriptor) {
        this(dataType, period, priceRange, null, null, null, null, interpolationDescriptor);
    }

    public JForexPeriod(DataType dataType, Period period) {
        this(dataType, period, null, null, null, null, null);
    }
    
    public JForexPeriod(Period period) {
        this(null, period, null, null, null, null, null);
    }

    public JForexPeriod(DataType dataType) {
        this(dataType, null, null, null, null, null, null);
    }

    public JForexPeriod(PriceRange priceRange) {
        this(null, null, priceRange, null, null, null, null);
    }
    
    /**
     * Chains through the four-argument overload, leaving data type, period and price range null.
     */
    public JForexPeriod(ReversalAmount reversalAmount) {
        this(null, null, null, reversalAmount);
    }

    public JForexPeriod() {
        this(null, null, null, null, null, null, null);
    }

    /**
     * renkoType is assigned after the chained call because no chained constructor takes it; the
     * box size is stored as the price range.
     */
    public JForexPeriod(DataType dataType, Period period, PriceRange boxSize, RenkoType renkoType, Period timeSession, CreationPoint creationPoint) {
        this(dataType, period, boxSize, null, null, timeSession, CreationPoint.convertToRenkoCreationPoint(creationPoint));
        this.renkoType = renkoType;
    }

    /**
     * Sets lineBreakLookback after chaining; the price range stays null and the creation point is
     * converted to its Renko form.
     */
    public JForexPeriod(DataType dataType, Period period, LineBreakLookback lineBreakLookback, Period timeSession, CreationPoint creationPoint) {
        this(dataType, period, null, null, null, timeSession, CreationPoint.convertToRenkoCreationPoint(creationPoint));
        this.lineBreakLookback = lineBreakLookback;
    }

    /**
     * Used by createJForexPeriod for Renko feeds; the time session is stored in
     * renkoSessionPeriod.
     */
    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, Period timeSession, CreationPoint creationPoint) {
        this(dataType, period, priceRange, null, null, timeSession, CreationPoint.convertToRenkoCreationPoint(creationPoint));
    }

    /**
     * calculationMethod is set after chaining; the time session lands in renkoSessionPeriod and
     * the creation point stays null.
     */
    public JForexPeriod(DataType dataType, Period period, PriceRange priceRange, ReversalAmount reversalAmount, Period timeSession,
            CalculationMethod calculationMethod) {
        this(dataType, period, priceRange, reversalAmount, null, timeSession, null);
        this.calculationMethod = calculationMethod;
    }

    /**
     * Goes through the five-argument overload, which passes the size on as tickBarSize.
     */
    public JForexPeriod(DataType dataType, Period period, TickBarSize tickBarSize) {
        this(dataType, period, null, null, tickBarSize);
    }
    
    /**
     * Copies five descriptor fields directly without chaining or checking them, so the Renko
     * session, creation point, interpolation descriptor and the fields set only by the special
     * constructors stay null; createJForexPeriod is the validating alternative.
     */
    public JForexPeriod(IFeedDescriptor descriptor) {
        this.dataType = descriptor.getDataType();
        this.period = descriptor.getPeriod();
        this.priceRange = descriptor.getPriceRange();
        this.reversalAmount = descriptor.getReversalAmount();
        this.tickBarSize = descriptor.getTickBarSize();
    }

    /**
     * Gets the {@link Period} for this combination.
     */
    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * Gets the {@link DataType} for this combination.
     */
    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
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

    public Period getRenkoSession() {
        return renkoSessionPeriod;
    }

    public void setRenkoSession(Period renkoSession) {
        this.renkoSessionPeriod = renkoSession;
    }

    public RenkoCreationPoint getRenkoCreationPoint() {
        return renkoCreationPoint;
    }

	public void setRenkoCreationPoint(RenkoCreationPoint renkoOHLCPoint) {
		this.renkoCreationPoint = renkoOHLCPoint;
	}

    /**
     * @return whether the data type and the period are the same, whatever time zone the periods start bars in
     */
    public boolean equalsWithoutTimeZone(JForexPeriod jForexPeriod) {
        // Periods are compared by name() rather than equals, so two periods with the same name but
        // different time zones count as equal; no price range or other parameter is looked at,
        // unlike equals.
        return ObjectUtils.isEqual(getDataType(), jForexPeriod.getDataType())
                && ObjectUtils.isEqual(getPeriod() == null ? null : getPeriod().name(), jForexPeriod.getPeriod() == null ? null : jForexPeriod.getPeriod().name());
    }

    public Period getTimeSession() {
        return renkoSessionPeriod;
    }

    public CreationPoint getCreationPoint() {
        // Converts the stored RenkoCreationPoint back to the CreationPoint type used by the feed
        // API.
        return RenkoCreationPoint.convertToCreationPoint(renkoCreationPoint);
    }

    public LineBreakLookback getLineBreakLookback() {
        return lineBreakLookback;
    }

    public RenkoType getRenkoType() {
        return renkoType;
    }

    public CalculationMethod getCalculationMethod() {
        return calculationMethod;
    }

	public DataInterpolationDescriptor getDataInterpolationDescriptor() {
        return interpolationDescriptor;
    }

    public void setDataInterpolationDescriptor(DataInterpolationDescriptor interpolationDescriptor) {
        this.interpolationDescriptor = interpolationDescriptor;
    }

    @Override
    public boolean equals(Object object) {
        // Data type and period must match first; after that the other object's data type picks
        // which extra fields are compared, and it is the same as this one's because the types
        // already matched.
        if (object instanceof JForexPeriod) {
            JForexPeriod dtpw = (JForexPeriod) object;
            if (ObjectUtils.isEqual(dtpw.getDataType(), this.getDataType())
                    && ObjectUtils.isEqual(this.getPeriod(), dtpw.getPeriod())) {
                // Price-range bars also need equal interpolation descriptors; a null price range
                // on the other object never matches, not even another null.
                if (DataType.PRICE_RANGE_AGGREGATION.equals(dtpw.getDataType())) {
                    if (dtpw.getPriceRange() != null && dtpw.getPriceRange().equals(this.getPriceRange())  
                            && ObjectUtils.isEqual(this.getDataInterpolationDescriptor(), dtpw.getDataInterpolationDescriptor())) {
                        return true;
                    }
                } else if (DataType.POINT_AND_FIGURE.equals(dtpw.getDataType())) {
                    // Point-and-figure additionally needs equal, non-null reversal amounts.
                    if (dtpw.getPriceRange() != null && dtpw.getPriceRange().equals(this.getPriceRange())
                            && dtpw.getReversalAmount() != null && dtpw.getReversalAmount().equals(this.getReversalAmount())
                            && ObjectUtils.isEqual(this.getDataInterpolationDescriptor(), dtpw.getDataInterpolationDescriptor())) {
                        return true;
                    }
                } else if (DataType.TICK_BAR.equals(dtpw.getDataType())) {
                    // Tick bars compare only the bar size; the interpolation descriptor is not
                    // looked at here.
                    if (dtpw.getTickBarSize() != null && dtpw.getTickBarSize().equals(this.getTickBarSize())) {
                        return true;
                    }
                } else if (DataType.RENKO.equals(dtpw.getDataType())) {
                    // Renko needs an equal non-null price range and session; the creation point
                    // counts only when the session is not Period.TICK, so two Renko feeds with
                    // session TICK and different creation points are equal.
                    if (dtpw.getPriceRange() != null && dtpw.getPriceRange().equals(this.getPriceRange()) && dtpw.getRenkoSession() != null
                            && dtpw.getRenkoSession().equals(this.getRenkoSession())
                            && (dtpw.getRenkoSession().equals(Period.TICK) || (dtpw.getRenkoCreationPoint() != null
                                    && dtpw.getRenkoCreationPoint().equals(this.getRenkoCreationPoint())))) {
                        return true;
                    }
                } else {
                    // Any other data type is equal on data type and period alone.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Builds a display label per data type; a price-range feed shows its range's name, or the
        // data type when no range is set.
        if (DataType.PRICE_RANGE_AGGREGATION.equals(this.getDataType())) {
            return this.getPriceRange() == null
                    ? this.getDataType().toString()
                            : this.getPriceRange().getName();
        } else if (DataType.POINT_AND_FIGURE.equals(this.getDataType())) {
            // Formats as (range; xreversal) from the toString of both parts, printing null for a
            // missing part.
            return "(" + this.getPriceRange() + "; x" + this.getReversalAmount() + ")";
        } else if (DataType.TIME_PERIOD_AGGREGATION.equals(this.getDataType())) {
            return this.getPeriod().toString();
        } else if (DataType.TICK_BAR.equals(this.getDataType())) {
            // A tick bar of size 10 yields " 10" with a leading space; without a size the label is
            // empty.
            return this.getTickBarSize() != null ? (" " + String.valueOf(this.getTickBarSize().getSize())) : "";
        } else if (DataType.TICKS.equals(this.getDataType())) {
            return this.getDataType().toString();
        } else if (DataType.RENKO.equals(this.getDataType())) {
            // Joins range name (or data type), session and creation point with underscores and
            // skips null parts, giving name_session_point when all three are set.
            return (this.getPriceRange() == null ? this.getDataType().toString() : this.getPriceRange().getName())
                    + (this.getRenkoSession() == null ? "" : "_" + this.getRenkoSession())
						+ (this.getRenkoCreationPoint() == null ? "" : "_" + this.getRenkoCreationPoint());
        } else {
            // Other data types fall back to Object.toString.
            return super.toString();
        }
    }
    
    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over data type, period and only the fields that
        // equals compares for that data type; a null or unused field contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
        result = prime * result + ((period == null) ? 0 : period.hashCode());
        boolean usesPriceRange = DataType.PRICE_RANGE_AGGREGATION.equals(dataType) || DataType.POINT_AND_FIGURE.equals(dataType)
                || DataType.RENKO.equals(dataType);
        result = prime * result + ((priceRange == null || !usesPriceRange) ? 0 : priceRange.hashCode());
        result = prime * result + ((reversalAmount == null || !DataType.POINT_AND_FIGURE.equals(dataType)) ? 0 : reversalAmount.hashCode());
        result = prime * result + ((tickBarSize == null || !DataType.TICK_BAR.equals(dataType)) ? 0 : tickBarSize.hashCode());
        result = prime * result + ((renkoSessionPeriod == null || !DataType.RENKO.equals(dataType)) ? 0 : renkoSessionPeriod.hashCode());
        // The creation point is left out when the session is Period.TICK because equals ignores it
        // then; hashing it would give equal Renko objects different hashes.
        result = prime * result + ((renkoCreationPoint == null || !DataType.RENKO.equals(dataType) || Period.TICK.equals(renkoSessionPeriod))
                ? 0 : renkoCreationPoint.hashCode());
        return result;
    }

    /**
     * Checks that the descriptor carries the fields its data type needs and throws
     * IllegalArgumentException for a missing one or for an unsupported data type, then picks the
     * matching constructor.
     */
    public static JForexPeriod createJForexPeriod(IFeedDescriptor feedDescriptor) {
        if (feedDescriptor.getDataType() == null) {
            throw new IllegalArgumentException("DataType is null ");
        }
        
        JForexPeriod jForexPeriod;
        switch (feedDescriptor.getDataType()) {
        case TICKS:
            // Tick feeds always get Period.TICK, whatever period the descriptor holds.
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), Period.TICK);
            break;
        case TIME_PERIOD_AGGREGATION:
            if (feedDescriptor.getPeriod() == null) {
                throw new IllegalArgumentException("Period is null ");
            }
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), feedDescriptor.getPeriod());
            break;
        case PRICE_RANGE_AGGREGATION:
            if (feedDescriptor.getPriceRange() == null) {
                throw new IllegalArgumentException("PriceRange is null ");
            }
            // The descriptor's period is passed through unchecked and may be null; the
            // interpolation descriptor is kept.
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), feedDescriptor.getPeriod(), feedDescriptor.getPriceRange(), feedDescriptor.getDataInterpolationDescriptor());
            break;
        case POINT_AND_FIGURE:
            if (feedDescriptor.getPriceRange() == null) {
                throw new IllegalArgumentException("PriceRange is null ");
            }
            if (feedDescriptor.getReversalAmount() == null) {
                throw new IllegalArgumentException("ReversalAmount is null ");
            }
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), feedDescriptor.getPeriod(), feedDescriptor.getPriceRange(),
                feedDescriptor.getReversalAmount(), feedDescriptor.getDataInterpolationDescriptor());
            break;
        case TICK_BAR:
            if (feedDescriptor.getTickBarSize() == null) {
                throw new IllegalArgumentException("TickBarSize is null ");
            }
            // The tick bar constructor leaves the interpolation descriptor null.
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), feedDescriptor.getPeriod(), feedDescriptor.getTickBarSize());
            break;
        case RENKO:
            if (feedDescriptor.getPriceRange() == null) {
                throw new IllegalArgumentException("PriceRange is null ");
            }
            if (feedDescriptor.getTimeSession() == null) {
                throw new IllegalArgumentException("Renko session Period is null ");
            }
            // A creation point is required only when the session is not Period.TICK, matching
            // equals, which ignores it for tick sessions.
            if (!feedDescriptor.getTimeSession().equals(Period.TICK) && (feedDescriptor.getCreationPoint() == null)) {
                throw new IllegalArgumentException("Renko creation point is null ");
            }
            // The period is forced to Period.TICK for Renko, and the creation point is converted
            // to its Renko form before storing.
            jForexPeriod = new JForexPeriod(feedDescriptor.getDataType(), Period.TICK, feedDescriptor.getPriceRange(), feedDescriptor.getTimeSession(),CreationPoint.convertToRenkoCreationPoint(feedDescriptor.getCreationPoint()));
            break;
        default:
            throw new IllegalArgumentException("Unsupported data type " + feedDescriptor.getDataType());
        }
        return jForexPeriod;
    }
}
