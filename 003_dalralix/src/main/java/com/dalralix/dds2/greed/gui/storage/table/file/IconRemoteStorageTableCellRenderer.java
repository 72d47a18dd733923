/*
 * Renders a table cell as a small icon placed left of the inherited text field, choosing the icon
 * from the kind of remote entry in that row. A single label and panel are reused for every call,
 * so each call rebuilds the panel's children before returning it.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.storage.table.AccessableTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class IconRemoteStorageTableCellRenderer extends AccessableTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private JLabel label = new JLabel();
	private JPanel panel;

	public IconRemoteStorageTableCellRenderer() {
		super();

		// Three pixels of left padding keep the icon off the cell edge.
		label.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));

		panel = new JPanel();
		LayoutManager layout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(layout);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass component supplies the text, colors and selection styling reused below.
		JTextField textField = (JTextField) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if (table.getModel() instanceof RemoteFileTableModel) {
			// The row argument is a view index; it must be converted so a sorted table reads the
			// entry actually shown.
			int rowIndex = table.getRowSorter().convertRowIndexToModel(row); 
			AbstractRemoteFile file = ((RemoteFileTableModel)table.getModel()).get(rowIndex);
			// Checks run in order and the first matching type picks the icon; file headers choose
			// theirs by content type.
			if(file instanceof RemoteFolder) {
				label.setIcon(JStoreIconUtils.getSmallFolderIcon());
			} else if(file instanceof RemoteFileHeader) {
				RemoteFileHeader remoteFileHeader = (RemoteFileHeader)file;
				label.setIcon(JStoreIconUtils.getSmallFileIcon(remoteFileHeader.getContentType()));
			} else if(file instanceof RemoteVersion) {
				label.setIcon(JStoreIconUtils.getSmallVersionIcon());
			}
		}
		
		panel.removeAll();
		panel.add(label);
		panel.add(textField);
		panel.setBackground(textField.getBackground());
		return panel;
	}
};
