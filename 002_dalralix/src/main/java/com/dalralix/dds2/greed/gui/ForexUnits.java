/*
 * Defines four fixed forex amount units (millions, lots, thousands, plain units), each with a lot
 * multiplier, step size, precision, full and short format patterns, a suffix and a list of preset
 * amounts. The four instances are shared constants gathered in VALUES for iteration. The minimum
 * amount limit comes from account flags in GreedContext and is converted into the unit by dividing
 * by the lot. Descriptions come from the superclass, except for LOTS, which picks singular or
 * plural localized text from the parsed amount.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Units of measurement for Forex instruments
 */
public final class ForexUnits extends AmountUnits {
    /**
     * Preset amounts for MILLIONS, in base units; with a lot of 1000000, the entry 500000 shows as
     * 0.5 M.
     */
    private static final BigDecimal[] MILLIONS_DEFAULT_AMOUNTS = {BigDecimal.valueOf(1000), BigDecimal.valueOf(100000)
            , BigDecimal.valueOf(200000), BigDecimal.valueOf(300000), BigDecimal.valueOf(400000),
            BigDecimal.valueOf(500000), BigDecimal.valueOf(1000000), BigDecimal.valueOf(2000000), BigDecimal.valueOf
            (3000000), BigDecimal.valueOf(5000000), BigDecimal.valueOf(10000000)};

    /**
     * Preset amounts for LOTS, in base units; with a lot of 100000, the entry 50000 shows as 0.5
     * L.
     */
    private static final BigDecimal[] LOTS_DEFAULT_AMOUNTS = { BigDecimal.valueOf(1000), BigDecimal.valueOf(10000),
            BigDecimal.valueOf(20000), BigDecimal.valueOf(30000), BigDecimal.valueOf(40000), BigDecimal.valueOf(50000),
            BigDecimal.valueOf(100000), BigDecimal.valueOf(200000), BigDecimal.valueOf(300000), BigDecimal.valueOf
            (500000), BigDecimal.valueOf(1000000)};

    private static final BigDecimal[] THOUSANDS_DEFAULT_AMOUNTS = {BigDecimal.valueOf(1000), BigDecimal.valueOf(10000)
            , BigDecimal.valueOf(20000), BigDecimal.valueOf(30000), BigDecimal.valueOf(40000), BigDecimal.valueOf
            (50000), BigDecimal.valueOf(100000), BigDecimal.valueOf(200000), BigDecimal.valueOf(300000),
            BigDecimal.valueOf(500000), BigDecimal.valueOf(1000000)};

    /**
     * Preset amounts for UNITS; its lot is one, so each entry shows unchanged.
     */
    private static final BigDecimal[] UNITS_DEFAULT_AMOUNTS = {BigDecimal.valueOf(1000), BigDecimal.valueOf(2000),
            BigDecimal.valueOf(3000), BigDecimal.valueOf(4000), BigDecimal.valueOf(5000), BigDecimal.valueOf(10000),
            BigDecimal.valueOf(20000), BigDecimal.valueOf(30000), BigDecimal.valueOf(50000), BigDecimal.valueOf
            (100000), BigDecimal.valueOf(1000000)};

    /**
     * Forex amount in millions
     */
    public static final ForexUnits MILLIONS = new ForexUnits("preferences.instruments.amount.fx.millions", "label" +
            ".amount.fx.million", "label.total.amount.millions", MILLIONS_DEFAULT_AMOUNTS,
            BigDecimal.valueOf(1000000), BigDecimal.valueOf(0.05), BigDecimal.valueOf(6), ",###.######", ",###.#",
            "M");

    /**
     * Forex amount in lots
     */
    public static final ForexUnits LOTS = new ForexUnits("preferences.instruments.amount.fx.lots", "label.amount.fx" +
            ".lots", "label.total.amount.lots", LOTS_DEFAULT_AMOUNTS, BigDecimal.valueOf(100000), BigDecimal.valueOf
            (0.1), BigDecimal.valueOf(5), ",###.#####", ",###.##", "L");

    /**
     * Forex amount in thousands
     */
    public static final ForexUnits THOUSANDS = new ForexUnits("preferences.instruments.amount.fx.thousands", "label" +
            ".amount.fx.thousand", "label.total.amount.thousands", THOUSANDS_DEFAULT_AMOUNTS, BigDecimal.valueOf
            (1000), BigDecimal.valueOf(10), BigDecimal.valueOf(3), ",###.###", ",###.##", "K");

    /**
     * Forex amount in units
     */
    public static final ForexUnits UNITS = new ForexUnits("preferences.instruments.amount.fx.units", "label.amount" +
            ".fx.units", "label.total.amount.units", UNITS_DEFAULT_AMOUNTS, BigDecimal.ONE, BigDecimal.valueOf(1000),
            BigDecimal.ZERO, ",###", ",###", "");

    /**
     * The list is suitable for iteration
     */
    public static final ForexUnits[] VALUES = {MILLIONS, LOTS, THOUSANDS, UNITS};

    /**
     * Public, so instances beyond the four constants can be built; VALUES lists only those four.
     */
    public ForexUnits(String key, String labelKey, String totalLabelKey, BigDecimal[] defaultAmounts, BigDecimal lot, BigDecimal
            amountStepSize, BigDecimal amountPrecision, String formatPattern, String shortFormatPattern, String
            description) {

        // The identifier is the class simple name joined to the key, and the bounds 1000 and
        // 10000000 are fixed for every instance.
        super(ForexUnits.class.getSimpleName() + key, key, labelKey, totalLabelKey, BigDecimal.valueOf(1000),
                BigDecimal.valueOf(10000000), defaultAmounts, lot, amountStepSize, amountPrecision, formatPattern,
                shortFormatPattern, description);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.AmountUnits#getMinAmountLimit()
     */
    @Override
    public BigDecimal getMinAmountLimit() {
        // The default of 10000 applies when no branch matches.
        BigDecimal result = BigDecimal.valueOf(10000);
        // Each of the first three branches needs IS_AFT_FX_LABEL to be false, so when that flag is
        // set, only the last branch can apply.
        if (GreedContext.isContest() && !GreedContext.IS_AFT_FX_LABEL) {
            result = BigDecimal.valueOf(100000);
        } else if (GreedContext.isMicroAccount() && !GreedContext.IS_AFT_FX_LABEL) {
            result = BigDecimal.valueOf(1000);
        } else if (GreedContext.isMiniFxAccount() && !GreedContext.IS_AFT_FX_LABEL) {
            result = BigDecimal.valueOf(1000);
        } else if (GreedContext.IS_AFT_FX_LABEL) {
            result = BigDecimal.valueOf(10000);
        }
        // Converts a base amount into this unit: a contest limit of 100000 gives 1 in LOTS and 0.1
        // in MILLIONS. Division without a MathContext is exact here, because each shown lot is a
        // power of ten.
        return result.divide(lot);
    }

    @Override
    public String getDescription(String amount) {
        // Uses this unit's own format, so LOTS amounts are parsed with its pattern.
        return getDescription(amount, getFormat());
    }

    @Override
    public String getDescription(String amount, DecimalFormat format) {
        // Calls the superclass one-argument method directly, not this class's override, so the
        // call does not loop back here.
        String description = super.getDescription(amount);
        // Only LOTS varies its text, and only for a non-empty amount; every other unit keeps the
        // superclass text.
        if (this == LOTS && ! ObjectUtils.isNullOrEmpty(amount)) {
            try {
                Number parsedAmount = format.parse(amount);
                // An amount of "1" gives the singular text; "2" or "0.5" gives the plural one.
                if (parsedAmount.doubleValue() == 1) {
                    description = LocalizationManager.getText("amount.fx.description.lot");
                } else {
                    description = LocalizationManager.getText("amount.fx.description.lots");
                }
            } catch (ParseException ignored) {
            }
        }
        // If parsing fails, the exception is ignored and the superclass text is kept.
        return description;
    }
}
