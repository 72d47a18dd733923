package com.dalralix.docking.framework.tree;

import com.dalralix.docking.framework.dockable.IDockable;

import java.util.List;

/**
 * Walks over dockable nodes.
 */
public final class DockableTreeUtils {

    private DockableTreeUtils() {
    }

    /**
     * @return the leaf reached by always taking the right (or bottom) child, or null for null.
     */
    public static DockableNode findLastFromTheRight(DockableNode node) {
        while (node != null && !node.isLeaf()) {
            node = node.getRight();
        }
        return node;
    }

    /**
     * Adds the leaves under the node to the list, left (or top) first.
     */
    public static void collectLeaves(DockableNode node, List<DockableNode> leaves) {
        if (node == null) {
            return;
        }
        if (node.isLeaf()) {
            leaves.add(node);
        } else {
            collectLeaves(node.getLeft(), leaves);
            collectLeaves(node.getRight(), leaves);
        }
    }

    /**
     * @return the leaf under the node that holds the dockable, or null.
     */
    public static DockableNode findNode(DockableNode node, IDockable dockable) {
        if (node == null || dockable == null) {
            return null;
        }
        if (node.isLeaf()) {
            return node.getValues().contains(dockable) ? node : null;
        }
        DockableNode found = findNode(node.getLeft(), dockable);
        return found != null ? found : findNode(node.getRight(), dockable);
    }
}
