/*
 * Carries the chooser's result: the chosen files as FileHolders, whether they came from the local
 * computer, and, for remote saves, the remote object to create or overwrite.
 */
package com.dalralix.dds2.greed.gui.component.filechooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.dds2.greed.file.FileHolder;

import java.util.List;

public class RemoteLocalSelection {
    private List<FileHolder> selectedFiles;
    private boolean isLocal;
    private AbstractRemoteFile newRemoteFile;

    public RemoteLocalSelection() {
        super();
    }

    public RemoteLocalSelection(List<FileHolder> selectedFiles, boolean isLocal) {
        this.selectedFiles = selectedFiles;
        this.isLocal = isLocal;
    }

    public List<FileHolder> getSelectedFiles() {
        return selectedFiles;
    }

    public void setSelectedFiles(List<FileHolder> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    public FileHolder getFirstSelectedFile() {
        // Returns null when the list is empty. The list must be set first; the no-argument
        // constructor leaves it null until setSelectedFiles is called.
        if (getSelectedFiles().isEmpty()) {
            return null;
        }
        return getSelectedFiles().get(0);
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public AbstractRemoteFile getNewRemoteFile() {
        return newRemoteFile;
    }

    public void setNewRemoteFile(AbstractRemoteFile newRemoteFile) {
        this.newRemoteFile = newRemoteFile;
    }
}
