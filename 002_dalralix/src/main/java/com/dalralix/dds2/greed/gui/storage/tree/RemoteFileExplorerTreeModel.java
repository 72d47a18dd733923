/*
 * Holds the folder tree under a RemoteFileRootTreeNode. Because asksAllowsChildren is true, a
 * folder that is not loaded yet still counts as a non-leaf and shows an expand handle.
 */
package com.dalralix.dds2.greed.gui.storage.tree;

import javax.swing.tree.DefaultTreeModel;

/**
 * Tree model of the remote folders.
 */
public class RemoteFileExplorerTreeModel extends DefaultTreeModel {

    private static final long serialVersionUID = 1L;

    public RemoteFileExplorerTreeModel(RemoteFileRootTreeNode root) {
        super(root, true);
    }

    @Override
    public RemoteFileRootTreeNode getRoot() {
        return (RemoteFileRootTreeNode) super.getRoot();
    }
}
