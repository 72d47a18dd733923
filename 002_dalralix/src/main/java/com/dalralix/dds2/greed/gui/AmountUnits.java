/*
 * Describes one family of trade-amount units: its name, localization keys, lot size, default and
 * maximum amounts, step size, precision and display patterns. Subclasses supply the concrete
 * families, and valueOf looks a unit up by name across five of them. Amounts are held in base
 * units and divided by the lot to get amounts in lots, which are clamped to the limits. The
 * formatters are filled in by localizeFormat, and each constructed unit registers itself with
 * JLocalizableNumberFormatManager. Equality and hashing use only the name.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public abstract class AmountUnits implements IAmountUnits {

    protected final String key;
    protected final String labelKey;
    protected final String totalLabelKey;
    protected final String name;
    protected final BigDecimal lot;
    protected final BigDecimal defaultAmount;
    protected final BigDecimal defaultMaxAmount;
    protected final BigDecimal amountStepSize;
    protected final BigDecimal amountPrecision;
    protected final String formatPattern;
    protected final String shortFormatPattern;
    /**
     * These three formatters stay null until localizeFormat runs, so every formatting method
     * depends on that call having happened.
     */
    protected DecimalFormat format;
    protected DecimalFormat shortFormat;
    protected DecimalFormat versatileFormat;

    private final String description;
    private final BigDecimal[] defaultAmounts;

    // ----------------------------------------------------------------------
    // Constructor

    public AmountUnits(String name, String key, String labelKey, String totalLabelKey,
            BigDecimal defaultAmount, BigDecimal defaultMaxAmount, BigDecimal[] defaultAmounts,
            BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision,
            String formatPattern, String shortFormatPattern, String description) {

        this.name = name;
        this.key = key;
        this.labelKey = labelKey;
        this.totalLabelKey = totalLabelKey;
        this.lot = lot;
        this.defaultAmount = defaultAmount;
        this.defaultMaxAmount = defaultMaxAmount;
        this.defaultAmounts = defaultAmounts;
        this.amountStepSize = amountStepSize;
        this.amountPrecision = amountPrecision;
        this.formatPattern = formatPattern;
        this.shortFormatPattern = shortFormatPattern;
        this.description = description;
        // Registration comes last, so the manager only ever sees a unit whose fields are all set.
        JLocalizableNumberFormatManager.add(this);
    }

    /**
     * Units without amounts of their own to offer, a total label or a description (the metal and
     * CFD units): the default amount is the one offered, amounts show with the units' precision.
     */
    public AmountUnits(String name, String key, String labelKey, BigDecimal defaultAmount, BigDecimal defaultMaxAmount,
            BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
        // The label key doubles as the total label key, and the only amount offered is the
        // default. Both display patterns come from the precision, cut to an int, and the
        // description is empty, so extendAmount adds nothing for these units.
        this(name, key, labelKey, labelKey, defaultAmount, defaultMaxAmount, new BigDecimal[] {defaultAmount}, lot,
            amountStepSize, amountPrecision, pattern(amountPrecision.intValue()), pattern(amountPrecision.intValue()), "");
    }

    /**
     * Builds a grouped pattern with one optional fraction digit per unit of precision: precision 2
     * gives ",###.##", while 0 or a negative value gives ",###" with no decimal point.
     */
    private static String pattern(int precision) {
        StringBuilder pattern = new StringBuilder(",###");
        if (precision > 0) {
            pattern.append('.');
            for (int i = 0; i < precision; i++) {
                pattern.append('#');
            }
        }
        return pattern.toString();
    }

    // ----------------------------------------------------------------------
    // Methods

    public static IAmountUnits valueOf(String name) {

        // The families are searched in a fixed order (forex, gold, silver, CFD, crypto), and the
        // first unit whose name matches wins. A null name throws NullPointerException, and a name
        // matching no unit throws IllegalArgumentException.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }

        for (IAmountUnits fu : ForexUnits.VALUES) {
            if (ObjectUtils.isEqual(name, fu.getName())) {
                return fu;
            }
        }

        for (IAmountUnits fu : GoldUnits.VALUES) {
            if (ObjectUtils.isEqual(name, fu.getName())) {
                return fu;
            }
        }

        for (IAmountUnits fu : SilverUnits.VALUES) {
            if (ObjectUtils.isEqual(name, fu.getName())) {
                return fu;
            }
        }

        for (IAmountUnits fu : CfdUnits.VALUES) {
            if (ObjectUtils.isEqual(name, fu.getName())) {
                return fu;
            }
        }

        for (IAmountUnits fu : CryptoUnits.VALUES) {
            if (ObjectUtils.isEqual(name, fu.getName())) {
                return fu;
            }
        }

        throw new IllegalArgumentException("No enum const IAmountUnits." + name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        // The title is looked up from the key, not from the name, so it follows the current
        // locale.
        return LocalizationManager.getText(key);
    }

    @Override
    public String getLabelKey() {
        return labelKey;
    }

    @Override
    public String getTotalLabelKey() {
        return totalLabelKey;
    }

    @Override
    public BigDecimal getLot() {
        return lot;
    }

    @Override
    public BigDecimal getDefaultAmount() {
        // Converts the stored default into lots, for example 1000000 with a lot of 1000 gives
        // 1000, then raises it to the minimum limit and lowers it to the maximum. The maximum is
        // checked second, so it wins if the limits overlap. divide has no MathContext and throws
        // ArithmeticException when the quotient does not terminate.
        BigDecimal amount = defaultAmount.divide(lot);
        BigDecimal minAmountLimit = getMinAmountLimit();
        BigDecimal maxAmountLimit = getMaxAmountLimit();
        if (amount.compareTo(minAmountLimit) < 0) {
            amount = minAmountLimit;
        }
        if (amount.compareTo(maxAmountLimit) > 0) {
            amount = maxAmountLimit;
        }
        return amount;
    }

    @Override
    public BigDecimal getDefaultMaxAmount() {
        // Only the upper limit is applied here; a value below the minimum is returned unchanged.
        BigDecimal defaultMax = defaultMaxAmount.divide(lot);
        BigDecimal maxLimit = getMaxAmountLimit();
        if (defaultMax.compareTo(maxLimit) > 0) {
            defaultMax = maxLimit;
        }
        return defaultMax;
    }

    @Override
    public BigDecimal[] getDefaultAmounts() {
        return defaultAmounts;
    }

    @Override
    public BigDecimal getMaxAmountLimit() {
      // The ceiling is 500000000 in base units, or 5000000 in a contest, expressed in lots. With a
      // lot of 1000 that gives 500000 normally and 5000 in a contest.
      BigDecimal result=new BigDecimal(BigDecimal.valueOf(500000000).doubleValue());
      if(GreedContext.isContest()){
    	  result=new BigDecimal(BigDecimal.valueOf(5*1000*1000).doubleValue());;
      }
    	
        return result.divide(lot);
    }

    @Override
    public BigDecimal getAmountStepSize() {
        return amountStepSize;
    }

    @Override
    public BigDecimal getAmountPrecision() {
        return amountPrecision;
    }

    @Override
    public BigDecimal getLotAmount(BigDecimal amount) {
        // Works in double arithmetic with the lot cut to an int, for example 2500 with a lot of
        // 1000 gives 2.5, so precision beyond a double's is lost.
        double volume = amount.doubleValue();
        volume /= getLot().intValue();
        return BigDecimal.valueOf(volume);
    }

    @Override
    public DecimalFormat getFormat() {
        return format;
    }

    @Override
    public DecimalFormat getShortFormat() {
        return shortFormat;
    }

    /**
     * The amount argument is ignored here and the fixed description is returned; subclasses can
     * override this to vary the text per amount.
     */
    @Override
    public String getDescription(String amount) {
        return description;
    }

    @Override
    public String getDescription(String amount, DecimalFormat format) {
        return description;
    }

    @Override
    public String getFormatedAmount(BigDecimal amount) {
        // Goes through getFormat so that a subclass override of the formatter is honoured, unlike
        // the versatile variant below, which reads its field directly.
        String formattedAmount = getFormat().format(amount);
        return formattedAmount;
    }

    @Override
    public String getFormatedVersatileAmount(BigDecimal amount) {
        String formattedAmount = versatileFormat.format(amount);
        return formattedAmount;
    }

    @Override
    public String getExtendedFormatedAmount(BigDecimal amount) {
        String formattedAmount;
        formattedAmount = getFormatedAmount(amount);
        formattedAmount = extendAmount(formattedAmount);
        return formattedAmount;
    }

    @Override
    public String getExtendedVersatileAmount(BigDecimal amount) {
        String formattedAmount;
        formattedAmount = getFormatedVersatileAmount(amount);
        formattedAmount = extendAmount(formattedAmount);
        return formattedAmount;
    }

    @Override
    public String getFormatedLotAmount(BigDecimal amount) {
        // The amount is taken as base units and converted to lots before formatting.
        BigDecimal lotAmount = getLotAmount(amount);
        return getFormatedAmount(lotAmount);
    }

    @Override
    public String getExtendedFormatedLotAmount(BigDecimal amount) {
        String formattedAmount = getFormatedLotAmount(amount);
        formattedAmount = extendAmount(formattedAmount);
        return formattedAmount;
    }

    /**
     * The description is appended after a space only when both the formatted amount and the
     * description are non-empty; otherwise the amount is returned as it was.
     */
    private String extendAmount(String amount) {
        if (!ObjectUtils.isNullOrEmpty(amount)
            && !ObjectUtils.isNullOrEmpty(getDescription(amount))) {
            amount = amount + " " + getDescription(amount);
        }
        return amount;
    }


    @Override
    public void localizeFormat() {
        // Each call takes fresh locale-aware instances, so separators follow the current locale
        // while the patterns stay fixed. It also replaces the previous formatters, which is what
        // lets a locale change reach every unit.
        format = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        format.applyPattern(formatPattern);

        shortFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        shortFormat.applyPattern(shortFormatPattern);

        versatileFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        // The versatile format has no pattern; with no minimum and no practical maximum for
        // fraction digits, it shows all the fraction digits a value has instead of rounding to the
        // unit's precision.
        versatileFormat.setMinimumFractionDigits(0);
        versatileFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
    }

    // ----------------------------------------------------------------------
    // Common by Object

    @Override
    public int hashCode() {
        // Only the name is hashed, matching equals, so two units with the same name hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes keeps units of different families from being equal even if they
        // share a name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AmountUnits other = (AmountUnits) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name with the localized title, so the text changes with the locale.
        return getClass().getSimpleName() + " (" + getTitle() + ")";
    }

}
