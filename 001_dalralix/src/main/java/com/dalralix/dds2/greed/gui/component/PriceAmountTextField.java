/*
 * Text field that edits a decimal price and builds its own CommonDocument as the model; the
 * precision, sign flag and number pattern live in that document. setText normalizes localized
 * input, truncates it to the document's precision and re-renders it through the installed
 * formatter. Null, empty or unparsable input leaves the shown text unchanged, which is why clear()
 * goes straight to the superclass. Its focus listener is an adapter with no handlers.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.ui.components.spinner.CommonDocument;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.event.FocusAdapter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.text.Document;

public class PriceAmountTextField extends CommonFormattedTextField {

	protected DecimalFormat decimalFormat;

	public PriceAmountTextField() {
		build();
	}

	public PriceAmountTextField(int columns) {
		this();
		setColumns(columns);
	}

	private void build() {
		setLafPropertyBackground("CommonSpinner.background");
		setCustomBorderCreator(BorderFactory::createEmptyBorder);
	}

	public CommonDocument getCommonDocument() {
		return (CommonDocument) super.getDocument();
	}

	@Override
	protected FocusAdapter createFocusListener() {
		// An adapter with no overridden methods, so focus changes start no behaviour from this
		// field itself.
		return new FocusAdapter() {
		};
	}

	public void setPrecision(int precision) {
		getCommonDocument().setPrecision(precision);
	}

	public void setNatural(BigDecimal minimum) {
		// The flag is true exactly when the minimum is zero or more: a minimum of 0 gives true,
		// and -1 gives false.
		getCommonDocument().setNatural(BigDecimal.ZERO.compareTo(minimum) <= 0);
	}

	public void setDecimalFormat(DecimalFormat decimalFormat) {
		this.decimalFormat = decimalFormat;
		getCommonDocument().setDecimalFormat(decimalFormat);
		// The document reads the new format into its pattern only when updatePattern is called, so
		// the two calls must stay together and in this order.
		getCommonDocument().updatePattern();
	}

	public void clear() {
		// Bypasses the override below, which would ignore a null text.
		super.setText(null);
	}

	@Override
	public void setText(String text) {
		// Null or empty input is dropped, which keeps the previous text rather than blanking the
		// field.
		if (text == null || text.equals("")) {
			return;
		}
		try {
			text = JLocalizableNumberFormatManager.removeGroupingSeparators(text);
			text = JLocalizableNumberFormatManager.convertDecimalSeparatorToEnglishFormat(text);
			// With an English locale and precision 2, "1,234.5678" becomes "1234.5678", is
			// truncated toward zero to 1234.56 and is then formatted back. A negative precision is
			// treated as 0, and any parse failure leaves the text unchanged.
			text = valueToString(new BigDecimal(text).setScale(Math.max(0, getCommonDocument().getPrecision()), RoundingMode.DOWN));
		} catch (Exception e) {
			return;
		}
		super.setText(text);
	}

	public String valueToString(BigDecimal value) {
		try {
			return getFormatter().valueToString(value);
		} catch (ParseException e) {
			// A formatter failure is printed and turned into an empty string, so callers always
			// get a non-null text.
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public String getText() {
		return super.getText();
	}

	@Override
	protected Document createDefaultModel() {
		// Every instance edits through a CommonDocument, which getCommonDocument relies on when it
		// casts.
		return new CommonDocument(this, 0);
	}

}
