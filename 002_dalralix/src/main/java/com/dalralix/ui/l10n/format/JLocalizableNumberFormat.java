package com.dalralix.ui.l10n.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The number formats a user can choose. Each names its decimal and grouping separators, and the
 * patterns are escaped so that they can stand inside a regex character class.
 */
public enum JLocalizableNumberFormat {
    ENGLISH('.', ',', "\\.", ","),
    FRENCH_CH(',', ' ', ",", " ");

    private final char decimalSeparator;
    private final char groupingSeparator;
    private final String decimalSeparatorPattern;
    private final String groupingSeparatorPattern;

    JLocalizableNumberFormat(char decimalSeparator, char groupingSeparator, String decimalSeparatorPattern, String groupingSeparatorPattern) {
        this.decimalSeparator = decimalSeparator;
        this.groupingSeparator = groupingSeparator;
        this.decimalSeparatorPattern = decimalSeparatorPattern;
        this.groupingSeparatorPattern = groupingSeparatorPattern;
    }

    public DecimalFormatSymbols getDecimalFormatSymbolsInstance() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setMonetaryDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupingSeparator);
        return symbols;
    }

    /**
     * A new instance on every call, since callers change its pattern and settings.
     */
    public DecimalFormat getDecimalFormatInstance() {
        return new DecimalFormat("#,##0.##########", getDecimalFormatSymbolsInstance());
    }

    public DecimalFormat getPercentDecimalFormatInstance() {
        return new DecimalFormat("#,##0.##%", getDecimalFormatSymbolsInstance());
    }

    public String getDecimalSeparatorPattern() {
        return decimalSeparatorPattern;
    }

    public String getGroupingSeparatorPattern() {
        return groupingSeparatorPattern;
    }

    /**
     * Shown in the format chooser as a sample number.
     */
    @Override
    public String toString() {
        return getDecimalFormatInstance().format(1234567.89);
    }
}
