/*
 * A combo box of IAmountUnits values that shows each entry by its title rather than by its
 * toString text. The custom renderer reads the title each time a row is painted, so a translation
 * update only needs a repaint.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableComboBox;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class AmountUnitsComboBox <U extends IAmountUnits> extends JLocalizableComboBox {


	private static final long serialVersionUID = 5668630237130789170L;

	public AmountUnitsComboBox(U[] values) {
		super(values, null); 
		setRenderer(new AmountUnitsComboRenderer());
	}



	@Override
	public void translate() {
		// No model or renderer state is rebuilt here: repainting makes the renderer call getTitle
		// again, which picks up the new language.
		repaint();
	}




	private class AmountUnitsComboRenderer extends DefaultListCellRenderer {


		private static final long serialVersionUID = 8433023061633315929L;

		@Override
		public Component 
		getListCellRendererComponent
		(
				JList list, Object value, int index, 
				boolean isSelected, boolean cellHasFocus) {
			// The cast holds because DefaultListCellRenderer returns itself, and it is a JLabel.
			JLabel label = 
					(JLabel) 
					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			// Values that are not IAmountUnits, such as a null selection, keep the text the
			// default renderer already set.
			if (value instanceof IAmountUnits) {
				IAmountUnits amountUnits = 
						(IAmountUnits)
						IAmountUnits.class.cast(value);
				label.setText(amountUnits.getTitle());				
			}
			return label;
		}


	}

}
