/*
 * Guards a number field by checking the text each edit would leave. Inserts are routed into
 * replace, which converts decimal separators to the current format, splices the change into the
 * document's text and hands it on only when isAcceptable passes, beeping through the field's
 * toolkit otherwise. The digit limits start unbounded and may be changed at any time, since the
 * pattern is built again on every check.
 */
package com.dalralix.ui.components.spinner;

import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Takes typing into a number field only while the text stays a number of the current format
 * within the digit limits: an optional minus, at most the integer digits (grouping separators
 * aside) and at most the fraction digits.
 */
public class CommonNumberDocumentFilter extends DocumentFilter {

    private final JFormattedTextField formattedTextField;
    private int maximumIntegerDigits = Integer.MAX_VALUE;
    private int maximumFractionDigits = Integer.MAX_VALUE;

    public CommonNumberDocumentFilter(JFormattedTextField formattedTextField) {
        this.formattedTextField = formattedTextField;
    }

    public void setMaximumIntegerDigits(int maximumIntegerDigits) {
        this.maximumIntegerDigits = maximumIntegerDigits;
    }

    public void setMaximumFractionDigits(int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attributes) throws BadLocationException {
        // An insert is a replace of zero characters, so both kinds of edit share one check.
        replace(fb, offset, 0, text, attributes);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attributes) throws BadLocationException {
        // Null text counts as empty, so a pure deletion is still checked against the text it
        // leaves.
        String converted = JLocalizableNumberFormatManager.convertDecimalSeparatorToCurrentFormat(text == null ? "" : text);
        String current = fb.getDocument().getText(0, fb.getDocument().getLength());
        String result = current.substring(0, offset) + converted + current.substring(offset + length);
        if (isAcceptable(result)) {
            super.replace(fb, offset, length, converted, attributes);
        } else if (formattedTextField != null) {
            formattedTextField.getToolkit().beep();
        }
    }

    private boolean isAcceptable(String text) {
        String decimal = JLocalizableNumberFormatManager.getDecimalSeparatorPattern();
        String grouping = JLocalizableNumberFormatManager.getGroupingSeparatorsPattern();
        // With zero or fewer fraction digits no decimal separator may appear at all; with 2 and a
        // point as separator, "-1234.56" matches while "1.234" does not.
        String fraction = maximumFractionDigits > 0 ? "(" + decimal + "\\d{0," + maximumFractionDigits + "})?" : "";
        if (!Pattern.matches("-?[\\d" + grouping + "]*" + fraction, text)) {
            return false;
        }
        // Only digits before the first decimal separator count, with grouping separators and the
        // minus stripped; with a limit of 3, "-1234" counts four digits and is refused.
        String integerPart = text.split(decimal, 2)[0].replaceAll("[^\\d]", "");
        return integerPart.length() <= maximumIntegerDigits;
    }
}
