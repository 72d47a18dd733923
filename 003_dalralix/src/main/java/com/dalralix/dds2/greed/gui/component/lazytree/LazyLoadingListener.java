package com.dalralix.dds2.greed.gui.component.lazytree;

import javax.swing.tree.MutableTreeNode;

/**
 * Interface for listening to lazy loading of children of a
 * {@link LazyLoadingTreeNode}.
 * 
 */
public interface LazyLoadingListener {
    /**
     * Lazy call has been completed.
     * @param targetNode - tree node
     * @param newChildren - new children
     */
    void childrenLoaded(LazyLoadingTreeNode targetNode, MutableTreeNode[] newChildren);
}
