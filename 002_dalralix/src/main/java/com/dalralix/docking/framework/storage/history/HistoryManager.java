/*
 * Keeps at most one snapshot per tree in a WeakHashMap. A new snapshot replaces the old one, and
 * an entry vanishes once its tree is garbage-collected. Both methods synchronize on this manager.
 */
package com.dalralix.docking.framework.storage.history;

import com.dalralix.docking.framework.storage.snapshot.TreeSnapshot;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One layout snapshot per tree, dropped with the tree.
 */
public class HistoryManager implements IHistoryManager {

    private final Map<IDockableTree, TreeSnapshot> snapshots = new WeakHashMap<IDockableTree, TreeSnapshot>();

    @Override
    public synchronized void setLayoutSnapshot(IDockableTree dockableTree, TreeSnapshot snapshot) {
        snapshots.put(dockableTree, snapshot);
    }

    @Override
    public synchronized void clearLayoutSnapshot(IDockableTree dockableTree) {
        snapshots.remove(dockableTree);
    }
}
