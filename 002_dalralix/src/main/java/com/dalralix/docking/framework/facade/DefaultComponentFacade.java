/*
 * Creates the plain Swing implementation of each framework component. Docking frames and docking
 * managers are not built from this class alone: they reach through the DockingFramework
 * singleton's framework facade, frames for a new registered tree and managers for the shared
 * storage manager. That facade must therefore be available before either method is called.
 */
package com.dalralix.docking.framework.facade;

import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.AbstractSplitPane;
import com.dalralix.docking.framework.component.DefaultSplitPane;
import com.dalralix.docking.framework.component.DockingFrame;
import com.dalralix.docking.framework.component.IDockingFrame;
import com.dalralix.docking.framework.dockable.DefaultDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.header.DefaultDockableHeader;
import com.dalralix.docking.framework.header.IDockableHeader;
import com.dalralix.docking.framework.manager.DefaultDockingManager;
import com.dalralix.docking.framework.manager.IDockingManager;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IDockableTree;

import javax.swing.JTabbedPane;

/**
 * Plain Swing components of the framework.
 */
public class DefaultComponentFacade implements IComponentFacade {

    @Override
    public IDockableHeader createDockableHeader() {
        return new DefaultDockableHeader();
    }

    @Override
    public IDockable createDockable() {
        return new DefaultDockable();
    }

    @Override
    public JTabbedPane createTabbedPane() {
        return new JTabbedPane();
    }

    @Override
    public IDockingFrame createDockingFrame() {
        // The tree comes from the framework facade, so it is already registered and grouped. The
        // cast means that facade must create DockableTree instances, or a ClassCastException
        // follows.
        return new DockingFrame((DockableTree) DockingFramework.getInstance().getFrameworkFacade().createDockableTree());
    }

    @Override
    public IDockingManager createDockingManager(IDockableTree dockableTree) {
        // Every manager made here gets the same storage manager, the one the framework facade
        // holds.
        return new DefaultDockingManager(dockableTree, DockingFramework.getInstance().getFrameworkFacade().getStorageManager());
    }

    @Override
    public AbstractSplitPane createSplitPane() {
        return new DefaultSplitPane();
    }
}
