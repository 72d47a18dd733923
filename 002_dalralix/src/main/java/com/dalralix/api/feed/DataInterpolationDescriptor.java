package com.dalralix.api.feed;

import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.system.ITesterClient.InterpolationMethod;

/**
 * Base data that price aggregated bars are built from: all ticks, or ticks interpolated from one
 * minute or one hour candles. DEFAULT uses ticks for small price ranges and one minute candles
 * (open tick) from MIN_PIPS_FOR_CANDLES pips on.
 */
public enum DataInterpolationDescriptor {
    ALL_TICKS(Period.TICK, null),
    DEFAULT(null, InterpolationMethod.OPEN_TICK),
    ONE_MIN_OPEN_TICK(Period.ONE_MIN, InterpolationMethod.OPEN_TICK),
    ONE_MIN_CLOSE_TICK(Period.ONE_MIN, InterpolationMethod.CLOSE_TICK),
    ONE_MIN_FOUR_TICKS(Period.ONE_MIN, InterpolationMethod.FOUR_TICKS),
    ONE_MIN_CUBIC_SPLINE(Period.ONE_MIN, InterpolationMethod.CUBIC_SPLINE),
    ONE_HOUR_OPEN_TICK(Period.ONE_HOUR, InterpolationMethod.OPEN_TICK),
    ONE_HOUR_CLOSE_TICK(Period.ONE_HOUR, InterpolationMethod.CLOSE_TICK),
    ONE_HOUR_FOUR_TICKS(Period.ONE_HOUR, InterpolationMethod.FOUR_TICKS),
    ONE_HOUR_CUBIC_SPLINE(Period.ONE_HOUR, InterpolationMethod.CUBIC_SPLINE);

    /**
     * Bar size (price range times reversal amount) in pips from which DEFAULT reads candles.
     */
    public static final int MIN_PIPS_FOR_CANDLES = 10;

    private final Period interpolateFromPeriod;
    private final InterpolationMethod interpolationMethod;

    private DataInterpolationDescriptor(Period interpolateFromPeriod, InterpolationMethod interpolationMethod) {
        this.interpolateFromPeriod = interpolateFromPeriod;
        this.interpolationMethod = interpolationMethod;
    }

    /**
     * @param priceRange bar size of the feed, may be null
     * @param reversalAmount reversal amount of the feed, may be null
     * @return the period the base data is read in, {@link Period#TICK} for ticks
     */
    public Period getInterpolateFromPeriod(PriceRange priceRange, ReversalAmount reversalAmount) {
        if (interpolateFromPeriod != null) {
            return interpolateFromPeriod;
        }
        int pips = priceRange == null ? 0 : priceRange.getPipCount();
        if (reversalAmount != null) {
            pips *= reversalAmount.getAmount();
        }
        return pips >= MIN_PIPS_FOR_CANDLES ? Period.ONE_MIN : Period.TICK;
    }

    /**
     * @return how ticks are made from candles, null for real ticks
     */
    public InterpolationMethod getInterpolationMethod() {
        return interpolationMethod;
    }
}
