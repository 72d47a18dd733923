/*
 * Holds the settings of one unit in which trade amounts are shown, and converts raw amounts into
 * that unit by dividing them by the lot size. Default amounts are clamped between a minimum and a
 * maximum limit. The maximum depends on contest mode unless a subclass overrides it, as CfdUnits
 * does. valueOf maps a stored name back to a predefined constant of the four unit families, and
 * equality depends on the class and that name alone.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.math.BigDecimal;

public abstract class AmountUnits implements IAmountUnits {

    protected final String key;
    protected final String labelKey;
    protected final String name;
    protected final BigDecimal lot;
    protected final BigDecimal defaultAmount;
    protected final BigDecimal defaultMaxAmount;
    protected final BigDecimal amountStepSize;
    protected final BigDecimal amountPrecision;

    public AmountUnits (String name, String key, String labelKey, BigDecimal defaultAmount, BigDecimal defaultMaxAmount, BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
        this.name = name;
        this.key = key;
        this.labelKey = labelKey;
        this.lot = lot;
        this.defaultAmount = defaultAmount;
        this.defaultMaxAmount = defaultMaxAmount;
        this.amountStepSize = amountStepSize;
        this.amountPrecision = amountPrecision;

    }

    /**
     * Searches ForexUnits, GoldUnits, SilverUnits and CfdUnits in that order and returns the first
     * constant whose name matches; a name found in none raises IllegalArgumentException.
     */
    public static IAmountUnits valueOf (String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        for (ForexUnits units : ForexUnits.VALUES) {
            if (ObjectUtils.isEqual(name, units.getName())) {
                return units;
            }
        }
        for (GoldUnits units : GoldUnits.VALUES) {
            if (ObjectUtils.isEqual(name, units.getName())) {
                return units;
            }
        }
        for (SilverUnits units : SilverUnits.VALUES) {
            if (ObjectUtils.isEqual(name, units.getName())) {
                return units;
            }
        }
        for (CfdUnits units : CfdUnits.VALUES) {
            if (ObjectUtils.isEqual(name, units.getName())) {
                return units;
            }
        }

        throw new IllegalArgumentException("No enum const " + IAmountUnits.class.getSimpleName() + "." + name);
    }

    @Override
    public String getName () {
        return name;
    }

    @Override
    public String getTitle () {
        return LocalizationManager.getText(key);
    }

    @Override
    public String getLabelKey () {
        return labelKey;
    }

    @Override
    public BigDecimal getLot () {
        return lot;
    }

    @Override
    public BigDecimal getDefaultAmount () {
        // BigDecimal.divide without a MathContext needs an exact quotient; a lot of zero, or one
        // giving a repeating decimal, throws ArithmeticException.
        BigDecimal amount = defaultAmount.divide(lot);

        BigDecimal minAmountLimit = getMinAmountLimit();
        BigDecimal maxAmountLimit = getMaxAmountLimit();

        // The minimum is applied first, so if it exceeded the maximum the maximum would win. For
        // CfdUnits.CONTRACTS, 1 divided by lot 1 gives 1, inside 1..10000000, so 1 is returned.
        if (amount.compareTo(minAmountLimit) < 0) {
            amount = minAmountLimit;
        }

        if (amount.compareTo(maxAmountLimit) > 0) {
            amount = maxAmountLimit;
        }

        return amount;
    }

    @Override
    public BigDecimal getDefaultMaxAmount () {
        // Capped only from above, never raised to the minimum; for CfdUnits.CONTRACTS 1000/1 gives
        // 1000, below the 10000000 cap.
        BigDecimal defaultMax = defaultMaxAmount.divide(lot);

        BigDecimal maxLimit = getMaxAmountLimit();
        if (defaultMax.compareTo(maxLimit) > 0) {
            defaultMax = maxLimit;
        }
        return defaultMax;
    }


    @Override
    public BigDecimal getMaxAmountLimit () {
        // The raw cap is 500000000, or 5000000 in contest mode, then expressed in lots; with a lot
        // of 1000 that is 500000 or 5000.
        BigDecimal result = BigDecimal.valueOf(500000000);
        if (GreedContext.isContest()) {
            result = BigDecimal.valueOf(5000000);
        }

        return result.divide(lot);
    }

    @Override
    public BigDecimal getAmountStepSize () {
        return amountStepSize;
    }

    @Override
    public BigDecimal getAmountPrecision () {
        return amountPrecision;
    }


    //
    // Object methods
    //

    @Override
    public int hashCode () {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The name alone decides equality, matching hashCode, which hashes only the name.
        AmountUnits other = (AmountUnits) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString () {
        return this.getClass().getSimpleName() + " (" + getTitle() + ")";
    }
}
