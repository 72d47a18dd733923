/*
 * Contract for a per-tree manager that closes one or several dockables and finds them by id, all
 * within the single tree it returns.
 */
package com.dalralix.docking.framework.manager;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.List;
import java.util.UUID;

/**
 * Opens and closes the dockables of one tree.
 */
public interface IDockingManager {

    IDockableTree getDockableTree();

    void close(IDockable dockable);

    void closeAll(List<IDockable> dockables);

    List<IDockable> getAllDockables();

    IDockable getDockableByUUID(UUID id);
}
