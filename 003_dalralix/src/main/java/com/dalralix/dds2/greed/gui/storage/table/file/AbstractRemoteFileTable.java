/*
 * Base Swing table for remote file entries, generic over column enum, row type and model type. The
 * constructor installs icon and access renderers by content class and a mouse listener bound to
 * the actions controller. Selection lookups go through the row sorter, and quick-filter checks use
 * the same renderers the cells use.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTable;
import com.dalralix.dds2.greed.gui.storage.table.AccessableTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.table.RemoteStorageTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.ui.components.table.ColumnDescriptor;

import javax.swing.Icon;

public abstract class AbstractRemoteFileTable<COLUMN_BEAN extends Enum<COLUMN_BEAN>, INFO extends RemoteFileHeader, TABLE_MODEL extends AbstractRemoteFileTableModel<COLUMN_BEAN, INFO>> extends AbstractRemoteStorageTable<COLUMN_BEAN, INFO> {
	private static final long serialVersionUID = 1L;

	private IconRemoteStorageTableCellRenderer iconRenderer = new IconRemoteStorageTableCellRenderer();
	private AccessableTableCellRenderer accessRenderer = new AccessableTableCellRenderer();

	public AbstractRemoteFileTable(TABLE_MODEL tableModel, IRemoteStorageActionsController remoteStorageActionsController) {
		super(tableModel);
		setDefaultRenderer(Icon.class, iconRenderer);
		setDefaultRenderer(String.class, accessRenderer);

		addMouseListener(new RemoteFileTableMouseListener(remoteStorageActionsController));
	}

	/**
	 * Returns the item behind the lowest selected view row, or null if none is selected; both the
	 * view index and the model index from the row sorter are bounds-checked.
	 */
	public INFO getFirstSelected() {
		int selectedRow = getSelectedRow();
		if (selectedRow >= 0 && selectedRow < getModel().getRowCount()) {
			int firstSelectedRow = getRowSorter().convertRowIndexToModel(getSelectedRow());
			if (firstSelectedRow >= 0 && firstSelectedRow < getModel().getRowCount()) {
				return getModel().get(firstSelectedRow);
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public TABLE_MODEL getModel() {
		return (TABLE_MODEL) super.getModel();
	}

	/**
	 * Each file column's ColumnDescriptor picks the renderer for its content class, and the
	 * rendered text is compared ignoring case, so filter "CSV" hits "data.csv". Since every string
	 * contains "", an empty filter matches at the first column; errors are rethrown unchecked.
	 */
	@Override
	protected boolean matched(INFO data, String quickFilter) {
		for (RemoteFileColumnBean bean : RemoteFileColumnBean.values()) {
			try {
				ColumnDescriptor annotation = bean.getDeclaringClass().getField(bean.name()).getAnnotation(ColumnDescriptor.class);
				RemoteStorageTableCellRenderer renderer = (RemoteStorageTableCellRenderer) getDefaultRenderer(annotation.contentClass());
				Object value = RemoteFileColumnBean.getValue(bean, data);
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
