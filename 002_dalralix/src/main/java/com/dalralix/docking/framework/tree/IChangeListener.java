package com.dalralix.docking.framework.tree;

/**
 * Told of each change of a tree once the tree has been rendered after it.
 */
public interface IChangeListener {

    /**
     * @param action what happened
     * @param data the dockable or node concerned, or null
     * @param source the tree that changed
     */
    void changePerformed(DockableTree.Actions action, Object data, DockableTree source);
}
