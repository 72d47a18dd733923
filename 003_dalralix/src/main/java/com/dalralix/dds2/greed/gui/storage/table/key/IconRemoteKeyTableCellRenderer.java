/*
 * Renders a key table cell as a centered icon chosen from the key's type, private or public. The
 * inherited text field is rendered but not shown; only its background is copied so the cell
 * follows selection colors. The label and panel are reused across calls.
 */
package com.dalralix.dds2.greed.gui.storage.table.key;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
import com.dalralix.dds2.greed.gui.storage.table.RemoteStorageTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class IconRemoteKeyTableCellRenderer extends RemoteStorageTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private JLabel label = new JLabel();
	private JPanel panel;

	public IconRemoteKeyTableCellRenderer() {
		super();
		label.setHorizontalAlignment(SwingConstants.CENTER);
		panel = new JPanel();
		LayoutManager layout = new BorderLayout();
		panel.setLayout(layout);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JTextField textField = (JTextField) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (table.getModel() instanceof RemoteKeyTableModel) {
			// Converts the view row to a model row so a sorted table shows the icon for the key
			// actually displayed.
			int rowIndex = table.getRowSorter().convertRowIndexToModel(row); 
			RemoteStorageKey key = ((RemoteKeyTableModel)table.getModel()).get(rowIndex);
			// Calling equals on the constant keeps a key with a null type from throwing; such a
			// key sets no icon.
			if(RemoteStorageKeyType.PRIVATE.equals(key.getType())) {
				label.setIcon(JStoreIconUtils.getPrivateKeySmallIcon());
			} else if(RemoteStorageKeyType.PUBLIC.equals(key.getType())) {
				label.setIcon(JStoreIconUtils.getPublicKeySmallIcon());
			}
		}
		
		panel.removeAll();
		panel.add(label, BorderLayout.CENTER);
		panel.setBackground(textField.getBackground());
		return panel;
	}
};
