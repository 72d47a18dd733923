/*
 * Restricts a client dockable tree to a single widget. The tree is locked when it is built and
 * laid out as one BorderLayout center slot. render shows the content of the root's first dockable
 * when there is a root, and otherwise shows the empty-state border and optional component. Change
 * listeners are notified on both paths. Both ways of adding a dockable throw IllegalStateException
 * once the tree already holds one.
 */
package com.dalralix.dds2.greed.gui.docking.client;

import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.DockableNode;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Dockable tree that holds a single widget only.
 * 
 */
public class SingleWidgetDockableTree extends ClientDockableTree {

    public SingleWidgetDockableTree(IFrameworkFacade framework, IComponentFacade componentFacade) {
        super(framework, componentFacade);
        setLocked(true);
        this.setLayout(new BorderLayout());
    }

    @Override
    public void render() {
        // Clearing first ensures the previous widget or empty-state component is never left beside
        // the new one.
        this.removeAll();
        if (root != null) {
            setBorder(defaultBorder);
            Component renderingResult = render(root);
            add(renderingResult, BorderLayout.CENTER);
            revalidate();
            repaint();
            notifyChangeListeners();
        } else {
            setBorder(emptyStateBorder);
            if (emptyStateComponent != null) {
                add(emptyStateComponent, BorderLayout.CENTER);
            }
            repaint();
            notifyChangeListeners();
        }
    }

    /**
     * Reads only the first value of the root node and casts it to ClientDockable. A root with no
     * values or with another dockable type fails here. The widget itself is added, not the
     * dockable, so the dockable's header is not part of this component.
     */
    private AbstractWidget render(DockableNode root) {
        ClientDockable dockable = (ClientDockable)root.getValues().get(0);
        AbstractWidget widget = dockable.getContent();
        return widget;
    }
    
    @Override
    public void addDockable(IDockable dockable, Position position, double relativePosition) {
    	// With zero dockables the call passes to the superclass. With exactly one, it fails before
    	// anything is placed.
    	if (this.getAllTreeDockables().size() == 1) {
    		throw new IllegalStateException("Cannot place more than 1 widget here");
    	}
    	super.addDockable(dockable, position, relativePosition);
    }

    @Override
    public void placeDockable(IDockable expectedDockable, IDockable dockable, double relativePosition,boolean compress) {
    	// Same single-widget guard as addDockable, applied to placement next to an existing
    	// dockable.
    	if (this.getAllTreeDockables().size() == 1) {
    		throw new IllegalStateException("Cannot place more than 1 widget here");
    	}
    	super.placeDockable(expectedDockable, dockable, relativePosition, compress);
    }
    
}
