/*
 * Framework facade that creates ClientDockableTree instances and ClientTabDockableDragger
 * instances for tab drags. Both are built with this facade and its component facade. Each new tree
 * is placed in the default tree group and registered before it is returned.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.docking.framework.dragger.IDockableDragger;
import com.dalralix.docking.framework.facade.FrameworkFacade;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.tree.IDockableTree;

import javax.swing.JTabbedPane;

/**
 * Our own framework facade to provide our little implementation. 
 * 
 * 
 */
public class ClientDockingFrameworkFacade extends FrameworkFacade  {

    /**
     * @param cf
     *            component facade.
     */
    public ClientDockingFrameworkFacade(final IComponentFacade cf) {
        super(cf);
    }

    public IDockableTree createDockableTree() {
        IDockableTree newTree = new ClientDockableTree(this, this.getComponentFacade());
        // Grouping and registration happen before return, so callers always receive a tree the
        // facade already tracks.
        setDefaultTreeGroup(newTree);
        addDockableTree(newTree);
        return newTree;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @param tabbedPane
     * @return
     * 
     * @see com.dalralix.docking.framework.facade.FrameworkFacade#createTabDockableDragger(javax.swing.JTabbedPane)
     */
    public IDockableDragger createTabDockableDragger(final JTabbedPane tabbedPane) {
        // componentFacade is the inherited field set by the constructor.
        return new ClientTabDockableDragger(tabbedPane, this, componentFacade);
    }

}
