/*
 * Lets the inherited popup listener of the versions table find the folder of a selected version by
 * climbing two levels, from the version to its file header and then to that header's folder. Both
 * links are filled in when versions and file headers are loaded, if the server left them empty.
 */
package com.dalralix.dds2.greed.gui.storage.table.version;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.storage.table.RemoteFileVersionTableMouseListener;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

/**
 * Popup listener of the versions table: a version lies in the folder of its file header.
 */
public class RemoteVersionTableMouseListener extends RemoteFileVersionTableMouseListener<RemoteVersion> {

    public RemoteVersionTableMouseListener(IRemoteStorageActionsController remoteStorageActionsController) {
        super(remoteStorageActionsController);
    }

    @Override
    protected RemoteFolder getParentFolderByRowIndex(RemoteVersion selectedRemoteFile) {
        return selectedRemoteFile.getParent().getParent();
    }
}
