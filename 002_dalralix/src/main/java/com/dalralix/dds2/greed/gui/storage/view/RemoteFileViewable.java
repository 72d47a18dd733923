package com.dalralix.dds2.greed.gui.storage.view;

/**
 * A component that shows remote files through an explorer view.
 */
public interface RemoteFileViewable {

    AbstractRemoteFilesExplorerView getRemoteFilesExplorerView();
}
