/*
 * Handles key releases in the workspace tree. Delete removes the selected node when its type
 * supports deletion, and any other key moves to the tab of the selected node. Deletion uses a
 * DELETE action, created by the factory for this tree and executed on the node.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CurrencyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

public class WorkspaceJTreeKeyListener extends KeyAdapter{

    TreeActionFactory treeActionFactory;
    IWorkspaceHelper workspaceHelper;

    public WorkspaceJTreeKeyListener(TreeActionFactory treeActionFactory, IWorkspaceHelper workspaceHelper) {
        this.treeActionFactory = treeActionFactory;
        this.workspaceHelper = workspaceHelper;
    }

    public void keyReleased(KeyEvent keyEvent) {
        // The event source must be a WorkspaceJTree, or this cast throws ClassCastException.
        WorkspaceJTree workspaceJTree = (WorkspaceJTree) keyEvent.getSource();
        int key = keyEvent.getKeyCode();
        TreePath selectionPath = workspaceJTree.getSelectionPath();
        if (key == KeyEvent.VK_DELETE && selectionPath != null) {
        	performDeletion(workspaceJTree, selectionPath);
        } else {
        	// This branch also runs for Delete when nothing is selected, so the helper is called
        	// with no selection path.
        	workspaceHelper.selectTabForSelectedNode(workspaceJTree);
        }

        // Focus is requested after every release, whether a node was deleted or a tab was
        // selected.
        workspaceJTree.requestFocus();
    }
    
    void performDeletion(WorkspaceJTree workspaceJTree, TreePath selectionPath) {
    	Object lastPathComponent = selectionPath.getLastPathComponent();
        // Only these six node types are deleted. For any other node type, Delete does nothing and
        // no action is created.
        if (lastPathComponent instanceof ChartTreeNode ||
        	lastPathComponent instanceof StrategyTreeNode ||
        	lastPathComponent instanceof CustIndTreeNode ||
        	lastPathComponent instanceof CurrencyTreeNode ||
        	lastPathComponent instanceof IndicatorTreeNode ||
        	lastPathComponent instanceof DrawingTreeNode) {
            treeActionFactory.createAction(TreeActionType.DELETE, workspaceJTree).execute(lastPathComponent);
        }
    }

}
