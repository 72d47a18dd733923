/*
 * Provides a Swing spinner for entering slippage that passes the instrument type's default
 * slippage, a maximum of 10000, a step of 0.1 and one fractional digit to the parent spinner. Its
 * setters each write a BigDecimal value taken from a different source: the type's default, a
 * global settings constant, zero, or the slippage stored for the type. The editor's document
 * limits typed text with a regular expression built from the precision.
 */
package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.spinner.CommonDocument;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.text.Document;

/**
 * Extended JSpinner that accepts only valid numeric values for slippage.
 */
public class SlippageJSpinner extends CommonJSpinner {
    private static final long serialVersionUID = 1L;
    private static final double MAX = 10000;
    private static final double STEP = 0.1;
    public static final int PRECISION = 1;

    /**
     * Looked up once, when the class is initialised, and shared by every instance;
     * restoreDefaultSlippage reads from it.
     */
    private static ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    /**
     * Create model for spinner and populate it by values.
     */
    public SlippageJSpinner(InstrumentsType type, ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        super(type.getDefaultSlippage(), MAX, STEP, PRECISION, false, spinnerInitialValueProvider);

        setPrecision(BigDecimal.valueOf(PRECISION));

        // set default slippage
        setDefaultValue(type);
    }

    public SlippageJSpinner(InstrumentsType type) {
        super(type.getDefaultSlippage(), MAX, STEP, PRECISION, false);

        setPrecision(BigDecimal.valueOf(PRECISION));

        // set default slippage
        setDefaultValue(type);
    }

    /**
     * Uses the single settings-wide default rather than a value tied to an instrument type.
     */
    public void restorePrefsDefaultVal() {
        setValue(BigDecimal.valueOf(ClientSettingsStorage.DEFAULT_SLIPPAGE_VALUE));
    }

    public void setZeroSlippage() {
        setValue(BigDecimal.ZERO);
    }

    public void setDefaultValue(InstrumentsType type) {
        setValue(BigDecimal.valueOf(type.getDefaultSlippage()));
    }

    /**
     * Reads the slippage that the shared settings storage holds for this instrument type.
     */
    public void restoreDefaultSlippage(InstrumentsType type) {
        setValue(storage.restoreSlippage(type));
    }

    @Override
    protected Document createDocument(JFormattedTextField originator, int precision) {
        return new CommonDocument(originator, precision) {
            @Override
            public void setPrecision(int aPrecision) {
                // The pattern is rebuilt only when the precision changes or none exists yet, so
                // the first call always builds one.
                if (this.precision != aPrecision || this.pattern == null) {
                    this.precision = aPrecision;

                    String pattern = "\\d{1,5}"; // 1 - 5 integers
                    if (this.precision > 0) {
                        String decimalSeparatorsPattern = JLocalizableNumberFormatManager.getAllDecimalSeparatorsPatternGroup();
                        // With precision 1, text such as "12345", "123" followed by a decimal
                        // separator, or "7" plus a separator and one digit matches; six integer
                        // digits or two fraction digits do not.
                        pattern += "(" + decimalSeparatorsPattern + "\\d{0," + this.precision + "})?"; // 0 - precision fractions
                    }
                    setPattern(Pattern.compile(pattern));
                }
            }
        };
    }

    /**
     * Delegates the focus request to the spinner's editor.
     *
     * @return the result of the editor's focus request
     */
    @Override
    public boolean requestFocusInWindow() {
        return getEditor().requestFocusInWindow();
    }
}
