/*
 * Makes the hidden top of the explorer tree: a node over a named placeholder folder that, when its
 * children load, asks the storage manager with a null folder instead. It also records whether the
 * tree is the visual strategies one, and it can hold the tree model, which is set after
 * construction.
 */
package com.dalralix.dds2.greed.gui.storage.tree;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;

/**
 * The invisible root of the explorer tree: the top level of the user's storage, loaded with a null
 * parent folder.
 */
public class RemoteFileRootTreeNode extends RemoteFileTreeNode {

    private static final long serialVersionUID = 1L;

    private final boolean visualJForexRootNode;
    private RemoteFileExplorerTreeModel model;

    public RemoteFileRootTreeNode(String name, IRemoteStorageManager remoteStorageManager, boolean visualJForexRootNode) {
        super(createRootFolder(name), remoteStorageManager);
        this.visualJForexRootNode = visualJForexRootNode;
    }

    /**
     * The placeholder only carries the name shown for the root. It is never passed to the storage
     * manager, because getLoadedFolder is overridden below.
     */
    private static RemoteFolder createRootFolder(String name) {
        RemoteFolder folder = new RemoteFolder();
        folder.setName(name);
        return folder;
    }

    @Override
    protected RemoteFolder getLoadedFolder() {
        return null;
    }

    @Override
    public boolean isCurrentUserNode() {
        return true;
    }

    public boolean isVisualJForexRootNode() {
        return visualJForexRootNode;
    }

    public RemoteFileExplorerTreeModel getModel() {
        return model;
    }

    public void setModel(RemoteFileExplorerTreeModel model) {
        this.model = model;
    }
}
