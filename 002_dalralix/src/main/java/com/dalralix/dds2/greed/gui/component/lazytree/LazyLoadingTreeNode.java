package com.dalralix.dds2.greed.gui.component.lazytree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * A tree node whose children are loaded only when it is first expanded, by
 * LazyLoadingTreeController on a worker thread.
 */
public abstract class LazyLoadingTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    private volatile boolean childrenLoaded;

    /**
     * The model that asked for the children, told when they are set.
     */
    private transient DefaultTreeModel model;

    public LazyLoadingTreeNode(Object userObject) {
        super(userObject, true);
    }

    /**
     * Shown with an expand handle until the children are loaded and found to be none.
     */
    @Override
    public boolean isLeaf() {
        return !getAllowsChildren();
    }

    public boolean areChildrenLoaded() {
        return childrenLoaded;
    }

    /**
     * Marks the node to be loaded again on its next expansion.
     */
    public void setChildrenLoaded(boolean childrenLoaded) {
        this.childrenLoaded = childrenLoaded;
    }

    /**
     * Replaces the children (the "loading" placeholder) with the loaded ones.
     */
    public void setChildren(MutableTreeNode[] nodes) {
        removeAllChildren();
        for (MutableTreeNode node : nodes) {
            add(node);
        }
        childrenLoaded = true;
        if (model != null) {
            model.nodeStructureChanged(this);
        }
    }

    /**
     * Runs off the event thread; returns the children, or null or empty when there are none. Once
     * they are returned the node counts as loaded, also when it has none, so it is not loaded again
     * until setChildrenLoaded(false).
     */
    public final MutableTreeNode[] loadChildren(DefaultTreeModel model) {
        this.model = model;
        MutableTreeNode[] children = loadChildren();
        childrenLoaded = true;
        return children;
    }

    protected abstract MutableTreeNode[] loadChildren();
}
