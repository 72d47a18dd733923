/*
 * Supplies the four factory methods that AbstractRemoteFilesExplorerView leaves open, for a view
 * of general remote storage. The root tree node is labelled with the localized
 * "tab.remote.storage" text, and a FilesBusinessPanel lists the files. Selected files and folders
 * are described by RemoteFileDetailsPanel and RemoteFolderDetailsPanel. The remoteStorageManager,
 * remoteStorageActionsController and showHeaderButtons these methods read are the values given to
 * the superclass constructor.
 */
package com.dalralix.dds2.greed.gui.storage.view;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.business.AbstractFilesBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.business.FilesBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteFileDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteFolderDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComponent;

/**
 * Explorer of the user's remote file storage (JStore).
 */
public class RemoteFilesExplorerView extends AbstractRemoteFilesExplorerView {

    private static final long serialVersionUID = 1L;

    /**
     * The explorer of the remote storage widget: with the buttons, opened on the top level.
     */
    public RemoteFilesExplorerView(IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager,
            IRemoteStorageActionsController remoteStorageActionsController, JStoreSettings jstoreSettings) {
        // Convenience form: header buttons on (true) and no folder content type (null), with the
        // rest passed through unchanged.
        this(remoteStorageManager, jforexRemoteStorageManager, true, null, remoteStorageActionsController, jstoreSettings);
    }

    /**
     * Forwards every argument unchanged to the superclass, which stores them for the factory
     * methods below.
     */
    public RemoteFilesExplorerView(IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager,
            boolean showHeaderButtons, RemoteFolderContentType remoteFolderContentType,
            IRemoteStorageActionsController remoteStorageActionsController, JStoreSettings jstoreSettings) {
        super(remoteStorageManager, jforexRemoteStorageManager, showHeaderButtons, remoteFolderContentType, remoteStorageActionsController,
                jstoreSettings);
    }

    @Override
    protected RemoteFileRootTreeNode createRootNode() {
        // The third argument is false here, where VisualJForexExplorerView passes true for its
        // root.
        return new RemoteFileRootTreeNode(LocalizationManager.getText("tab.remote.storage"), remoteStorageManager, false);
    }

    @Override
    protected AbstractFilesBusinessPanel<?, ?, ?, ?> createFilesPanel() {
        // The panel gets this view, the actions controller and the header-button flag given at
        // construction.
        return new FilesBusinessPanel(this, remoteStorageActionsController, showHeaderButtons);
    }

    @Override
    protected JComponent createFileDetailsPanel(RemoteFileHeader file) {
        return new RemoteFileDetailsPanel(file);
    }

    @Override
    protected JComponent createFolderDetailsPanel(RemoteFolder folder) {
        return new RemoteFolderDetailsPanel(folder);
    }
}
