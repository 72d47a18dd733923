/*
 * Binds the generic file table to the file column enum, RemoteFileHeader rows and
 * RemoteFileTableModel, adding nothing beyond the inherited renderers, mouse handling and
 * filtering.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

public class RemoteFileTable extends AbstractRemoteFileTable<RemoteFileColumnBean, RemoteFileHeader, RemoteFileTableModel>{
	private static final long serialVersionUID = 1L;
	
	public RemoteFileTable(RemoteFileTableModel tableModel, IRemoteStorageActionsController remoteStorageActionsController) {
		super(tableModel, remoteStorageActionsController);
	}
}
