/*
 * Factory contract for the components the framework assembles, with DefaultComponentFacade giving
 * plain Swing ones. FrameworkFacade hands the same instance to each tree it creates, to each tab
 * dragger and to its storage manager.
 */
package com.dalralix.docking.framework.facade;

import com.dalralix.docking.framework.component.AbstractSplitPane;
import com.dalralix.docking.framework.component.IDockingFrame;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.header.IDockableHeader;
import com.dalralix.docking.framework.manager.IDockingManager;
import com.dalralix.docking.framework.tree.IDockableTree;

import javax.swing.JTabbedPane;

/**
 * Makes the components that the framework puts together.
 */
public interface IComponentFacade {

    IDockableHeader createDockableHeader();

    IDockable createDockable();

    JTabbedPane createTabbedPane();

    IDockingFrame createDockingFrame();

    /**
     * The returned manager is bound to the given tree for its whole life.
     */
    IDockingManager createDockingManager(IDockableTree dockableTree);

    AbstractSplitPane createSplitPane();
}
