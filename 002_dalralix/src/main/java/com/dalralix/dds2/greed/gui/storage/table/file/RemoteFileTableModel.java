/*
 * Binds the files table of the remote storage explorer to RemoteFileColumnBean columns; with
 * RemoteFileHeader as the info class, showFiles accepts every header, subclasses included.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;

/**
 * Files table model of the remote storage explorer.
 */
public class RemoteFileTableModel extends AbstractRemoteFileTableModel<RemoteFileColumnBean, RemoteFileHeader> {

    private static final long serialVersionUID = 1L;

    public RemoteFileTableModel() {
        super(RemoteFileColumnBean.class, RemoteFileHeader.class);
    }
}
