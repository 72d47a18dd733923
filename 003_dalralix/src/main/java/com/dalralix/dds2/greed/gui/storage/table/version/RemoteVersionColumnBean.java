/*
 * Defines the three columns of the remote version table, each carrying its display metadata in a
 * ColumnDescriptor annotation, and turns one RemoteVersion into the cell value for a column: the
 * user version as given, the creation time formatted to seconds, and the size as a caption.
 */
package com.dalralix.dds2.greed.gui.storage.table.version;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.ui.components.table.ColumnDescriptor;

public enum RemoteVersionColumnBean {
    @ColumnDescriptor(contentClass = String.class, sortable = true, resizable = true, title = "column.version")
    VERSION,

    @ColumnDescriptor(contentClass = String.class, sortable = true, resizable = true, title = "column.created")
    CREATED,

    @ColumnDescriptor(contentClass = String.class, sortable = true, resizable = true, title = "column.size")
    FILE_SIZE;

    @ColumnDescriptor.ValueGetter
    public static Object getValue(final RemoteVersionColumnBean column, final RemoteVersion remoteVersion) {
        switch (column) {
            case CREATED:
                return DateUtils.formatToSeconds(remoteVersion.getCreated());

            case FILE_SIZE:
                return RemoteStorageUtils.getFileSizeCaption(remoteVersion.getSize());

            case VERSION:
                return remoteVersion.getUserVersion();

            // Reached only if a constant is added to the enum without a matching case, so the new
            // column fails at once instead of showing nothing.
            default:
                throw new IllegalArgumentException("Unsupported column " + column);
        }
    }
}
