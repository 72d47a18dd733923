package com.dalralix.docking.framework.storage.history;

import com.dalralix.docking.framework.storage.snapshot.TreeSnapshot;
import com.dalralix.docking.framework.tree.IDockableTree;

/**
 * Keeps, per tree, the layout it had before its last collapse.
 */
public interface IHistoryManager {

    void setLayoutSnapshot(IDockableTree dockableTree, TreeSnapshot snapshot);

    void clearLayoutSnapshot(IDockableTree dockableTree);
}
