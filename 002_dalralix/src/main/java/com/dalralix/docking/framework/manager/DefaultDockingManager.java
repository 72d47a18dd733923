/*
 * Docking manager that hands closing and lookups to the one tree it was built with. The tree and
 * storage manager sit in protected fields, and the storage manager is not used by any method shown
 * here.
 */
package com.dalralix.docking.framework.manager;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.storage.IStorageManager;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.List;
import java.util.UUID;

/**
 * Docking manager of one tree, whose layout the storage manager keeps.
 */
public class DefaultDockingManager implements IDockingManager {

    protected IDockableTree dockableTree;
    protected IStorageManager storageManager;

    public DefaultDockingManager(IDockableTree dockableTree, IStorageManager storageManager) {
        this.dockableTree = dockableTree;
        this.storageManager = storageManager;
    }

    @Override
    public IDockableTree getDockableTree() {
        return dockableTree;
    }

    @Override
    public void close(IDockable dockable) {
        // Passing true makes the tree render right after the removal.
        dockableTree.removeDockable(dockable, true);
    }

    @Override
    public void closeAll(List<IDockable> dockables) {
        // Each removal passes false so that nothing renders mid-batch; the single render
        // afterwards means closing n dockables renders once. An empty list still triggers that
        // render.
        for (IDockable dockable : dockables) {
            dockableTree.removeDockable(dockable, false);
        }
        dockableTree.render();
    }

    /**
     * @return a new list of the tree's dockables.
     */
    @Override
    public List<IDockable> getAllDockables() {
        return dockableTree.getAllTreeDockables();
    }

    @Override
    public IDockable getDockableByUUID(UUID id) {
        return dockableTree.getDockableByUUID(id);
    }
}
