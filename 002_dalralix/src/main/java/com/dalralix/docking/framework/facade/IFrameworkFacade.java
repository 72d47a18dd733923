package com.dalralix.docking.framework.facade;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dragger.IDockableDragger;
import com.dalralix.docking.framework.storage.IStorageManager;
import com.dalralix.docking.framework.storage.history.IHistoryManager;
import com.dalralix.docking.framework.storage.snapshot.ISnapshotManager;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.List;
import java.util.UUID;

import javax.swing.JTabbedPane;

/**
 * Knows the dockable trees of the program and the managers that keep their layouts.
 */
public interface IFrameworkFacade {

    IComponentFacade getComponentFacade();

    /**
     * Creates a tree and registers it.
     */
    IDockableTree createDockableTree();

    void addDockableTree(IDockableTree dockableTree);

    void removeDockableTree(IDockableTree dockableTree);

    /**
     * @return the registered trees, in the order they were registered.
     */
    List<IDockableTree> getDockableTrees();

    /**
     * @return the first registered tree that holds the dockable, or null.
     */
    IDockableTree getTreeForDockable(UUID dockableId);

    /**
     * Takes the dockable out of the first registered tree that holds it and renders that tree.
     */
    void removeDockable(IDockable dockable);

    IDockableDragger createTabDockableDragger(JTabbedPane tabbedPane);

    IStorageManager getStorageManager();

    ISnapshotManager getSnapshotManager();

    IHistoryManager getHistoryManager();
}
