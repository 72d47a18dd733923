package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

/**
 * Listens for key releases in the workspace JTree: deletes the selected node on Delete,
 * otherwise selects the tab for the selected node when the tree is linked with other panels.
 */
public class WorkspaceJTreeKeyListener extends KeyAdapter {

    TreeActionFactory treeActionFactory;
    IWorkspaceHelper workspaceHelper;

    /**
     * Constructor. Creates a key listener for a workspace tree panel.
     */
    public WorkspaceJTreeKeyListener(TreeActionFactory treeActionFactory, IWorkspaceHelper workspaceHelper) {
        this.treeActionFactory = treeActionFactory;
        this.workspaceHelper = workspaceHelper;
    }

    /**
     * Invoked when a key has been released.
     */
    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // Assumes the listener is only registered on a WorkspaceJTree, because any other source
        // throws ClassCastException.
        WorkspaceJTree workspaceJTree = (WorkspaceJTree) keyEvent.getSource();
        int key = keyEvent.getKeyCode();
        TreePath selectionPath = workspaceJTree.getSelectionPath();
        //Remove selected node
        if (key == KeyEvent.VK_DELETE && selectionPath != null) {
            performDeletion(workspaceJTree, selectionPath);
            //Select tab for the node that has key released:
        } else if (workspaceJTree.isLinkedWithOtherPanels()) {
            workspaceHelper.selectTabForSelectedNode(workspaceJTree);
        }
        //Set focus to the main tree after releasing a key:
        workspaceJTree.requestFocus();
    }

    /**
     * Deletes the node at the specified path if it is a chart, strategy, custom indicator,
     * indicator or drawing node.
     */
    void performDeletion(WorkspaceJTree workspaceJTree, TreePath selectionPath) {
        Object lastPathComponent = selectionPath.getLastPathComponent();
        // Any other node type is ignored without feedback.
        if (lastPathComponent instanceof ChartTreeNode || lastPathComponent instanceof StrategyTreeNode || lastPathComponent instanceof CustIndTreeNode
                || lastPathComponent instanceof IndicatorTreeNode || lastPathComponent instanceof DrawingTreeNode) {
            // The action receives the node itself, not the path.
            treeActionFactory.createAction(TreeActionType.DELETE).execute(lastPathComponent);
        }
    }

}
