/*
 * Holds three fixed FOREX amount-unit instances that differ in lot, step size and precision. The
 * minimum amount is picked from GreedContext account flags on each call and converted into the
 * instance's unit by dividing by its lot.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;

import java.math.BigDecimal;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;
import static java.math.BigDecimal.valueOf;

/**
 * Class is aimed to show FOREX amount units: millions, thousands, units used to set amount.
 */
public final class ForexUnits extends AmountUnits {

    /**
     * In MILLIONS.
      */
    public static final ForexUnits MILLIONS = new ForexUnits("preferences.instruments.amount.fx.millions",
            "label.amount.fx.million", valueOf(1000000), valueOf(0.05), valueOf(3));
    /**
     * In THOUSANDS.
      */
    public static final ForexUnits THOUSANDS = new ForexUnits("preferences.instruments.amount.fx.thousands",
            "label.amount.fx.thousand", valueOf(1000), valueOf(10), valueOf(2));
    /**
     * In UNITS.
      */
    public static final ForexUnits UNITS = new ForexUnits("preferences.instruments.amount.fx.units", "label.amount.fx.units",
            ONE, valueOf(1000), ZERO);
    /**
     * Ordered from largest lot to smallest.
     */
    public static final ForexUnits[] VALUES = new ForexUnits[]{MILLIONS, THOUSANDS, UNITS,};

    public ForexUnits(String key, String labelKey,
                       BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
        // The id is the class simple name and key joined without a separator.
        super(ForexUnits.class.getSimpleName() + key, key, labelKey, valueOf(1000), valueOf(10000000), lot, amountStepSize, amountPrecision);
    }

    @Override
    public BigDecimal getMinAmountLimit() {
        // A contest account takes 100000 even if it is also micro or mini, since contest is
        // checked first; IS_AFT_FX_LABEL always yields 10000.
        BigDecimal result = valueOf(10000);

        if (GreedContext.isContest() && !GreedContext.IS_AFT_FX_LABEL) {
            result = valueOf(100000);
        } else if (GreedContext.isMicroAccount() && !GreedContext.IS_AFT_FX_LABEL) {
            result = valueOf(1000);
        } else if (GreedContext.isMiniFxAccount() && !GreedContext.IS_AFT_FX_LABEL) {
            result = valueOf(1000);
        } else if (GreedContext.IS_AFT_FX_LABEL) {
            result = valueOf(10000);
        }
        // This division terminates because every lot is a power of ten: MILLIONS gives 10000 /
        // 1000000 = 0.01, and a micro account gives 0.001.
        return result.divide(lot);
    }
}
