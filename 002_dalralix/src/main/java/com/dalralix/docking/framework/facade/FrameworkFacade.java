/*
 * Keeps the registered dockable trees together with one storage, snapshot and history manager that
 * all of them share. createDockableTree builds a tree with the component facade, sets its group
 * and registers it. Lookups and removals walk the registered trees in registration order and act
 * on the first tree that matches.
 */
package com.dalralix.docking.framework.facade;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dragger.IDockableDragger;
import com.dalralix.docking.framework.dragger.TabDockableDragger;
import com.dalralix.docking.framework.storage.IStorageManager;
import com.dalralix.docking.framework.storage.StorageManager;
import com.dalralix.docking.framework.storage.history.HistoryManager;
import com.dalralix.docking.framework.storage.history.IHistoryManager;
import com.dalralix.docking.framework.storage.snapshot.ISnapshotManager;
import com.dalralix.docking.framework.storage.snapshot.SnapshotManager;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTabbedPane;

/**
 * Registry of the dockable trees, with the storage, snapshot and history managers.
 */
public class FrameworkFacade implements IFrameworkFacade {

    /**
     * Group of a new tree until its owner names it.
     */
    public static final String DEFAULT_TREE_GROUP = "default";

    /**
     * The storage manager keeps the instance that was given to the constructor, even if this field
     * is reassigned later.
     */
    protected IComponentFacade componentFacade;

    /**
     * Copy-on-write, so the loops in getTreeForDockable and removeDockable iterate a snapshot of
     * the list, and trees added or removed meanwhile cause no ConcurrentModificationException.
     */
    private final List<IDockableTree> dockableTrees = new CopyOnWriteArrayList<IDockableTree>();
    private final IStorageManager storageManager;
    private final ISnapshotManager snapshotManager = new SnapshotManager();
    private final IHistoryManager historyManager = new HistoryManager();

    public FrameworkFacade(IComponentFacade componentFacade) {
        this.componentFacade = componentFacade;
        // The storage manager uses the component facade to create the dockables it reads back from
        // a layout.
        this.storageManager = new StorageManager(componentFacade);
    }

    @Override
    public IComponentFacade getComponentFacade() {
        return componentFacade;
    }

    @Override
    public IDockableTree createDockableTree() {
        IDockableTree newTree = new DockableTree(this, componentFacade);
        // The group is set before registration, so a registered tree already has its group.
        // Subclasses can override setDefaultTreeGroup to choose another one.
        setDefaultTreeGroup(newTree);
        addDockableTree(newTree);
        return newTree;
    }

    protected void setDefaultTreeGroup(IDockableTree dockableTree) {
        dockableTree.setGroup(DEFAULT_TREE_GROUP);
    }

    @Override
    public void addDockableTree(IDockableTree dockableTree) {
        // The duplicate check uses equals, so registering the same tree twice leaves it in the
        // list once.
        if (!dockableTrees.contains(dockableTree)) {
            dockableTrees.add(dockableTree);
        }
    }

    @Override
    public void removeDockableTree(IDockableTree dockableTree) {
        dockableTrees.remove(dockableTree);
    }

    @Override
    public List<IDockableTree> getDockableTrees() {
        // Callers get a copy, so changing the returned list leaves the registry untouched.
        return new ArrayList<IDockableTree>(dockableTrees);
    }

    @Override
    public IDockableTree getTreeForDockable(UUID dockableId) {
        for (IDockableTree dockableTree : dockableTrees) {
            // If two trees hold the id, the one registered earlier wins. Null is returned when no
            // tree holds it.
            if (dockableTree.containsDockable(dockableId)) {
                return dockableTree;
            }
        }
        return null;
    }

    @Override
    public void removeDockable(IDockable dockable) {
        for (IDockableTree dockableTree : dockableTrees) {
            // The match uses the dockable's equals against the tree's dockable list, not its id.
            // Passing true makes the tree render, which DefaultDockingManager.closeAll does by
            // hand after passing false. Only the first tree that holds the dockable changes, and a
            // dockable held by no tree changes nothing.
            if (dockableTree.getAllTreeDockables().contains(dockable)) {
                dockableTree.removeDockable(dockable, true);
                return;
            }
        }
    }

    @Override
    public IDockableDragger createTabDockableDragger(JTabbedPane tabbedPane) {
        return new TabDockableDragger(tabbedPane, this, componentFacade);
    }

    @Override
    public IStorageManager getStorageManager() {
        return storageManager;
    }

    @Override
    public ISnapshotManager getSnapshotManager() {
        return snapshotManager;
    }

    @Override
    public IHistoryManager getHistoryManager() {
        return historyManager;
    }
}
