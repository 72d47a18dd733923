package com.dalralix.dds2.greed.gui.storage.view;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;

/**
 * Controller exit point allows to work with tree
 * 
 */
public interface IRemoteStorageActionsController {

    /**
     * Can we delete?
     *
     * @param fileHeader
     * @return true if the remote file may be deleted
     */
    boolean canDeleteRemoteFile(RemoteFileHeader fileHeader);

    /**
     * Adds newly created File
     *
     * @param file
     */
    void addRemoteFileToTree(AbstractRemoteFile file);
}
