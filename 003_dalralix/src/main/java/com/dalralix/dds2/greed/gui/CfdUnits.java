/*
 * Defines the one contract unit for CFDs: lot 1, step 1, precision 0, default amount 1, default
 * maximum 1000, limits fixed at 1 to 10000000 lots regardless of contest mode.
 */
package com.dalralix.dds2.greed.gui;

import java.math.BigDecimal;

public final class CfdUnits extends AmountUnits {

    public static final CfdUnits CONTRACTS = new CfdUnits("preferences.instruments.amount.contracts", "label.amount.cfd.contracts", BigDecimal.ONE,
            BigDecimal.ONE, BigDecimal.ZERO);

    public static final CfdUnits[] VALUES = { CONTRACTS };

    public CfdUnits (String key, String labelKey, BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
        // The name is the class simple name followed by the key, which AmountUnits.valueOf matches
        // against.
        super(CfdUnits.class.getSimpleName() + key, key, labelKey, BigDecimal.ONE, BigDecimal.valueOf(1000), lot, amountStepSize, amountPrecision);
    }

    @Override
    public BigDecimal getMinAmountLimit () {
        return BigDecimal.ONE.divide(lot);
    }

    @Override
    public BigDecimal getMaxAmountLimit () {
        return BigDecimal.valueOf(10000000).divide(lot);
    }
}
