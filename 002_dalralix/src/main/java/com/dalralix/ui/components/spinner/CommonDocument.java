package com.dalralix.ui.components.spinner;

import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * A field's document that takes typing only while the whole text still matches its pattern: by
 * default digits with an optional decimal part of at most the precision's digits, a leading minus
 * unless the number is natural, and the decimal separator of the given format (any known one when
 * no format is given).
 */
public class CommonDocument extends PrecisionDocument {

    private static final long serialVersionUID = 1L;

    protected final JFormattedTextField originator;
    protected Pattern pattern;
    protected boolean natural = true;
    protected DecimalFormat decimalFormat;

    public CommonDocument(JFormattedTextField originator, int precision) {
        super(precision);
        this.originator = originator;
        // built again: when the super constructor built it, the fields were not set yet
        pattern = null;
        setPrecision(precision);
    }

    @Override
    public void setPrecision(int precision) {
        if (this.precision != precision || pattern == null) {
            this.precision = precision;
            updatePattern();
        }
    }

    public int getPrecision() {
        return precision;
    }

    public void setNatural(boolean natural) {
        this.natural = natural;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    /**
     * Builds the pattern again from the precision, the sign and the format; a format that groups
     * digits lets its grouping separator stand in the whole part.
     */
    public void updatePattern() {
        String digits = "\\d";
        String separators = JLocalizableNumberFormatManager.getAllDecimalSeparatorsPatternGroup();
        if (decimalFormat != null) {
            if (decimalFormat.isGroupingUsed()) {
                digits = "[\\d" + escape(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()) + "]";
            }
            separators = escape(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        }
        String regex = (natural ? "" : "-?") + digits + "*";
        if (precision > 0) {
            regex += "(" + separators + "\\d{0," + precision + "})?";
        }
        setPattern(Pattern.compile(regex));
    }

    private static String escape(char c) {
        return String.format("\\x{%x}", (int) c);
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        String current = getText(0, getLength());
        String result = current.substring(0, offset) + text + current.substring(offset);
        if (pattern == null || pattern.matcher(result).matches()) {
            super.insertString(offset, text, attributes);
        }
    }
}
