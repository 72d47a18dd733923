/*
 * Swing table listing the versions of one remote file, backed by RemoteVersionTableModel and read
 * through the table's row sorter. The constructor installs a String cell renderer and a mouse
 * listener that passes clicks to the actions controller. The quick filter keeps a version when the
 * rendered text of any column contains the filter text, ignoring case, so filtering works on what
 * the user sees rather than on raw values.
 */
package com.dalralix.dds2.greed.gui.storage.table.version;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTable;
import com.dalralix.dds2.greed.gui.storage.table.AccessableTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.table.RemoteStorageTableCellRenderer;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.ui.components.table.ColumnDescriptor;

import java.awt.event.MouseListener;
import java.lang.reflect.Field;

public class RemoteVersionFileTable extends AbstractRemoteStorageTable<RemoteVersionColumnBean, RemoteVersion> {//NOPMD

    private static final long serialVersionUID = 1L;

    public RemoteVersionFileTable(final RemoteVersionTableModel tableModel, final IRemoteStorageActionsController remoteStorageActionsController) {
        super(tableModel);
        // matched later casts the renderer registered for a column's content class to
        // RemoteStorageTableCellRenderer.
        setDefaultRenderer(String.class, new AccessableTableCellRenderer());

        final MouseListener remoteFileTableMA = new RemoteVersionTableMouseListener(remoteStorageActionsController);
        addMouseListener(remoteFileTableMA);
    }
    
    /**
     * Returns the version in the selected row, or null when nothing is selected; the view row goes
     * through the sorter because sorting reorders view rows against model rows.
     */
    public RemoteVersion getFirstSelected() {
        final int row = getSelectedRow();
        if (row < 0 || (row >= getModel().getRowCount())) {
            return null;
        }
        final int modelRow = getRowSorter().convertRowIndexToModel(getSelectedRow());
        if (modelRow >= 0 && (modelRow < getModel().getRowCount())) {
            return getModel().get(modelRow);
        }
        return null;
    }
    
    @Override
    public RemoteVersionTableModel getModel() {
        return (RemoteVersionTableModel) super.getModel();
    }
    
    @Override
    protected boolean matched(final RemoteVersion data, final String quickFilter) {
        for (final RemoteVersionColumnBean column : RemoteVersionColumnBean.values()) {
            try {
                // Reads the annotation from the enum constant's field to learn the column's
                // content class, and so which default renderer draws it.
                final Field field = column.getDeclaringClass().getField(column.name());
                final ColumnDescriptor descriptor = field.getAnnotation(ColumnDescriptor.class);
                final RemoteStorageTableCellRenderer cellRenderer = (RemoteStorageTableCellRenderer) getDefaultRenderer(descriptor.contentClass());
                final Object value = RemoteVersionColumnBean.getValue(column, data);
                final String text = cellRenderer.getRenderedText(value);
                // Both sides are lower-cased, so filter "Ab" matches the text "xaby".
                if (text.toLowerCase().contains(quickFilter.toLowerCase())) {
                    return true;
                }
            } catch (Throwable t) {
                // Any reflection or rendering failure is rethrown unchecked, so the filter stops
                // instead of silently skipping a column.
                throw new RuntimeException(t);
            }
        }
        return false;
    }
    
}
