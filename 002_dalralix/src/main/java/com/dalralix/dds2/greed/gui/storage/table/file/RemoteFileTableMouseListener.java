/*
 * Lets the inherited popup listener of the files table find the folder that a selected row belongs
 * to. For a file header that folder is simply the header's parent, which
 * RemoteFileTreeNode.loadChildren fills with the loaded folder when the server left it empty.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.dds2.greed.gui.storage.table.RemoteFileVersionTableMouseListener;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

/**
 * Popup listener of the files table: a file header lies in its parent folder.
 */
public class RemoteFileTableMouseListener extends RemoteFileVersionTableMouseListener<RemoteFileHeader> {

    public RemoteFileTableMouseListener(IRemoteStorageActionsController remoteStorageActionsController) {
        super(remoteStorageActionsController);
    }

    @Override
    protected RemoteFolder getParentFolderByRowIndex(RemoteFileHeader selectedRemoteFile) {
        return selectedRemoteFile.getParent();
    }
}
