/*
 * Wraps a structural copy of the tree's root in a TreeSnapshot; a tree with no root gives a
 * snapshot with a null root.
 */
package com.dalralix.docking.framework.storage.snapshot;

import com.dalralix.docking.framework.tree.IDockableTree;

/**
 * Snapshots a tree by copying its nodes.
 */
public class SnapshotManager implements ISnapshotManager {

    @Override
    public TreeSnapshot saveTreeToSnapshot(IDockableTree dockableTree) {
        return new TreeSnapshot(dockableTree.getRoot() == null ? null : dockableTree.getRoot().copy());
    }
}
