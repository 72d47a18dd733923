/*
 * Table of Visual JForex files that passes its model and actions controller straight to the shared
 * remote file table base and only changes the alignment of the ID column.
 */
package com.dalralix.dds2.greed.gui.storage.table.visual;

import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTable;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class VisualJForexFileTable extends AbstractRemoteFileTable<VisualJForexFileColumnBean, VJFFile, VisualJForexFileTableModel> {
    private static final long serialVersionUID = -7672097903487237705L;

    public VisualJForexFileTable(final VisualJForexFileTableModel tableModel, final IRemoteStorageActionsController remoteStorageActionsController) {
        super(tableModel, remoteStorageActionsController);
    }
    
    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Users can reorder columns, so the view index is converted to a model index. Comparing it
        // with the ID ordinal relies on model columns following enum order.
        final int modelColumn = convertColumnIndexToModel(column);
        final TableCellRenderer cellRenderer = super.getCellRenderer(row, column);
        if (modelColumn == VisualJForexFileColumnBean.ID.ordinal()) {
            // The renderer from the base class is changed in place and must be a JLabel here.
            JLabel lblCellRenderer = (JLabel) cellRenderer;
            lblCellRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        }
        return cellRenderer;
    }
}
