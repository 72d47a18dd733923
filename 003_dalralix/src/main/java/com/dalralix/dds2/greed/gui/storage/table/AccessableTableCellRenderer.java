/*
 * Renders remote-storage table cells the way the base renderer does, but switches the text to
 * italic when the row's object fails the KeyRules edit check. The view row is mapped through the
 * row sorter to a model row, and the object found there is checked by its type. Objects of any
 * other type count as editable.
 */
package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.business.KeyRules;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Mark cell with italic text if the file is not accessable
 * 
 */
public class AccessableTableCellRenderer extends RemoteStorageTableCellRenderer{

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JTextField textField = (JTextField) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The font is reset on every call because the base renderer reuses one text field, so
		// italics from an earlier row would otherwise stay.
		textField.setFont(initialTextFieldFont);
		textField.setFont(initialTextFieldFont); 
		// Only this model type offers get(row); cells in other tables keep the plain font.
		if (table.getModel() instanceof AbstractRemoteStorageTableModel) {
			int rowIndex = table.getRowSorter().convertRowIndexToModel(row);
			Object file = ((AbstractRemoteStorageTableModel<?,?>) table.getModel()).get(rowIndex);
			boolean canEdit = true;
			if (file instanceof RemoteFileHeader) {
				canEdit = KeyRules.canEdit((RemoteFileHeader) file);
			} else if (file instanceof RemoteVersion) {
				canEdit = KeyRules.canEdit((RemoteVersion) file);
			} else if (file instanceof RemoteStorageKey) {
				canEdit = KeyRules.canEdit((RemoteStorageKey) file);
			}
			if (!canEdit) {
				textField.setFont(getItalic(textField.getFont()));
			}
		}
		return textField;
	}

	/**
	 * Keeps the font's name and size but replaces its style with plain italic.
	 */
	protected Font getItalic(Font font) {
		return new Font(font.getName(), Font.ITALIC, font.getSize());
	}
	
}
