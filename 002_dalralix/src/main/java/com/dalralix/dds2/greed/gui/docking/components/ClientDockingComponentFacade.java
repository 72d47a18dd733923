/*
 * Supplies the docking framework with client component types: ClientDockableHeader,
 * ClientDockable, a CustomTabbedPane, DockingSplitPane and ClientDockingManager. The tabbed pane
 * uses a single scrolling row of tabs, a TabDockableMouseListener and no focus request on click.
 * Docking frames cannot be created here, and the message points callers to
 * UndockedFramesController. The docking manager takes its facades from the DockingFramework
 * singleton rather than from this instance.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.splitpane.DockingSplitPane;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.dds2.greed.gui.docking.listener.TabDockableMouseListener;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.AbstractSplitPane;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.DefaultComponentFacade;
import com.dalralix.docking.framework.header.IDockableHeader;
import com.dalralix.docking.framework.manager.IDockingManager;
import com.dalralix.docking.framework.tree.IDockableTree;

import javax.swing.JTabbedPane;

/**
 * Component facade for client framework.
 * 
 */
public class ClientDockingComponentFacade extends DefaultComponentFacade {

    /**
     * @return
     * 
     * @see com.dalralix.docking.framework.facade.DefaultComponentFacade#createDockableHeader()
     */
    @Override
    public IDockableHeader createDockableHeader() {
        return new ClientDockableHeader();
    }

    @Override
    public IDockable createDockable() {
        return new ClientDockable();
    }
    
    @Override
    public JTabbedPane createTabbedPane() {
        JTabbedPane tabbedPane = new CustomTabbedPane();
        tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // The listener receives the pane so it can resolve which tab was clicked.
        tabbedPane.addMouseListener(new TabDockableMouseListener(tabbedPane));
        tabbedPane.setRequestFocusEnabled(false);
        return tabbedPane;
    }

    /**
     * Always throws.
     */
    @Override
    public DockingUndockedJFrame createDockingFrame() {
        //should not be called in application logic
        throw new IllegalStateException("Use UndockedFramesController to create new frame");
    }

    @Override
    public IDockingManager createDockingManager(IDockableTree dockableTree) {
        // The DockingFramework singleton must already hold both facades when a manager is created.
        return new ClientDockingManager(dockableTree, DockingFramework.getInstance().getFrameworkFacade(), DockingFramework.getInstance().getComponentFacade());
    }
    
    @Override
    public AbstractSplitPane createSplitPane() {
        return new DockingSplitPane();
    }
}
