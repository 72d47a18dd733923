/*
 * Shows the storage keys of a file in a sortable, filterable Swing table. The constructor installs
 * renderers by content class, adds the mouse listener and narrows the type column; selection and
 * quick filtering work like the file table's, but over key columns.
 */
package com.dalralix.dds2.greed.gui.storage.table.key;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTable;
import com.dalralix.dds2.greed.gui.storage.table.AccessableTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.table.RemoteStorageTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.table.RemoteStorageTableMouseListener;
import com.dalralix.ui.components.table.ColumnDescriptor;

import javax.swing.Icon;

public class RemoteKeyTable extends AbstractRemoteStorageTable<RemoteKeyColumnBean, RemoteStorageKey> {
	
	private static final long serialVersionUID = 1L;

	public RemoteKeyTable(RemoteKeyTableModel tableModel) {
		super(tableModel);

		setDefaultRenderer(Icon.class, new IconRemoteKeyTableCellRenderer());
		setDefaultRenderer(String.class,   new AccessableTableCellRenderer());
		addMouseListener(new RemoteStorageTableMouseListener());

		// JTable.getColumn finds the column by identifier, here the empty title of TYPE, and
		// throws IllegalArgumentException if none matches.
		getColumn("").setMaxWidth(30);
	}

	/**
	 * Returns the key behind the lowest selected view row after converting it through the row
	 * sorter, or null when no row is selected.
	 */
	public RemoteStorageKey getFirstSelected() {
		int selectedRow = getSelectedRow();
		if (selectedRow >= 0 && selectedRow < getModel().getRowCount()) {
			int firstSelectedRow = getRowSorter().convertRowIndexToModel(getSelectedRow());
			if (firstSelectedRow >= 0 && firstSelectedRow < getModel().getRowCount()) {
				return getModel().get(firstSelectedRow);
			}
		}
		return null;
	}

	@Override
	public RemoteKeyTableModel getModel() {
		return (RemoteKeyTableModel) super.getModel();
	}

	/**
	 * Matches when any key column's rendered text contains the filter, ignoring case, so a name
	 * "Backup" matches filter "back".
	 */
	@Override
	protected boolean matched(RemoteStorageKey data, String quickFilter) {
		for (RemoteKeyColumnBean bean : RemoteKeyColumnBean.values()) {
			try {
				ColumnDescriptor annotation = bean.getDeclaringClass().getField(bean.name()).getAnnotation(ColumnDescriptor.class);
				RemoteStorageTableCellRenderer renderer = (RemoteStorageTableCellRenderer) getDefaultRenderer(annotation.contentClass());
				Object value = RemoteKeyColumnBean.getValue(bean, data);
				String str = renderer.getRenderedText(value);
				if (str.toLowerCase().contains(quickFilter.toLowerCase())) {
					return true;
				}
			} catch (Throwable e) {//NOSONAR
				throw new RuntimeException(e);//NOSONAR
			}
		}
		return false;
	}
}
