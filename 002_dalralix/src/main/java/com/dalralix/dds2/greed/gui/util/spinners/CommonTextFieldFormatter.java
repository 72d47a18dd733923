/*
 * Converts between the spinner's decimal value and the text in its field. valueToString formats
 * the value with a copy of the platform's decimal format and shows null as an empty field.
 * stringToValue turns blank text into null, and parses any other text back into a BigDecimal that
 * the model then rounds. Typed digits therefore reach the model at its precision.
 */
package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.DefaultFormatter;

/**
 * Shows the spinner's decimal value in the platform's number format and reads it back.
 */
public class CommonTextFieldFormatter extends DefaultFormatter {

    private static final long serialVersionUID = -3693009787766431151L;

    protected final CommonJSpinnerModel model;
    protected DecimalFormat decimalFormat;

    public CommonTextFieldFormatter(CommonJSpinnerModel model) {
        this.model = model;
        setOverwriteMode(false);
        setCommitsOnValidEdit(true);
        localizeFormat();
    }

    /**
     * Takes the separators of the platform's number format.
     */
    public void localizeFormat() {
        decimalFormat = (DecimalFormat) JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance().clone();
        decimalFormat.setParseBigDecimal(true);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMinimumFractionDigits(0);
        // The model's precision is read only here, so after setPrecision the field keeps the old
        // digit count until localizeFormat runs again.
        decimalFormat.setMaximumFractionDigits(model.precision);
    }

    @Override
    public String valueToString(Object value) throws ParseException {
        if (value == null) {
            return "";
        }
        return decimalFormat.format(value);
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // setParseBigDecimal(true) makes parse return a BigDecimal, so this cast holds.
        return model.round((BigDecimal) decimalFormat.parse(text.trim()));
    }
}
