/*
 * Swing spinner for instrument prices whose editor is a PriceAmountTextField. Values flow in both
 * directions: a change to the editor's value schedules spinner.setValue on the event thread, and a
 * spinner change copies the new value into the editor when it differs. Text is parsed and printed
 * by a PriceFormatter that uses a locale decimal format, rebuilt in localizeFormat, with the
 * minimum fraction digits set to the instrument's tick scale. Borders reflect focus and the
 * model's validity and are rebuilt from UIManager colours on theme or UI updates.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.api.Instrument;
import com.dalralix.ui.components.spinner.CommonDocumentFilter;
import com.dalralix.ui.components.spinner.CommonSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerModel;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;
import com.dalralix.util.OperatingSystemType;

import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({ "serial", "unchecked" })
public class PriceSpinner extends CommonSpinner implements OperatingSystemType, INumberFormatLocalizable {

	private static final Logger LOGGER = LoggerFactory.getLogger(PriceSpinner.class);
	
	public static final BigDecimal DEFAULT_MINIMUM = BigDecimal.ZERO;
	public static final BigDecimal DEFAULT_MAXIMUM = new BigDecimal("1000000");
	private Border focusedBorder;
	private Border regularBorder;
	private Border invalidBorder;
	// Decides the number of printed decimals; it stays EURUSD until setText receives another
	// instrument.
	private Instrument instrument = Instrument.EURUSD;
	// Null until localizeFormat runs; it parses to BigDecimal and is shared with the editor's
	// document.
	private DecimalFormat PRICE_DECIMAL_FORMAT; // BigDecimal
	// Used only for the minimum and maximum strings and also assigned in localizeFormat, so those
	// getters need that call first.
	protected DecimalFormat tooltipFormat;

	public PriceSpinner(PriceSpinnerModel model) {
		this(model, null);
	}

	public PriceSpinner(PriceSpinnerModel model, ISpinnerInitialValueProvider spinnerInitialValueProvider) {
		super(model, spinnerInitialValueProvider);
		setMinimum(DEFAULT_MINIMUM);
		setMaximum(DEFAULT_MAXIMUM);
		JLocalizableNumberFormatManager.add(this);
		getEditor().addFocusListener(createFocusListener());
		
		addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				final JSpinner spinner = (JSpinner) e.getSource();
				final BigDecimal oldValue = (BigDecimal) ((JFormattedTextField) spinner.getEditor()).getValue();
				final BigDecimal newValue = (BigDecimal) spinner.getValue();
				
				// Values are compared with compareTo, so 1.10 and 1.1 count as equal. When the
				// values match, the editor is not set again, which would fire its value listener
				// and schedule one more spinner update.
				if ((oldValue == null && newValue == null)
					|| (oldValue != null && newValue != null && oldValue.compareTo(newValue) == 0)) {
					checkBorder();
					return;
				}
				((JFormattedTextField) spinner.getEditor()).setValue(newValue);
				checkBorder();
			}
		});
	}
	
	// A non-null instrument is stored both here and in the model. The editor then normalizes the
	// text, its result is parsed back into a BigDecimal, and that value is pushed to both the
	// editor and the spinner. A parse failure is logged and leaves the value as it was.
	public void setText(final String text, Instrument instr) {
		if (instr != null) {
			instrument = instr;
			final PriceSpinnerModel model = getModel();
			model.setInstrument(instr);
		}
		// precision has to be set before the value
		getEditor().setPrecision(instrument.getTickScale());
		getEditor().setText(text);
		String newText = getEditor().getText();
		try {
			getEditor().setValue(getFormattedTextField().getFormatter().stringToValue(newText));
			setValue(getEditor().getValue(), true);
		} catch (ParseException e) {
			LOGGER.error(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public PriceSpinnerModel getModel() {
		return (PriceSpinnerModel) super.getModel();
	}

	@Override
	protected JComponent createEditor(SpinnerModel model) {
		final PriceAmountTextField priceAmountTextField = new PriceAmountTextField();
		priceAmountTextField.setMargin(new Insets(0, 5, 0, 5));
		priceAmountTextField.setColumns(8);
		// The factory returns a new PriceFormatter each time, and every one of them reads the
		// spinner's shared format and instrument.
		priceAmountTextField.setFormatterFactory(new JFormattedTextField.AbstractFormatterFactory() {

			@Override
			public JFormattedTextField.AbstractFormatter getFormatter(final JFormattedTextField tf) {
				return new PriceFormatter();
			}
		});
		CommonDocumentFilter filter = new CommonDocumentFilter(priceAmountTextField.getDocument());
		((PlainDocument) priceAmountTextField.getDocument()).setDocumentFilter(filter);
		
		priceAmountTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
			public void propertyChange(final PropertyChangeEvent evt) {
				// The spinner update is deferred to a later event, and an IllegalArgumentException
				// thrown by setValue is ignored, so a rejected value leaves the spinner unchanged.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						try {
							setValue(priceAmountTextField.getValue());
						} catch (IllegalArgumentException ex) {
						}
					}
				});
			}
		});
		return priceAmountTextField;
	}
	
	/**
	 * Falls back to the editor itself, which is a JFormattedTextField.
	 */
	@Override
	public JFormattedTextField getFormattedTextField() {
		// super.getFormattedTextField() may return null
		JFormattedTextField textField = super.getFormattedTextField();
		// Falls back to the editor, which is itself the formatted field, so callers such as
		// setText never receive null once the editor exists.
		if (textField == null && getEditor() != null) {
			textField = getEditor();
		}
		return textField;
	}
	
	public void setMargin(Insets m) {
		getEditor().setMargin(m);
	}

	public Insets getMargin() {
		return getEditor().getMargin();
	}

	public void clear() {
		try {
			// Any exception from clearing the value is ignored, so the previous value stays in
			// place.
			setValue(null);
		} catch (Exception exc) {
		}
	}

	public void setHorizontalAlignment(int alignment) {
		getEditor().setHorizontalAlignment(alignment);
	}

	@Override
	public PriceAmountTextField getEditor() {
		return (PriceAmountTextField) super.getEditor();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		boolean wasEnabled = isEnabled();
		super.setEnabled(enabled);
		// A disabled spinner hides its editor; the border is rechecked only when the enabled state
		// actually changes.
		getEditor().setVisible(enabled);
		if (wasEnabled != enabled) {
			checkBorder();
		}
	}

	public BigDecimal getMinimum() {
		return (BigDecimal) getModel().getMinimum();
	}

	public void setMinimum(BigDecimal min) {
		// The editor's sign flag is derived from the same minimum, so the editor and the model
		// stay in step.
		getEditor().setNatural(min);
		getModel().setMinimum(min);
	}

	public BigDecimal getMaximum() {
		return (BigDecimal) getModel().getMaximum();
	}

	public void setMaximum(BigDecimal max) {
		getModel().setMaximum(max);
	}

	public String getText() {
		return getEditor().getText();
	}
	
	@Override
	public BigDecimal getValue() {
		return (BigDecimal) super.getValue();
	}

	protected FocusAdapter createFocusListener() {
		return new FocusAdapter() {
			
			@Override
			public void focusGained(FocusEvent e) {
				checkBorder();
			}

			@Override
			public void focusLost(FocusEvent e) {
				checkBorder();
			}
			
		};
	}
	
	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		decorateThemeSpecific();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		decorateThemeSpecific();
	}
	
	private void decorateThemeSpecific() {
		// The three borders are rebuilt from the current UIManager colours and reapplied at once.
		focusedBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.focusedColor"));
		regularBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor"));
		invalidBorder = BorderFactory.createLineBorder(UIManager.getColor("CommonButton.redBG"));
		checkBorder();
	}
	
	// Focused: the focused border for a valid value, otherwise the invalid one. Unfocused: the
	// invalid border only when the value is invalid and the spinner is enabled, so a disabled
	// spinner with a bad value keeps the regular border.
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

	protected Object getNextValue(boolean shortcutCall) {
		// A shortcut step passes 10 to the model's getNextValue; a normal step goes to the
		// superclass.
		if (shortcutCall) {
			return getModel().getNextValue(10);
		} else {
			return super.getNextValue(shortcutCall);
		}
	}
	
	protected Object getPreviousValue(boolean shortcutCall) {
		// Mirrors getNextValue, passing 10 to the model for a shortcut step.
		if (shortcutCall) {
			return getModel().getPreviousValue(10);
		} else {
			return super.getPreviousValue(shortcutCall);
		}
	}
	
	@Override
	protected String getMinimumValueString(boolean checkCurrValueIsNotLessOrEqualThanMin) {
		CommonSpinnerModel model = getModel();
		BigDecimal minimum = model.getMinimum();
		if (minimum == null) {
			return null;
		} else {
			if (checkCurrValueIsNotLessOrEqualThanMin) {
				BigDecimal value = (BigDecimal) model.getValue();
				if (value != null && value.compareTo(minimum) >= 0) {
					return null;
				} else {
					return tooltipFormat.format(minimum);
				}
			} else {
				return tooltipFormat.format(minimum);
			}
		}
	}

	@Override
	protected String getMaximumValueString(boolean checkCurrValueIsNotGreatherOrEqualThanMax) {
		CommonSpinnerModel model = getModel();
		BigDecimal maximum = model.getMaximum();
		if (maximum == null) {
			return null;
		} else {
			if (checkCurrValueIsNotGreatherOrEqualThanMax) {
				BigDecimal value = (BigDecimal) model.getValue();
				if (value != null && value.compareTo(maximum) <= 0) {
					return null;
				} else {
					return tooltipFormat.format(maximum);
				}
			} else {
				return tooltipFormat.format(maximum);
			}
		}
	}

	
	
	// Parsing returns null for empty text or an IllegalArgumentException, while a ParseException
	// still reaches the caller. Printing sets the minimum fraction digits on the shared format
	// before every call, so with tick scale 5 the value 1.1 prints as "1.10000" in an English
	// locale.
	private class PriceFormatter extends JFormattedTextField.AbstractFormatter {

		@Override
		public Object stringToValue(String text) throws ParseException {
			try {
				if (text != null && !text.equals("")) {
					return PRICE_DECIMAL_FORMAT.parse(text);
				}
			} catch (IllegalArgumentException e) {
			}
			return null;
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			if (value == null) {
				return "";
			}
			BigDecimal decimalValue;
			decimalValue = (BigDecimal) BigDecimal.class.cast(value);
			
			int tickScale = 2;
			if (instrument != null) {
				tickScale = instrument.getTickScale();
			}
			PRICE_DECIMAL_FORMAT.setMinimumFractionDigits(tickScale);
			return PRICE_DECIMAL_FORMAT.format(decimalValue);
		}
	}
	
	@Override
	public void localizeFormat() {
		// Grouping is switched on for display, while the editor's setText strips separators before
		// it parses the text.
		PRICE_DECIMAL_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		PRICE_DECIMAL_FORMAT.setParseBigDecimal(true);
		PRICE_DECIMAL_FORMAT.setGroupingUsed(true);
		getEditor().setDecimalFormat(PRICE_DECIMAL_FORMAT);
		// Re-renders the current value so the visible text switches to the new locale's separators
		// at once.
		getEditor().setText(getEditor().valueToString((BigDecimal) getValue()));
		
		this.tooltipFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		tooltipFormat.setParseBigDecimal(true);
		tooltipFormat.setGroupingUsed(true);
	}
}
