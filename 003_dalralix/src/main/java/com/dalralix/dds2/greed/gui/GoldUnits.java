/*
 * Holds two fixed gold amount-unit instances, thousands of ounces and single ounces. When
 * GreedContext reports deliverable XAU, the default amount, minimum and step size all become 0.001
 * ounce divided by the instance's lot, and precision rises to 6; otherwise default, step and
 * precision come from AmountUnits. The maximum is always 10000000 ounces divided by the lot.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;

import java.math.BigDecimal;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;
import static java.math.BigDecimal.valueOf;

/**
 * Class is aimed to show XAU amount units: ounces, thousand ounces used to set amount.
 */
public final class GoldUnits extends AmountUnits {

    /**
     * In thousands of ounces.
     */
    public static final GoldUnits THOUSANDS = new GoldUnits("preferences.instruments.amount.metal.thousands",
            "label.amount.xau.thousand", BigDecimal.valueOf(1000), BigDecimal.valueOf(0.001), BigDecimal.valueOf(3));
    public static final GoldUnits OUNCES = new GoldUnits("preferences.instruments.amount.metal.units",
            "label.amount.xau.ounces", ONE, ONE, ZERO);
    public static final GoldUnits[] VALUES = new GoldUnits[]{THOUSANDS, OUNCES,};

    public GoldUnits(String key, String labelKey,
                      BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
        // The id joins the class simple name and key with no separator.
        super(GoldUnits.class.getSimpleName() + key, key, labelKey, ONE, BigDecimal.valueOf(10000), lot, amountStepSize, amountPrecision);
    }

    @Override
    public BigDecimal getDefaultAmount() {
        if (GreedContext.isDeliverableXAU()) {
            // For THOUSANDS this is 0.001 / 1000 = 0.000001, and for OUNCES it is 0.001.
            return BigDecimal.valueOf(0.001).divide(lot);
        } else {
            return super.getDefaultAmount();
        }
    }

    @Override
    public BigDecimal getMinAmountLimit() {
        BigDecimal result = ONE;

        if (GreedContext.isDeliverableXAU()) {
            // BigDecimal.valueOf(double) goes through Double.toString, so 0.001 stays exact and the divide
            // below terminates.
            result = BigDecimal.valueOf(0.001);
        }
        // Without deliverable XAU, THOUSANDS gets 1 / 1000 = 0.001 and OUNCES gets 1.
        return result.divide(lot);
    }

    @Override
    public BigDecimal getMaxAmountLimit() {
        // THOUSANDS gets 10000 and OUNCES gets 10000000.
        return BigDecimal.valueOf(10000000).divide(lot);
    }

    @Override
    public BigDecimal getAmountStepSize() {
        if (GreedContext.isDeliverableXAU()) {
            return BigDecimal.valueOf(0.001).divide(lot);
        } else {
            return super.getAmountStepSize();
        }
    }

    @Override
    public BigDecimal getAmountPrecision() {
        if (GreedContext.isDeliverableXAU()) {
            // Six places fit the smallest deliverable step, 0.000001 thousand ounces.
            return BigDecimal.valueOf(6);
        } else {
            return super.getAmountPrecision();
        }

    }
}
