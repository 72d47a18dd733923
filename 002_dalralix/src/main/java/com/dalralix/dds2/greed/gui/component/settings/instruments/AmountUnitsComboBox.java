/*
 * Combo box for amount-unit choices that shows each unit by its title instead of its default
 * string form. The inner renderer lets the common renderer style the cell, then replaces only the
 * label text.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

public class AmountUnitsComboBox<U extends IAmountUnits> extends CommonComboBox<U> {

	private static final long	serialVersionUID	= 5668630237130789170L;

	public AmountUnitsComboBox(U[] values) {
		super(values);
		this.setRenderer(new AmountUnitsComboRenderer());
	}

	/**
	 * An inner class, so each instance holds a reference to the combo box that created it.
	 */
	private class AmountUnitsComboRenderer extends CommonComboboxCellRenderer {
		
		private static final long	serialVersionUID	= 8433023061633315929L;

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// The cast relies on the common renderer returning a JLabel.
			JLabel l = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			// Values that are not units, including null, keep the text the common renderer set.
			if (value instanceof IAmountUnits) {
				IAmountUnits u = IAmountUnits.class.cast(value);
				l.setText(u.getTitle());
			}
			return l;
		}
	}
}
