package com.dalralix.docking.framework.storage.snapshot;

import com.dalralix.docking.framework.tree.DockableNode;

/**
 * Copy of a tree's nodes at one moment; it holds the same dockables as the tree did.
 */
public class TreeSnapshot {

    private final DockableNode root;

    public TreeSnapshot(DockableNode root) {
        this.root = root;
    }

    public DockableNode getRoot() {
        return root;
    }
}
