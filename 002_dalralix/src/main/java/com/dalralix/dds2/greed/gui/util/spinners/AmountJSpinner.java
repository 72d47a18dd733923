/*
 * Swing spinner for entering a trade amount in a chosen amount unit, where each unit has a lot
 * size that scales the value. Factories restore the unit saved in settings for the instrument
 * type; the constructor takes its value, limits, step and precision from LotAmountChanger and
 * registers with it so changeLot can later switch the unit while converting the current amount.
 * Typing goes through AmountDocument, which checks every edit against a localized regex and
 * reformats the whole text. AmountTextFieldFormatter turns the text into a value, scaling a
 * trailing k or m into the current unit. AmountSpinnerModel keeps the unit so it can widen or
 * narrow the arrow step as the amount grows.
 */
package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ForexUnits;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.orders.validation.ErrorMessageDialog;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChangable;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.ui.components.spinner.PrecisionDocument;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forex units spinner.
 */
public class AmountJSpinner extends CommonJSpinner implements LotAmountChangable {

    /**
     * For serialization.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(AmountJSpinner.class);
    /**
     * Looked up once, when the class loads; the factories, getAmountValueInMillions and
     * validateMaxAmount all read units and limits from it, so the context must hold
     * "settingsStorage" by then.
     */
    private static ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    /**
     * True when the spinner sits inside another component: it then adds no focus listener, skips
     * the border check and places its tooltip across the parent.
     */
    private final boolean wrapped;

    /**
     * Null when the spinner comes from the factory that takes only an instrument type.
     */
    protected Instrument instrument;

    protected InstrumentsType instrumentsType;

    protected IAmountUnits amountUnits;

    /**
     * Told to changeLot() after changeSelectedInstrument, if it implements LotAmountChangable.
     */
    private JComponent container;

    /**
     * Unit suffixes a user may type after the number; the regex, suffixPattern and
     * convertEditorText all match them ignoring case.
     */
    private static final String MILLIONS = "m";

    private static final String THOUSANDS = "k";

    // CHECKSTYLE:OFF
    public static AmountJSpinner getInstance(Instrument instrument, boolean wrapped) {
        final InstrumentsType type = InstrumentsType.getType(instrument);
        return getInstance(instrument, type, wrapped);
    }
    // CHECKSTYLE:ON

    // CHECKSTYLE:OFF
    public static AmountJSpinner getInstance(Instrument instrument, InstrumentsType instrumentsType, boolean wrapped) {
        // The unit comes from the stored setting for the instrument type, so each type keeps its
        // own choice of unit.
        final IAmountUnits amountUnits = storage.restoreAmountUnit(instrumentsType);
        return new AmountJSpinner(instrument, instrumentsType, amountUnits, wrapped);
    }
    // CHECKSTYLE:ON

    // CHECKSTYLE:OFF
    public static AmountJSpinner getInstance(InstrumentsType instrumentsType, boolean wrapped) {
        final IAmountUnits amountUnits = storage.restoreAmountUnit(instrumentsType);
        // No instrument is known here, so every LotAmountChanger lookup below receives null for
        // it.
        return new AmountJSpinner(null, instrumentsType, amountUnits, wrapped);
    }
    // CHECKSTYLE:ON

    /**
     * Default constructor.
     */
    private AmountJSpinner(Instrument instrument, InstrumentsType instrumentsType, IAmountUnits amountUnits, boolean wrapped) {
        // Instance fields cannot be set before super(), so the limits are computed straight from
        // the arguments; createAmountSpinnerModel is static for the same reason. Anything run from
        // the superclass constructor still sees instrument and amountUnits as null.
        super(
                LotAmountChanger.getAmountValue(instrument, instrumentsType, amountUnits).doubleValue(),
                LotAmountChanger.getMinTradableAmount(instrument, amountUnits).doubleValue(),
                LotAmountChanger.getMaxTradableAmount(amountUnits).doubleValue(),
                LotAmountChanger.getAmountStepSize(amountUnits).doubleValue(),
                LotAmountChanger.getAmountPrecision(instrument, amountUnits).intValue(),
                false,
                true,
                createAmountSpinnerModel(instrument, instrumentsType, amountUnits),
                null);
        this.instrumentsType = instrumentsType;
        this.amountUnits = amountUnits;
        this.wrapped = wrapped;
        this.instrument = instrument;
        // Registers this spinner with LotAmountChanger as a LotAmountChangable, the interface
        // through which changeLot() is called.
        LotAmountChanger.addChangable(this);
        // Goes through the overriding setValue, so a rejected default is logged and then retried.
        setValue(LotAmountChanger.getAmountValue(instrument, instrumentsType, amountUnits));
    }

    @Override
    protected void enableFocusListener() {
        // A wrapped spinner gets no focus listener of its own.
        if (!wrapped) {
            getEditor().addFocusListener(createFocusListener()); // NOSONAR
        }
    }

    @Override
    public boolean validateEditor() {
        // Both validation entry points give the same answer from the inherited isValidValue().
        return isValidValue();
    }

    boolean validateFocusedEditor() {
        return isValidValue();
    }

    @Override
    protected void checkBorder() {
        if (wrapped) {
            return;
        }
        super.checkBorder();
    }

    @Override
    public void setValue(Object value) {
        // Any exception from the model, such as a rejected value, is logged by message only; the
        // spinner then resets to the default amount for the current instrument, type and units.
        // That second call has no guard of its own.
        try {
            spinner.setValue(value);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            spinner.setValue(LotAmountChanger.getAmountValue(instrument, instrumentsType, amountUnits));
        }
    }

    @Override
    public void changeLot() {
        // Reads the unit now selected for this instrument type and converts the current amount
        // into it.
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(instrumentsType);//new units
        changeLot(amountUnits);
    }

    public void updateModel(IAmountUnits newAmountUnits, BigDecimal value, BigDecimal minimum, BigDecimal maximum, BigDecimal stepSize,
            int precision) {
        // The cast holds because the constructor always installs an AmountSpinnerModel. The editor
        // document also gets the new precision, so typing accepts exactly that many fraction
        // digits.
        final AmountSpinnerModel model = (AmountSpinnerModel) this.spinner.getModel();
        model.updateModel(newAmountUnits, value, minimum, maximum, stepSize, precision);
        ((PrecisionDocument) getEditor().getDocument()).setPrecision(precision);
    }

    void changeSelectedInstrument(Instrument selectedInstrument) {
        // Unlike changeLot, this does not convert the current amount: it takes the new
        // instrument's type, that type's selected unit and the default amount for that unit.
        this.instrument = selectedInstrument;
        this.instrumentsType = InstrumentsType.getType(selectedInstrument);
        amountUnits = LotAmountChanger.getAmountUnits(instrumentsType);//new units

        BigDecimal minValue = LotAmountChanger.getMinTradableAmount(selectedInstrument, amountUnits);
        BigDecimal maxValue = LotAmountChanger.getMaxTradableAmount(amountUnits);
        BigDecimal stepSize = LotAmountChanger.getAmountStepSize(amountUnits);
        BigDecimal precision = LotAmountChanger.getAmountPrecision(instrument, amountUnits);

        BigDecimal newValue = LotAmountChanger.getAmountValue(this.instrument, instrumentsType, amountUnits);

        // Only the lower bound is enforced here. commons-lang3 compare sorts null before any
        // value, so a null default is also replaced by the minimum.
        if (ObjectUtils.compare(newValue, minValue) < 0) {
            newValue = minValue;
        }

        updateModel(amountUnits, newValue, minValue, maxValue, stepSize, precision.intValue());
        // The container is told last, after the model already shows the new instrument's limits.
        if (container != null && container instanceof LotAmountChangable) {
            LotAmountChangable.class.cast(container).changeLot();
        }
    }

    public void changeLot(IAmountUnits newAmountUnits) {
        final IAmountUnits oldAmountUnits = this.amountUnits;
        // The same unit does nothing. Otherwise the amount shown is converted from the old lot to
        // the new one before the limits are replaced.
        if (!com.dalralix.dds2.greed.util.ObjectUtils.isEqual(oldAmountUnits, newAmountUnits)) {
            BigDecimal newValue = LotAmountChanger.calculateAmountForDifferentLot((BigDecimal) getValue(), oldAmountUnits.getLot(), newAmountUnits.getLot());
            this.amountUnits = newAmountUnits;
            BigDecimal minValue = LotAmountChanger.getMinTradableAmount(this.instrument, this.amountUnits);
            BigDecimal maxValue = LotAmountChanger.getMaxTradableAmount(newAmountUnits);
            BigDecimal stepSize = LotAmountChanger.getAmountStepSize(newAmountUnits);
            BigDecimal precision = LotAmountChanger.getAmountPrecision(this.instrument, newAmountUnits);

            // The converted amount is raised to the new minimum when it falls below it; no upper
            // clamp is applied.
            if (ObjectUtils.compare(newValue, minValue) == -1) {
                newValue = minValue;
            }
            updateModel(newAmountUnits, newValue, minValue, maxValue, stepSize, precision.intValue()); 
        }
    }

    public BigDecimal getAmountValueInMillions(Instrument instrument) {
        // Converts using the unit stored for the given instrument's type, not this spinner's
        // current amountUnits, so the two must match for the result to be correct.
        InstrumentsType type = InstrumentsType.getType(instrument);
        IAmountUnits unit = storage.restoreAmountUnit(type);
        BigDecimal lotFrom = unit.getLot();
        return LotAmountChanger.calculateAmountForDifferentLot((BigDecimal) getValue(), lotFrom, GuiUtilsAndConstants.ONE_MILLION);
    }

    public void validateMaxAmount(final ActionListener actionListener) {
        final BigDecimal value = (BigDecimal) this.getValue();
        // The limit from settings is compared in the same unit as the value, and the dialog
        // converts both with the same lot.
        final BigDecimal maxVal = storage.restoreMaxAmount(instrumentsType);
        // A disabled spinner never blocks. When the value is above the limit, the listener goes to
        // the dialog; otherwise it runs at once with a null event, so it must accept null.
        if ((value.compareTo(maxVal) == 1) && this.isEnabled()) {
            BigDecimal lotFrom = this.amountUnits.getLot();
            new ErrorMessageDialog(this, LocalizationManager.getTextWithArgumentKeys("validation.max.amount.reached",
                    LotAmountChanger.calculateAmountForDifferentLot(value, lotFrom, GuiUtilsAndConstants.ONE).stripTrailingZeros().toPlainString()),
                    LocalizationManager.getTextWithArgumentKeys("validation.max.amount.limit.exceeded",
                            LotAmountChanger.calculateAmountForDifferentLot(maxVal, lotFrom, GuiUtilsAndConstants.ONE).stripTrailingZeros().toPlainString()),
                    actionListener);
        } else {
            actionListener.actionPerformed(null);
        }
    }

    /**
     *
     * @return current units settings
     */
    public IAmountUnits getAmountUnits() {
        return this.amountUnits;
    }

    public void setContainer(JComponent container) {
        this.container = container;
    }

    /**
     * Converts text to amount value taking into account units. For example, a trailing 'm' scales the value from millions to the current units
     *
     * @param text text to convert to value
     * @return converted value
     */
    private BigDecimal convertEditorText(String text) throws ParseException {
        // Null text yields zero. The leading U+202A mark that AmountDocument adds is stripped
        // before parsing, and the k or m suffix is then taken from the same text.
        BigDecimal value = BigDecimal.ZERO;

        if (text != null) {
            if (text.startsWith("\u202A")) {
                text = text.substring(1);
            }

            // The cast requires decimalFormat to be set up to return BigDecimal.
            value = (BigDecimal) decimalFormat.parse(text);

            BigDecimal multiplicand = BigDecimal.ONE;

            if (amountUnits != null) {
                // The multiplicand is the suffix unit's lot divided by the current lot. If the
                // current lot equals the MILLIONS lot, an "m" gives exactly one and the value is
                // left as typed.
                BigDecimal lot = amountUnits.getLot();
                if (StringUtils.endsWithIgnoreCase(text, THOUSANDS)) {
                    multiplicand = ForexUnits.THOUSANDS.getLot().divide(lot, RoundingMode.HALF_EVEN);
                } else if (StringUtils.endsWithIgnoreCase(text, MILLIONS)) {
                    multiplicand = ForexUnits.MILLIONS.getLot().divide(lot, RoundingMode.HALF_EVEN);
                }
            }

            // compare ignores scale, so a multiplicand such as 1.000 also counts as one and skips
            // the multiply.
            if (com.dalralix.dds2.greed.util.ObjectUtils.compare(BigDecimal.ONE, multiplicand) != 0) {
                value = value.multiply(multiplicand);
            }
        }
        return value;
    }

    // CHECKSTYLE:OFF
    protected class AmountTextFieldFormatter extends CommonTextFieldFormatter {
        // CHECKSTYLE:ON

        /**
         * For serialization.
         */
        private static final long serialVersionUID = 2668753476104153060L;

        /**
         * Default constructor.
         *
         * @param model spinner model
         */
        AmountTextFieldFormatter(CommonJSpinnerModel model) {
            super(model);
        }

        @Override
        public String valueToString(Object value) throws ParseException {
            // updateContent may switch on the forced decimal separator while the user types; it is
            // switched off here so committed values show no dangling separator.
            if (decimalFormat != null) {
                decimalFormat.setDecimalSeparatorAlwaysShown(false);
            }
            return super.valueToString(value);
        }

        @Override
        public Object stringToValue(String text) throws ParseException {
            try {
                // An empty field, or one holding only the direction mark, parses to null rather
                // than zero.
                if (text == null || text.equals("")
                        || text.equals("\u202A")) {
                    return null;
                }
                BigDecimal value = convertEditorText(text);

                // If the model's rounding would change the value, the text is rejected, so input
                // is never rounded silently.
                if (model.round(value).compareTo(value) != 0) {
                    throw new ParseException("Incorrect value", 0);
                } else {
                    return value;
                }
            } catch (IllegalArgumentException e) {
                // Exceptions from conversion or rounding are rethrown as ParseException, the only
                // failure the formatter contract allows.
                throw new ParseException(e.getMessage(), 0);
            }
        }

    }

    @Override
    protected JFormattedTextField createTextField(final CommonJSpinnerModel model, final int precision) {
        final AmountTextFieldFormatter amountTextFieldFormatter = new AmountTextFieldFormatter(model);
        // The anonymous field supplies an AmountDocument as its model and an empty focus adapter
        // in place of its own focus handling. It also gets an empty border and the spinner
        // background from the look and feel.
        final CommonFormattedTextField formattedTextField = new CommonFormattedTextField(amountTextFieldFormatter) {
            private static final long serialVersionUID = -7268393699066020175L;

            @Override
            protected Document createDefaultModel() {
                // precision is captured from the createTextField argument, because the document is
                // created while the field is still being constructed.
                return AmountJSpinner.this.createDocument(this, precision);
            }

            @Override
            protected FocusAdapter createFocusListener() {
                return new FocusAdapter() {
                };
            }
        };
        formattedTextField.setCustomBorderCreator(BorderFactory::createEmptyBorder);
        formattedTextField.setLafPropertyBackground("CommonSpinner.background");
        return formattedTextField;
    }

    @Override
    protected Document createDocument(final JFormattedTextField originator, final int precision) {
        return new AmountDocument(originator, precision);
    }

    @Override
    protected Rectangle calculateToolTipBounds() {
        // For a wrapped spinner, the tooltip starts at the parent's left edge (offset by -getX()),
        // sits one parent height below and is as large as the parent, so it needs a non-null
        // parent.
        if (!wrapped) {
            return super.calculateToolTipBounds();
        }
        final Point p = new Point(-getX(), 0);
        final Dimension size = getParent().getSize();
        return new Rectangle(p.x, size.height, size.width, size.height);
    }

    @Override
    public void localizeFormat() {
        // After the superclass applies the new locale, grouping is turned on and the document
        // regex is rebuilt with the new separators, even when precision has not changed.
        super.localizeFormat();
        decimalFormat.setGroupingUsed(true);
        ((AmountDocument) getEditor().getDocument()).localizePattern();
    }

    /**
     * Document that keeps the editor text formatted as the user types. Every accepted insert or
     * removal replaces the whole content with the reformatted number, and a rejected edit beeps.
     */
    protected class AmountDocument extends PrecisionDocument {
        /**
         * For serialization.
         */
        private static final long serialVersionUID = 2520031339062724364L;

        /**
         * This pattern is used for amount validation before processing it further
         */
        protected Pattern pattern;

        /**
         * Pattern which contains symbols that can be put in the end. Such symbols are the amount unit letters: k, m
         */
        Pattern suffixPattern;

        /**
         * The text field whose current text is read before each edit is applied.
         */
        JFormattedTextField originator;

        AmountDocument(final JFormattedTextField originator, final int precision) {
            super(precision);
            this.originator = originator;
            // Optional whitespace and then one k or m; updateContent appends whatever it finds to
            // the formatted number.
            suffixPattern = Pattern.compile("\\s*[km]{1}", Pattern.CASE_INSENSITIVE);
        }

        @Override
        public void setPrecision(int aPrecision) {
            // The regex is rebuilt only when the precision changes or has never been built;
            // updateContent calls this on every edit.
            if ((precision != aPrecision) || (pattern == null)) {
                precision = aPrecision;
                localizePattern();
            }
        }

        private void localizePattern() {
            final String decimalSeparatorPattern = JLocalizableNumberFormatManager.getDecimalSeparatorPattern();
            final String groupSeparatorPattern = JLocalizableNumberFormatManager.getGroupingSeparatorsPattern();

            // Assuming "." and "," as separators and precision 2, "+1,250.5 k" matches while
            // "1.234" does not. There is no minus sign, and an empty string also matches, since
            // every part is optional.
            final String regex = "\\+?[\\d" + groupSeparatorPattern + "]*(" + decimalSeparatorPattern + "{1}\\d{0," + precision + "})?\\s*[" + AmountJSpinner.THOUSANDS + AmountJSpinner.MILLIONS + "]?";
            LOGGER.debug("Pattern regex: " + regex);
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        }

        @Override
        public void insertString(final int index, final String string, final AttributeSet attributeSet) throws BadLocationException {
            // Null, empty or whitespace-only insertions are dropped; everything else goes through
            // updateContent, which builds the text itself.
            if (!StringUtils.isNotBlank(string)) {
                return;
            }
            updateContent(index, string, attributeSet);
        }

        @Override
        public void remove(int offs, int len) throws BadLocationException {
            // A single-character delete that hits a separator is moved to the next digit.
            // Otherwise the reformatting below would only put a grouping separator back, and the
            // key would seem to do nothing.
            if (len == 1) {
                final char decimalSeparator = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatSymbolsInstance().getDecimalSeparator();
                final char groupingSeparator = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatSymbolsInstance().getGroupingSeparator();

                final String originalText = getText(0, getLength());
                final char charAt = originalText.charAt(offs);
                if ((charAt == decimalSeparator) || (charAt == groupingSeparator)) {
                    //a separator is being removed, remove the neighbouring digit instead
                    if (getEditor().getCaret().getDot() == offs) {
                        //the caret is before the separator, take the digit after it
                        offs++;
                    } else {
                        offs--;
                    }
                }

            }

            // The removal is applied before reformatting and stays even when the later check
            // beeps.
            super.remove(offs, len);
            updateContent(offs, null, null);
        }

        private void updateContent(int index, final String string, final AttributeSet attributeSet) throws BadLocationException {
            final boolean insert = StringUtils.isNotBlank(string);

            // Before the format exists, insertions are dropped entirely and removals are not
            // reformatted.
            if (decimalFormat == null) {
                return;
            }

            if (amountUnits != null) {
                // Precision is read again on every edit, so the accepted fraction digits follow
                // the current instrument and unit.
                final int precision = LotAmountChanger.getAmountPrecision(instrument, amountUnits).intValue();
                decimalFormat.setMaximumFractionDigits(precision);
                setPrecision(precision);
            }

            // For an insert, this is the text before the new string; for a removal, it is the text
            // after it.
            String text = originator.getText();

            // A removal that leaves a blank field is not reformatted.
            if (!(insert || StringUtils.isNotBlank(text))) {
                return;
            }
            // The document index counts the direction mark, so it moves back one to match the
            // stripped text.
            if (text.startsWith("\u202A")) {
                text = text.substring(1);
                if (index > 0) {
                    index--;
                }
            }

            String origTemp = text;
            if (insert) {
                origTemp = text.substring(0, index)
                        + string + text.substring(index);
            }

            final char decimalSeparator = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatSymbolsInstance().getDecimalSeparator();
            final char groupingSeparator = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatSymbolsInstance().getGroupingSeparator();
            // The candidate with every separator removed, used later to see whether formatting
            // changed any digit.
            String origDigits = origTemp;
            while ((origDigits.indexOf(decimalSeparator) != -1) || (origDigits.indexOf(groupingSeparator) != -1)) {
                origDigits = origDigits.replace("" + decimalSeparator, "");
                origDigits = origDigits.replace("" + groupingSeparator, "");
            }
            final Matcher matcher = this.pattern.matcher(origTemp);
            if (matcher.matches()) {

                // Keeps a just-typed separator visible, so "12." is not reformatted to "12" before
                // the fraction is typed; this applies only when fractions are allowed.
                decimalFormat.setDecimalSeparatorAlwaysShown((origTemp.indexOf(decimalSeparator) >= 0)
                        && (decimalFormat.getMaximumFractionDigits() > 0));

                try {
                    BigDecimal amount = BigDecimal.class.cast(decimalFormat.parse(origTemp));
                    // Too many fraction digits are rejected. Setting the minimum to the typed
                    // scale keeps trailing zeros, so "1.50" stays "1.50" and does not become
                    // "1.5".
                    if (amount.scale() <= precision) {
                        decimalFormat.setMinimumFractionDigits(amount.scale());

                        String temp = decimalFormat.format(amount);

                        if ((amountUnits != null)
                                && (StringUtils.endsWithIgnoreCase(origTemp, THOUSANDS)
                                || StringUtils.endsWithIgnoreCase(origTemp, MILLIONS))) {
                            final Matcher suffixMatcher = suffixPattern.matcher(origTemp);
                            if (suffixMatcher.find()) {
                                // groupCount() is zero, so this is the whole match including its
                                // whitespace: typing "5 k" formats "5" and then appends " k".
                                final String suffix = suffixMatcher.group(suffixMatcher.groupCount());
                                if (!com.dalralix.dds2.greed.util.ObjectUtils.isNullOrEmpty(suffix)) {
                                    temp += suffix;
                                }
                            }
                        }
                        String tempDigits = temp;
                        while ((tempDigits.indexOf(decimalSeparator) != -1) || (tempDigits.indexOf(groupingSeparator) != -1)) {
                            tempDigits = tempDigits.replace("" + decimalSeparator, "");
                            tempDigits = tempDigits.replace("" + groupingSeparator, "");
                        }

                        // Checks only digits and suffix, so added or moved grouping separators are
                        // accepted, but any change to the digits keeps the user's text.
                        if (!tempDigits.equals(origDigits)) {
                            //formatting changed the digits, keep the text as typed
                            temp = origTemp;
                        }
                        // U+202A, the Unicode left-to-right embedding mark, keeps the number
                        // displayed left to right. The super calls bypass this class's overrides,
                        // so the rewrite does not loop back here.
                        temp = "\u202A" + temp;
                        // roll text back
                        super.remove(0, getLength());
                        // insert to rolled entry
                        super.insertString(0, temp, attributeSet);
                        // reset caret position
                        final int caretPosition = index + (temp.length() - text.length());
                        if (!(caretPosition < 0 || caretPosition > getLength())) {
                            originator.setCaretPosition(caretPosition);
                        }
                        return;
                    }
                } catch (ParseException e) {
                    // ignore
                }
            }

            // Reached when the regex fails, the scale is too large or parsing throws; an insert is
            // discarded, but a removal has already happened.
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * Spinner model that also holds the amount unit, which it needs to scale the arrow step to the
     * size of the amount.
     */
    private static class AmountSpinnerModel extends CommonJSpinnerModel {
        /**
         * For serialization.
         */
        private static final long serialVersionUID = 8515549006047494382L;

        private IAmountUnits amountUnits;

        /**
         * Default constructor.
         *
         * @param value value
         * @param minimum minimum
         * @param maximum maximum
         * @param stepSize step size
         * @param precision precision
         */
        AmountSpinnerModel(double value, double minimum, double maximum, double stepSize, int precision, IAmountUnits amountUnits, boolean round05Pip) {
            super(value, minimum, maximum, stepSize, precision, round05Pip);
            this.amountUnits = amountUnits;
        }

        /**
         * Updates model parameters.
         *
         * @param value value
         * @param minimum minimum
         * @param maximum maximum
         * @param stepSize step size
         * @param precision precision
         */
        void updateModel(IAmountUnits amountUnits, BigDecimal value, BigDecimal minimum, BigDecimal maximum, BigDecimal stepSize, int precision) {
            // value, minimum and maximum are rounded half-even to the new precision; stepSize is
            // stored as given. lastValidValue is reset so later arrow presses start from the new
            // value, and listeners are notified once at the end.
            if (value != null) {
                value = value.setScale(precision, RoundingMode.HALF_EVEN);
            }
            if (minimum != null) {
                minimum = minimum.setScale(precision, RoundingMode.HALF_EVEN);
            }
            if (maximum != null) {
                maximum = maximum.setScale(precision, RoundingMode.HALF_EVEN);
            }
            this.amountUnits = amountUnits;
            this.value = value;
            this.lastValidValue = value;
            this.minimum = minimum;
            this.maximum = maximum;
            this.stepSize = stepSize;
            this.precision = precision;
            fireStateChanged();
        }

        @Override
        public Object getNextValue() {
            // An empty editor steps from the last valid value. The value is clamped into range for
            // the step and then restored, so asking for the next value never changes the model
            // itself.
            if (value == null) {
                value = lastValidValue;
            }
            final BigDecimal temp = value;
            if (value.compareTo(maximum) > 0) {
                value = maximum;
            } else if (value.compareTo(minimum) < 0) {
                value = minimum;
            }
            updateStepSize(false /* next */);
            final Object nextValue = super.getNextValue();
            value = temp;
            return nextValue;
        }

        @Override
        public Object getPreviousValue() {
            // Mirror of getNextValue, but the step is computed for moving down.
            if (value == null) {
                value = lastValidValue;
            }
            final BigDecimal temp = value;
            if (value.compareTo(maximum) > 0) {
                value = maximum;
            } else if (value.compareTo(minimum) < 0) {
                value = minimum;
            }
            updateStepSize(true /* previous */);
            final Object previousValue = super.getPreviousValue();
            value = temp;
            return previousValue;
        }

        /**
         * The step is one tenth of the smallest limit above the amount in whole units, converted
         * back into the current lot. 2,500 gives limit 10,000 and step 1,000; from exactly 10,000,
         * up uses limit 100,000 (step 10,000) while down uses 10,000 (step 1,000), giving 9,000.
         */
        private void updateStepSize(boolean down) {
            if (value == null) {
                return;
            }

            // Without a unit, the configured step size is kept.
            if (amountUnits == null) {
                return;
            }

            final BigDecimal lot = amountUnits.getLot();
            BigDecimal amountInUnits = LotAmountChanger.calculateAmountForDifferentLot(value, lot, ForexUnits.UNITS.getLot());
            double newStepSize = stepSize.doubleValue();
            long maxValue = 0L;
            if (amountInUnits != null) {
                double amountDouble = amountInUnits.doubleValue();
                //get closest limit above the amount from series 1 10 100 ... 10_000_000 50_000_000 100_000_000 1_000_000_000 ...
                long limit = 1L;
                while (maxValue == 0L) {
                    // Zero is reached only after the multiplications have overflowed the long
                    // range; the limit is then capped at Long.MAX_VALUE.
                    if (limit == 0) {
                        maxValue = Long.MAX_VALUE;
                        break;
                    } else if ((amountDouble < limit)
                            || (down && (amountDouble == limit))) {
                        maxValue = limit;
                        break;
                    }

                    if (limit == 10000000L) {
                        //get next value of series
                        limit = limit * 5;
                    } else if (limit == 50000000L) {
                        //get next value of series
                        limit = limit * 2;
                    } else {
                        //get next value of series
                        limit = limit * 10;
                    }
                }

                if (maxValue > 0L) {
                    newStepSize = (maxValue / (double) 10);
                    newStepSize /= lot.doubleValue();
                }
            }

            // The step is replaced only when it changes, so the logging happens only on real
            // changes.
            if (newStepSize != this.stepSize.doubleValue()) {
                LOGGER.debug("Step size changed to : {}", newStepSize);
                this.stepSize = new BigDecimal(newStepSize);
            }
        }

    }

    /**
     * Static so the constructor can call it inside super(...); it takes the same LotAmountChanger
     * values the constructor passes there, with 0.5-pip rounding off.
     */
    private static AmountSpinnerModel createAmountSpinnerModel(Instrument instrument, InstrumentsType instrumentsType, IAmountUnits amountUnits) {
        final AmountSpinnerModel amountSpinnerModel = new AmountSpinnerModel(
                LotAmountChanger.getAmountValue(instrument, instrumentsType, amountUnits).doubleValue(),
                LotAmountChanger.getMinTradableAmount(instrument, amountUnits).doubleValue(),
                LotAmountChanger.getMaxTradableAmount(amountUnits).doubleValue(),
                LotAmountChanger.getAmountStepSize(amountUnits).doubleValue(),
                LotAmountChanger.getAmountPrecision(instrument, amountUnits).intValue(),
                amountUnits,
                false);
        return amountSpinnerModel;
    }
}
