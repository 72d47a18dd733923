/*
 * Renders pip values right-aligned with one decimal place, green for zero or more and red for
 * negative, shows strings as given and any other value as N/A. A static localizable formatter
 * replaces the shared PIP_FORMAT on each localization and keeps the fixed one-decimal pattern.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.ui.components.table.renderers.CommonTableCellRenderer;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class PipCellRenderer extends CommonTableCellRenderer {

   private static final String FORMAT_PATTERN = "#,##0.0";
   /**
    * Default-locale formatter, used until localizeFormat replaces it with the localized instance.
    */
   private static DecimalFormat PIP_FORMAT = new DecimalFormat(FORMAT_PATTERN);
   private static final String FIELD_NA = "N/A";
   private static INumberFormatLocalizable FORMATTER;
   
   static {
      JLocalizableNumberFormatManager.add(FORMATTER = new INumberFormatLocalizable() {
          private INumberFormatLocalizable constructor() {
              JLocalizableNumberFormatManager.add(this);
              return this;
          }
          @Override
          public void localizeFormat() {
              PIP_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
              PIP_FORMAT.applyPattern(FORMAT_PATTERN);
          }
      }.constructor());
  }
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row,
			final int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		final Color fg;
		setHorizontalAlignment(SwingConstants.RIGHT);
		if (value instanceof BigDecimal) {
			BigDecimal pipValue = (BigDecimal) value;
			// With "#,##0.0", 1234.56 shows as 1,234.6.
			setText(PIP_FORMAT.format(pipValue));
			if (pipValue.compareTo(BigDecimal.ZERO) > -1) {
				fg = UIManager.getColor("CommonTable.greenForeground");
			} else {
				fg = UIManager.getColor("CommonTable.redForeground");
			}
		} else {
			if (value instanceof String) {
				setText((String) value);
			} else {
				setText(FIELD_NA);
			}
			fg = UIManager.getColor("CommonTable.greenForeground");
		}
		
		// Colors apply only to unselected rows; selected rows keep the foreground the base
		// renderer set.
		if (!isSelected) {
			setForeground(fg);
		}
		
		return this;
	}
	
}
