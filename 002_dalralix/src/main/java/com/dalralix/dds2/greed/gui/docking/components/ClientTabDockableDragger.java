/*
 * Tab dragger for client widgets. A tab dropped outside any tree becomes an undocked frame built
 * by the UndockedFramesController of the layout manager held in GreedContext under
 * "layoutManager". That frame gets the floating preview's size and location and is registered for
 * window ordering. A drop into another tree is allowed only when the tree's container type equals
 * the widget's. Undocking is allowed only when the widget permits it.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.component.IDockingFrame;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dragger.TabDockableDragger;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;

import javax.swing.JTabbedPane;

/**
 * {@link TabDockableDragger} implementation for client needs.
 * 
 */
public class ClientTabDockableDragger extends TabDockableDragger {
    
    /**
     * Create dockable dragger.
     * 
     * @param tabbedPane
     *            {@link JTabbedPane}.
     * @param framework
     *            {@link IFrameworkFacade}.
     * @param componentFacade
     *            {@link IComponentFacade}.
     */
    public ClientTabDockableDragger(final JTabbedPane tabbedPane, final IFrameworkFacade framework, final IComponentFacade componentFacade) {
        super(tabbedPane, framework, componentFacade);
    }

    @Override
    protected IDockingFrame createDockableWindow() {
        // Finds the tree currently holding the dragged dockable by its ID; the cast requires a
        // ClientDockableTree.
        ClientDockableTree clientDockableTree = (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().getTreeForDockable(draggedDockable.getID());
        UndockedFramesController uFC = ((ClientFormLayoutManager)GreedContext.get("layoutManager")).getUndockedFramesController();
        DockingUndockedJFrame dockableWindow = uFC.createUndockedFrame(clientDockableTree);
        // Copying size and location makes the new frame appear where the drag preview was.
        dockableWindow.setSize(floatingWindow.getSize());
        dockableWindow.setLocation(floatingWindow.getLocation());
        DockingFramework.getInstance().getWindowOrderFacade().add(dockableWindow.getFrame());
        return dockableWindow;
    }

    @Override
    protected boolean canExport(IDockable draggedDockable, IDockableTree dockableTree) {
        // Without a dragged dockable there is nothing to check, so export is allowed.
        if (draggedDockable == null) {
            return true;
        }
        //Check if widget can be placed to the new tree here: the tree's container type
        //must match the widget's container type
        ContainerType containerType1 = ((ClientDockableTree)dockableTree).getContainerType();
        // The tree's container type must be non-null, since equals is called on it.
        ContainerType containerType2 = ((IWidget)draggedDockable.getContent()).getContainerType();
        return containerType1.equals(containerType2);
    }
    
    private ClientDockable getDraggedDockable() {
       return (ClientDockable) draggedDockable;
    }

    @Override
    protected boolean canUndock(IDockable dockable) {
        // The widget decides, so the dockable's content must be an IWidget.
        IWidget widget = (IWidget)dockable.getContent();
        return widget.isUndockAllowed();
    }
}
