/*
 * Expands or collapses a workspace tree node passed as a two-element array, {tree, node}, in the
 * mode set by the constructor's two flags. With allSublevels, setSublevels walks the whole subtree
 * by recursion before execute acts on the node itself, skipping leaves.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import javax.swing.tree.TreePath;

/**
 * Expands or collapses a node, or all the levels below it. The argument is {tree, node}.
 */
class CollapseExpandTreeAction implements ITreeAction {

    private final boolean expand;
    private final boolean allSublevels;

    CollapseExpandTreeAction(boolean expand, boolean allSublevels) {
        this.expand = expand;
        this.allSublevels = allSublevels;
    }

    @Override
    public Object execute(Object param) {
        Object[] params = (Object[]) param;
        WorkspaceJTree tree = (WorkspaceJTree) params[0];
        WorkspaceTreeNode node = (WorkspaceTreeNode) params[1];
        // The node's path is taken before any sublevel is changed, and the later expand or
        // collapse of the node uses it.
        TreePath path = tree.getPath(node);
        if (allSublevels) {
            setSublevels(tree, node);
        }
        // Expanding always opens the node. A collapse-all leaves the node's own path alone, so
        // only the levels under it close.
        if (expand) {
            tree.expandPath(path);
        } else if (!allSublevels) {
            tree.collapsePath(path);
        }
        return null;
    }

    /**
     * Children first when collapsing, so each level closes; the node itself stays as it is.
     */
    private void setSublevels(WorkspaceJTree tree, WorkspaceTreeNode node) {
        for (int i = 0; i < node.getChildCount(); i++) {
            WorkspaceTreeNode child = (WorkspaceTreeNode) node.getChildAt(i);
            // Leaves have no children to recurse into, so no path is opened or closed for them.
            if (child.isLeaf()) {
                continue;
            }
            if (expand) {
                // Top-down: each child is opened before its own children.
                tree.expandPath(tree.getPath(child));
                setSublevels(tree, child);
            } else {
                setSublevels(tree, child);
                tree.collapsePath(tree.getPath(child));
            }
        }
    }
}
