/*
 * A price-entry spinner that keeps a BigDecimal in a PriceSpinnerModel and shows it in a
 * PriceAmountTextField, formatted to the instrument's pip scale plus one digit. Typed text goes
 * through the inner PriceFormatter into the editor's value, and a deferred property listener
 * pushes that value to the spinner. Spinner changes flow back to the editor through a change
 * listener that skips numerically equal values. Shift+arrow keys, the mouse wheel and the
 * multi-step methods all move the value through the model's pip-based stepping. localizeFormat
 * must assign the decimal formats before the formatter or the tooltip strings are used, and
 * checkBorder recolours the border after value, focus, enable and theme changes.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.api.Instrument;
import com.dalralix.ui.components.spinner.CommonDocumentFilter;
import com.dalralix.ui.components.spinner.CommonSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerModel;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;
import com.dalralix.util.GuiUtils;
import com.dalralix.util.OperatingSystemType;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Spinner adopted for processing price.
 * 
 * Usage notice:
 * // Initialize spinner.
 * PriceSpinner priceSpinner = new PriceSpinner( new PriceSpinnerModel() );
 * 
 * // Set the spinner limits.
 * priceSpinner.setMinimum( new BigDecimal( "0.9450" ) );
 * priceSpinner.setMaximum( new BigDecimal( "1.9450" ) );
 * 
 * // Override step size.
 * priceSpinner.getModel().setStepSize( new BigDecimal( "0.0030" ) );
 *
 */
public class PriceSpinner extends CommonSpinner implements OperatingSystemType, INumberFormatLocalizable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PriceSpinner.class);
    public static final BigDecimal DEFAULT_MINIMUM = BigDecimal.ZERO;
    /**
     * Upper limit applied by the constructor, with DEFAULT_MINIMUM of zero as the lower one.
     */
    public static final BigDecimal    DEFAULT_MAXIMUM = new BigDecimal("1000000");

    /**
     * Border of the text field and buttons when the corresponding spinner component has focus.
     */
    private Border focusedBorder;

    /**
     * Border of the text field and buttons when the corresponding spinner component has no focus.
     */
    private Border regularBorder;

    /**
     * Border of the text field and buttons when the corresponding spinner component's editor field has invalid content.
     */
    private Border invalidBorder;
    /**
     * Drives display precision: setText and PriceFormatter use its pip scale plus one as the
     * number of fraction digits, so a pip scale of 4 gives 5 digits. setText replaces it only when
     * given a non-null instrument.
     */
    private Instrument instrument = Instrument.EURUSD;
    /**
     * Editor format that has no grouping and parses to BigDecimal. It stays null until
     * localizeFormat assigns it, so PriceFormatter depends on that call having run.
     */
    private DecimalFormat PRICE_DECIMAL_FORMAT;
    /**
     * Grouped format used only for the minimum and maximum tooltip strings, and also assigned in
     * localizeFormat.
     */
    protected DecimalFormat tooltipFormat;

    /**
     * Creates the spinner without an initial value provider.
     */
    public PriceSpinner(PriceSpinnerModel model) {
        this(model, null);
    }

    public PriceSpinner(PriceSpinnerModel model, ISpinnerInitialValueProvider spinnerInitialValueProvider) {
        super(model, spinnerInitialValueProvider);
        // The limits are set after super so that both the editor's setNatural and the model
        // receive the default range of 0 to 1000000.
        setMinimum(DEFAULT_MINIMUM);
        setMaximum(DEFAULT_MAXIMUM);
        JLocalizableNumberFormatManager.add(this);
        // The border follows focus on the editor as well as on the spinner itself.
        getEditor().addFocusListener(createFocusListener());
        addChangeListener(new ChangeListener() {
            public void stateChanged(final ChangeEvent event) {
                JSpinner spinner = (JSpinner)event.getSource();
                BigDecimal oldValue = (BigDecimal)((JFormattedTextField)spinner.getEditor()).getValue();
                BigDecimal newValue = (BigDecimal)spinner.getValue();
                // compareTo is used rather than equals, so 1.10 and 1.1 count as the same price.
                // Skipping the write for equal prices stops the editor's value listener from
                // pushing the same price back into the spinner.
                if((oldValue == null && newValue == null) || (oldValue != null && newValue != null && oldValue.compareTo(newValue) == 0)){
                    checkBorder();
                    return;
                }
                
                ((JFormattedTextField)spinner.getEditor()).setValue(newValue);
                checkBorder();
            }
        });

        // Shift+Up and Shift+Down move ten steps. They are bound in
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so they still work while the editor, a child
        // component, has focus.
        KeyStroke shiftUp = KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.SHIFT_MASK);
        KeyStroke shiftDown = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.SHIFT_MASK);

        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(shiftUp, "shiftUp");
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(shiftDown, "shiftDown");

        getActionMap().put("shiftUp", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                selectAndSetCalendarField(true, true);
            }
        });

        getActionMap().put("shiftDown", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                selectAndSetCalendarField(false, true);
            }
        });
    }

    /**
     * Loads a price given as text. A non-null instrument is adopted by both the spinner and the
     * model, and the editor precision is set to pip scale plus one. The text is then read back,
     * because the editor's document filter may have changed it, and parsed into both the editor
     * and the spinner value. A parse failure is logged and leaves the spinner value as it was.
     */
    public void setText(String text, Instrument instr) {
        if (instr != null) {
            this.instrument = instr;
            getModel().setInstrument(instr);
        }
        getEditor().setPrecision(instrument.getPipScale() + 1);
        getEditor().setText(text);
        String newText = getEditor().getText();
        try {
            getEditor().setValue(getFormattedTextField().getFormatter().stringToValue(newText));
            setValue(getEditor().getValue(), true);
        } catch (ParseException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * The constructors only accept a PriceSpinnerModel, and this cast relies on that.
     */
    @Override
    public PriceSpinnerModel getModel() {
        return (PriceSpinnerModel)super.getModel();
    }

    /**
     * Builds the editor as a bare formatted text field rather than a panel, so getEditor and
     * getFormattedTextField both treat this field as the editor. Each formatter request gets a
     * fresh PriceFormatter, and the document filter is attached to the field's own PlainDocument.
     */
    @Override
    protected JComponent createEditor(SpinnerModel model) {
        final PriceAmountTextField priceAmountTextField = new PriceAmountTextField(9);
        priceAmountTextField.setMargin(new Insets(0, 5, 0, 5));
        priceAmountTextField.setColumns(8);

        priceAmountTextField.setFormatterFactory( new JFormattedTextField.AbstractFormatterFactory() {
            public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf) {
                PriceFormatter priceFormatter = new PriceFormatter();
                return priceFormatter;
            }
        });

        CommonDocumentFilter filter = new CommonDocumentFilter(priceAmountTextField.getDocument());
        ((PlainDocument)priceAmountTextField.getDocument()).setDocumentFilter(filter);
        // Each new editor value is applied to the spinner on a later event-queue turn, outside the
        // editor's own commit. If the model refuses the value with an IllegalArgumentException,
        // the value is dropped and the spinner keeps its previous one.
        priceAmountTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            setValue(priceAmountTextField.getValue());
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                });
            }
        });

        return priceAmountTextField;
    }

    /**
     * When the superclass finds no text field, the editor itself is returned, since createEditor
     * produces a formatted text field directly.
     */
    @Override
    public JFormattedTextField getFormattedTextField() {
        JFormattedTextField textField = super.getFormattedTextField();
        if (textField == null && getEditor() != null) {
            textField = (JFormattedTextField)getEditor();
        }
        return textField;
    }

    public void setMargin(Insets m) {
        getEditor().setMargin(m);
    }

    public Insets getMargin() {
        return getEditor().getMargin();
    }

    /**
     * Empties the spinner. Any exception thrown while setting null is ignored.
     */
    public void clear() {
        try {
            setValue(null);
        } catch (Exception e) {
        }
    }

    public void setHorizontalAlignment(int alignment) {
        getEditor().setHorizontalAlignment(alignment);
    }

    public PriceAmountTextField getEditor() {
        return (PriceAmountTextField)super.getEditor();
    }

    /**
     * The editor is hidden while the spinner is disabled. The border is recomputed only when the
     * enabled state actually flips, because checkBorder's result depends on isEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);
        getEditor().setVisible(enabled);
        if (wasEnabled != enabled) {
            checkBorder();
        }
    }

    public BigDecimal getMinimum() {
        return getModel().getMinimum();
    }

    /**
     * The minimum is passed to the editor's setNatural as well as to the model.
     */
    public void setMinimum(BigDecimal min) {
        getEditor().setNatural(min);
        getModel().setMinimum(min);
    }

    public BigDecimal getMaximum() {
        return getModel().getMaximum();
    }

    public void setMaximum(BigDecimal max) {
        getModel().setMaximum(max);
    }

    public String getText() {
        return getEditor().getText();
    }

    public BigDecimal getValue() {
        return (BigDecimal)super.getValue();
    }

    /**
     * Attached to the editor in the constructor, so focus entering or leaving the text field
     * recolours the border.
     */
    protected FocusAdapter createFocusListener() {
        return new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                checkBorder();
            }

            public void focusLost(FocusEvent e) {
                checkBorder();
            }
        };
    }

    public void applyNewTheme() {
        super.applyNewTheme();
        decorateThemeSpecific();
    }

    public void updateUI() {
        super.updateUI();
        decorateThemeSpecific();
    }

    /**
     * Rebuilds all three borders from the current look-and-feel colours and reapplies the matching
     * one. It runs from both updateUI and applyNewTheme, so a theme switch recolours the spinner.
     */
    private void decorateThemeSpecific() {
        focusedBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor"));
        regularBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor"));
        invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
        checkBorder();
    }

    /**
     * With focus on the spinner or its editor, the border is focused or invalid depending on
     * validity. Without focus, the invalid border is shown only when the value is invalid and the
     * spinner is enabled, so an unfocused disabled spinner shows the regular border.
     */
    protected void checkBorder() {
        if (isFocusOwner() || getEditor().isFocusOwner()) {
            if (isValidValue()) {
                setBorder(focusedBorder);
            } else {
                setBorder(invalidBorder);
            }
        } else {
            if (!isValidValue() && isEnabled()) {
                setBorder(invalidBorder);
            } else {
                setBorder(regularBorder);
            }
        }
    }

    public boolean isValidValue() {
        return getModel().isValidValue();
    }

    public Object getLastValidValue() {
        return getModel().getLastValidValue();
    }

    /**
     * With shift held, the model's step size is multiplied by ten for this call only and then
     * restored, so later steps use the original size. A negative rotation moves the value up; for
     * example, rotation -1 with shift asks for ten steps up.
     */
    protected void handleMouseWheelMoved(int wheelRotation, boolean shiftDown) {
        Object newValue;
        if (shiftDown) {
            BigDecimal stepSize = getModel().getStepSize();
            getModel().setStepSize(stepSize.multiply(BigDecimal.TEN));
            if (wheelRotation < 0) {
                newValue = getNextValue(10);
            } else {
                newValue = getPreviousValue(10);
            }
            getModel().setStepSize(stepSize);
        } else {
            if (wheelRotation < 0) {
                newValue = getNextValue();
            } else {
                newValue = getPreviousValue();
            }
        }
        setValue(newValue);
    }

    /**
     * Commits the edited text and moves the value one step (ten steps with shift) up or down,
     * then selects the editor content.
     */
    public void selectAndSetCalendarField(boolean isNext, boolean shiftPressed) {
        // commitEdit runs first so that stepping starts from the text currently typed rather than
        // from the last committed value. A null result from the model leaves the spinner
        // untouched, and parse or range errors only trigger the look-and-feel's error feedback.
        try {
            commitEdit();
            Object value;
            if (isNext) {
                value = getNextValue(shiftPressed ? 10 : 1);
            } else {
                value = getPreviousValue(shiftPressed ? 10 : 1);
            }

            if (value != null) {
                setValue(value);
                GuiUtils.select(this);
            }
        } catch (IllegalArgumentException iae) {
            UIManager.getLookAndFeel().provideErrorFeedback(this);
        } catch (ParseException pe) {
            UIManager.getLookAndFeel().provideErrorFeedback(this);
        }
    }

    /**
     * Multi-step variant used by the keyboard and the wheel; it delegates to the model, which
     * repeats its single pip step the given number of times.
     */
    public Object getNextValue(int stepMultiplier) {
        return getModel().getNextValue(stepMultiplier);
    }
    
    public Object getPreviousValue(int stepMultiplier) {
        return getModel().getPreviousValue(stepMultiplier);
    }
    
    /**
     * Returns the tooltip text for the lower bound, or null when no minimum is set. With the flag
     * set, it also returns null when the current value is at or above the minimum. For example,
     * with a minimum of 0.9450, a value of 0.9000 gets the formatted minimum and a value of 1.0000
     * gets null. A null value also gets the minimum text.
     */
    @Override
    protected String getMinimumValueString(boolean onlyIfValueIsLower) {
        CommonSpinnerModel model = getModel();
        BigDecimal minimum = model.getMinimum();
        if (minimum == null) {
            return null;
        }
        if (onlyIfValueIsLower) {
            BigDecimal value = (BigDecimal)model.getValue();
            if (value != null && value.compareTo(minimum) >= 0) {
                return null;
            }
            return tooltipFormat.format(minimum);
        } else {
            return tooltipFormat.format(minimum);
        }

    }

    /**
     * With the flag set, the maximum text is returned only when the value is above the maximum or
     * is null. For example, with a maximum of 1.9450, a value of 2.0000 gets the formatted maximum
     * and a value of 1.5000 gets null.
     */
    @Override
    protected String getMaximumValueString(boolean onlyIfValueIsLower) {
        CommonSpinnerModel model = getModel();
        BigDecimal maximum = model.getMaximum();
        if (maximum == null) {
            return null;
        }
        if (onlyIfValueIsLower) {
            BigDecimal value = (BigDecimal)model.getValue();
            if (value != null && value.compareTo(maximum) <= 0) {
                return null;
            }
            return tooltipFormat.format(maximum);
        } else {
            return tooltipFormat.format(maximum);
        }

    }    

    /**
     * PriceFormatter - a formatter that uses the localized decimal format to map between string and BigDecimal representations of a price.
     */
    private class PriceFormatter extends JFormattedTextField.AbstractFormatter {
        
    	
        /**
         * Null or empty text maps to a null value. Because parseBigDecimal is on, a successful
         * parse yields a BigDecimal. DecimalFormat.parse reads a leading number and ignores any
         * trailing characters; text with no leading number throws ParseException to the text
         * field.
         */
        public Object stringToValue(String text) throws ParseException {

            try {
                if (text == null || text.equals("")) {
                    return null;
                }
                Object value = PRICE_DECIMAL_FORMAT.parse(text);
                return value;
            } catch (IllegalArgumentException iae) {
                return null;
            }
        }

        /**
         * Formats with at least pip scale plus one fraction digits, falling back to 2 when there
         * is no instrument. For example, a pip scale of 4 renders 1.2 as 1.20000 in a dot-decimal
         * locale.
         */
        public String valueToString(Object value) throws ParseException {
            if (value == null) {
                return "";
            }
            BigDecimal decimalValue = BigDecimal.class.cast(value);
            int tickScale = (instrument != null) ? (instrument.getPipScale() + 1) : 2;

            PRICE_DECIMAL_FORMAT.setMinimumFractionDigits(tickScale);
            return PRICE_DECIMAL_FORMAT.format(decimalValue);
            
        }
    }

    /**
     * Replaces both formats from the manager's current number format. The editor format has no
     * grouping, so the shown text carries no separators into parsing. The editor text is then
     * rewritten from the current value in the new format. The tooltip format keeps grouping
     * because it is only displayed.
     */
    @Override
    public void localizeFormat() {
        PRICE_DECIMAL_FORMAT=JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        PRICE_DECIMAL_FORMAT.setParseBigDecimal(true);
        PRICE_DECIMAL_FORMAT.setGroupingUsed(false);
        getEditor().setText(getEditor().valueToString(getValue()));

		tooltipFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		tooltipFormat.setParseBigDecimal(true);
		tooltipFormat.setGroupingUsed(true);
    }
}
