package com.dalralix.dds2.greed.gui.storage.view;

/**
 * Told when the selection of a remote files explorer changes or a file is double clicked.
 */
public interface RemoteFilesSelectionListener {

    void selectionChanged();

    void selectionDoubleClicked();
}
