package com.dalralix.docking.framework.storage.snapshot;

import com.dalralix.docking.framework.tree.IDockableTree;

/**
 * Takes snapshots of tree layouts.
 */
public interface ISnapshotManager {

    TreeSnapshot saveTreeToSnapshot(IDockableTree dockableTree);
}
