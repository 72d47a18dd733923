package com.dalralix.dds2.greed.agent.strategy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers shared by strategies and order entry: rounding of prices and amounts, and labels for
 * orders placed by hand.
 */
public final class StratUtils {

    private static final AtomicLong LABEL_COUNTER = new AtomicLong();

    private StratUtils() {
    }

    /**
     * Rounds half up to the given number of decimal places, e.g. round(1.234567, 5) = 1.23457.
     * Infinite and NaN values are returned as they are.
     */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half to even ("banker's rounding"), e.g. roundHalfEven(0.125, 2) = 0.12.
     */
    public static double roundHalfEven(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_EVEN).doubleValue();
    }

    /**
     * A label not given before in this run: a letter, then the time in milliseconds and a counter,
     * e.g. "L1500000000000_1".
     */
    public static String generateLabel() {
        return "L" + System.currentTimeMillis() + "_" + LABEL_COUNTER.incrementAndGet();
    }
}
