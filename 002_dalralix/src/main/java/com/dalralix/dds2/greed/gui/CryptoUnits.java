/*
 * Defines the crypto-coin amount unit as one shared COINS instance, the only entry in VALUES, with
 * a preset list of default amounts, a step of 0.1, a lot and precision of one, and grouped
 * one-decimal formatting. The amount limits come from the two overridden getters.
 */
package com.dalralix.dds2.greed.gui;

import java.math.BigDecimal;

public final class CryptoUnits extends AmountUnits{
    /**
     * Default amounts run from 0.1 up to one million, each ten times the one before.
     */
    private static final BigDecimal[] COINS_DEFAULT_AMOUNTS = new BigDecimal[] {BigDecimal.valueOf(0.1), BigDecimal.valueOf(1L),
        BigDecimal.valueOf(10L), BigDecimal.valueOf(100L), BigDecimal.valueOf(1000L), BigDecimal.valueOf(10000L),
        BigDecimal.valueOf(100000L), BigDecimal.valueOf(1000000L) };

    public static final CryptoUnits COINS = new CryptoUnits("preferences.instruments.amount.coins", "label.amount.crypto.coins",
        "label.total.amount.coins", COINS_DEFAULT_AMOUNTS, BigDecimal.ONE, BigDecimal.valueOf(0.1), BigDecimal.ONE, ",###.#", ",###.#",
        "");

    public static final CryptoUnits[] VALUES = new CryptoUnits[] {COINS };
    
    
    
    public CryptoUnits(String key, String labelKey, String totalLabelKey,
        BigDecimal[] defaultAmounts, BigDecimal lot, BigDecimal amountStepSize,BigDecimal amountPrecision, String formatPattern, String shortFormatPattern, String description) {
        // The id is the simple class name joined directly to the key, with no separator.
        super(CryptoUnits.class.getSimpleName() + key, key, labelKey, totalLabelKey, BigDecimal.valueOf(0.1), 
            BigDecimal.valueOf(10000000L), defaultAmounts, lot, amountStepSize,amountPrecision,formatPattern, shortFormatPattern, description);
    }
    
    @Override
    public BigDecimal getMinAmountLimit() {
        return BigDecimal.valueOf(0.1);
    }

    @Override
    public BigDecimal getMaxAmountLimit() {
        // The result depends on lot. With COINS's lot of one it returns 25. An unscaled divide
        // throws ArithmeticException for a zero lot or one whose quotient does not terminate, such
        // as 3.
        return BigDecimal.valueOf(25).divide(lot);
    }
    
}
