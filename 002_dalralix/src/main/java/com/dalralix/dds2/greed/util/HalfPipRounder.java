package com.dalralix.dds2.greed.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Steps prices by a pip, keeping them on the half-pip grid that prices are quoted in.
 */
public final class HalfPipRounder {

    private HalfPipRounder() {
    }

    /**
     * @param direction 1 up, -1 down
     * @param natural whether prices cannot be negative: a step below zero gives the minimum
     * @return the price one pip away, on the half-pip grid; null for no price
     */
    public static BigDecimal adjustPrice(BigDecimal value, int direction, double pip, BigDecimal minimum, boolean natural) {
        if (value == null) {
            return null;
        }
        BigDecimal pipValue = BigDecimal.valueOf(pip);
        BigDecimal halfPip = pipValue.divide(BigDecimal.valueOf(2));
        BigDecimal stepped = value.add(pipValue.multiply(BigDecimal.valueOf(direction)));
        BigDecimal rounded = stepped.divide(halfPip, 0, RoundingMode.HALF_UP).multiply(halfPip).stripTrailingZeros();
        if (natural && rounded.signum() < 0) {
            return minimum;
        }
        return rounded;
    }
}
