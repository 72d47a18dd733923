/*
 * Renders money cells as a currency symbol plus an amount, green for zero or more and red for
 * negative, and defines the Money value these cells hold. Class loading registers a localizable
 * formatter and an account-info listener on the shared account statement. Both write the static
 * MONEY_FORMAT, which every renderer and Money.toString read. The listener builds FORMAT_PATTERN
 * from the account's currency precision, and localizeFormat reapplies it to each newly localized
 * format, so the precision survives a locale change. Strings are shown as given, and any other
 * value as N/A.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.api.ICurrency;
import com.dalralix.api.JFCurrency;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.IAccountInfoInitListener;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.lang3.StringUtils;

public class MoneyCellRenderer extends DefaultTableCellRenderer {
	private static final String FORMAT_PATTERN_PREFIX = "#,##0.";
	/**
	 * Stays null until the first account-info message arrives; until then the localized format
	 * keeps its own pattern.
	 */
	private static String FORMAT_PATTERN;
	private static DecimalFormat MONEY_FORMAT;
	private static INumberFormatLocalizable FORMATTER;
	private static IAccountInfoInitListener LISTENER;
	
	static {
		JLocalizableNumberFormatManager.add(FORMATTER = new INumberFormatLocalizable() {
			private INumberFormatLocalizable constructor() {
				JLocalizableNumberFormatManager.add(this);
				return this;
			}
			@Override
			public void localizeFormat() {
				MONEY_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
				if (FORMAT_PATTERN != null) {
					MONEY_FORMAT.applyPattern(FORMAT_PATTERN);
				}
			}
		}.constructor());
		final AccountStatement accountStatement = (AccountStatement)GreedContext.get("accountStatement");
		accountStatement.add(LISTENER = new IAccountInfoInitListener() {
			@Override
			public void onAccountInitInfo(AccountInfoMessageInit accountInfo) {
				final int precision = accountStatement.getCurrencyPrecision();
				// Precision 2 gives "#,##0.00", so 1234.5 shows as 1,234.50; a precision of 0 or
				// less keeps "#", giving "#,##0.#".
				String patternSuffix = "#";
				if (precision > 0) {
					patternSuffix = StringUtils.repeat('0', precision);
				}
				
				FORMAT_PATTERN = FORMAT_PATTERN_PREFIX + patternSuffix;
				MONEY_FORMAT.applyPattern(FORMAT_PATTERN);
			}
		});
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The base call runs setValue, which picks green or red; selected rows then switch to the
		// table's selection color instead.
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if (isSelected) {
			c.setForeground(table.getSelectionForeground());
		}
		
		return c;
	}
	
	@Override
	protected void setValue(Object value) {
		if (value instanceof Money) {
			Money moneyValue = (Money) value;
			if (moneyValue.getValue() == null) {
				setText("N/A");
				setForeground(UIManager.getColor("CommonTable.greenForeground"));
			} else {
				ICurrency currency = JFCurrency.getInstance(moneyValue.getCurrency());
				String symbol = currency.getSymbol();
				// A currency with no symbol shows its code in front of the amount instead.
				if (ObjectUtils.isNullOrEmpty(symbol)) {
					symbol = currency.getCurrencyCode();
				}
				String formatted = new StringBuffer(symbol).append(" ").append(MONEY_FORMAT.format(moneyValue.getValue())).toString();
				setText(formatted);
				// A result above -1 means zero or more, so a zero amount is drawn green.
				if (moneyValue.getValue().compareTo(BigDecimal.ZERO) > -1) {
					setForeground(UIManager.getColor("CommonTable.greenForeground"));
				} else {
					setForeground(UIManager.getColor("CommonTable.redForeground"));
				}
			}
		} else if (value instanceof String) {
			setText((String) value);
			setForeground(UIManager.getColor("CommonTable.greenForeground"));
		} else {
			setText("N/A");
			setForeground(UIManager.getColor("CommonTable.greenForeground"));
		}
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**
	 * Amount in one currency. add and subtract return new instances, and only tempValue can change
	 * after construction. Mixing currencies in add or subtract throws IllegalArgumentException.
	 */
	public static class Money implements Comparable<Money> {
		private BigDecimal value = BigDecimal.ZERO;
		private Object tempValue;
		private String currency;
		
		public Money(BigDecimal value, String currency) {
			this.value = value;
			this.currency = currency;
		}
		
		public BigDecimal getValue() {
			return value;
		}
		
		public Object getTempValue() {
			return tempValue;
		}
		
		public void setTempValue(Object tempValue) {
			this.tempValue = tempValue;
		}
		
		public String getCurrency() {
			return currency;
		}
		
		public Money add(Money added) {
			assert added != null;
			if (added.getCurrency().equals(currency)) {
				return add(added.getValue());
			} else {
				throw new IllegalArgumentException("Cannot add money of another currency.");
			}
		}
		
		/**
		 * Amounts are compared with compareTo, so 1.0 and 1.00 in the same currency are equal; a
		 * null currency or value matches only null.
		 */
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof Money)) {
				return false;
			}
			Money money = (Money) obj;

			if (currency != null) {
				if (!currency.equals(money.currency)) {
					return false;
				}
			} else if (money.currency != null) {
				return false;
			}
			if (value != null) {
				if (value.compareTo(money.value) != 0) {
					return false;
				}
			} else if (money.value != null) {
				return false;
			}
			return true;
		}
		
		public Money add(BigDecimal addedValue) {
			assert addedValue != null;
			return new Money(addedValue.add(value), currency);
		}
		
		public Money subtract(Money subtracted) {
			assert subtracted != null;
			if (subtracted.getCurrency().equals(currency)) {
				return subtract(subtracted.getValue());
			} else {
				throw new IllegalArgumentException("Cannot subtract money of another currency.");
			}
		}
		
		public Money subtract(BigDecimal value) {
			return add(value.negate());
		}
		
		@Override
		public int compareTo(Money compared) {
			// The currency check runs only with assertions enabled; otherwise amounts in different
			// currencies are compared by value alone.
			assert compared.getCurrency().equals(currency);
			return getValue().compareTo(compared.getValue());
		}
		
		@Override
		public String toString() {
			// Uses the currency code, not the symbol, with the shared MONEY_FORMAT, so it follows
			// the account's precision.
			return new StringBuffer(currency).append(" ").append(MoneyCellRenderer.MONEY_FORMAT.format(value)).toString();
		}
	}
}
