/*
 * Column set for the Visual JForex file table, each constant carrying its display metadata in a
 * ColumnDescriptor, with ID and PERMISSIONS also capping their width. The static getter maps a
 * VJFFile to the cell value for a column.
 */
package com.dalralix.dds2.greed.gui.storage.table.visual;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.ui.components.table.ColumnDescriptor;

import javax.swing.Icon;

public enum VisualJForexFileColumnBean {
    @ColumnDescriptor(contentClass = Long.class, sortable = true, resizable = true, title = "column.id", width = 50, maxWidth = 100)
    ID,

    @ColumnDescriptor(contentClass = Icon.class, sortable = true, resizable = true, title = "column.name")
    NAME,
    
    @ColumnDescriptor(contentClass = String.class, sortable = true, resizable = true, title = "column.modified")
    MODIFIED,
    
    @ColumnDescriptor(contentClass = String.class, sortable = true, resizable = true, title = "label.permissions", width = 65, maxWidth = 100)
    PERMISSIONS;

    @ColumnDescriptor.ValueGetter
    public static Object getValue(final VisualJForexFileColumnBean column, final VJFFile remoteFile) {
        switch (column) {
            case ID:
                return remoteFile.getId();

            case NAME:
                return remoteFile.getName();

            case MODIFIED:
                // Same seconds format as the remote version table's CREATED column.
                return DateUtils.formatToSeconds(remoteFile.getLastModified());

            // The permissions column shows the file's key count as a String, in line with its
            // String content class.
            case PERMISSIONS:
                return String.valueOf(remoteFile.getKeysCount());
                
            default:
                throw new IllegalArgumentException("Unsupported column " + column);
        }
    }
}
