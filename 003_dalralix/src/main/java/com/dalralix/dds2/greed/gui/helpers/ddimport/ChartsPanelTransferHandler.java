/*
 * Accepts drops onto the charts panel of two kinds: an indicator dragged from the workspace tree,
 * and a list of files, which goes to the file-import handler this class extends. The indicator
 * arrives as an Integer, its position among the custom-indicators node's children. importData
 * turns that index back into a tree node through the layout manager held in GreedContext, then
 * runs the tree action that adds that custom indicator to a chart.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;

import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.TransferHandler;
import javax.swing.tree.TreeNode;

public class ChartsPanelTransferHandler extends ClientFormTransferHandler {
    
    private static final long serialVersionUID = 2269486471720167999L;

    /* (non-Javadoc)
     * @see javax.swing.TransferHandler#canImport(javax.swing.TransferHandler.TransferSupport)
     */
    @Override
    public boolean canImport(TransferSupport supp) {
        // Paste is refused; only drag and drop is handled.
        if (!supp.isDrop()) {
            return false;
        }    
        // Set before either flavor is tested, so it applies whether or not the drop is then
        // accepted.
        supp.setShowDropLocation(true);
        
        // The superclass check, which also sets the drop action to COPY, only runs when the
        // indicator flavor is absent, because of the short-circuit.
        return supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.FLAVOR) 
                || super.canImport(supp);
    }    

    public boolean importData(TransferHandler.TransferSupport supp) {
        if(canImport(supp)) {
            if(supp.isDataFlavorSupported(WorkspaceJTreeTransferHandler.FLAVOR)) {
                Transferable t = supp.getTransferable();
                try {
                    // The value is the child index taken when the drag began, so it names the same
                    // indicator only if the indicators node was not reordered in between.
                    Object transferData = t.getTransferData(WorkspaceJTreeTransferHandler.FLAVOR);
                    if (transferData == null || !(transferData instanceof Integer)) {
                        return false;
                    }
                    Integer idx = (Integer)transferData;
                    // The tree and the action factory are reached through the shared layout
                    // manager; if it is missing or of another type, the drop returns false.
                    Object potManager = GreedContext.get("layoutManager");
                    if (potManager == null || !(potManager instanceof JForexClientFormLayoutManager)) {
                        return false;
                    }
                    JForexClientFormLayoutManager manager = (JForexClientFormLayoutManager) potManager;
                    WorkspaceJTree workspaceJTree = manager.getWorkspaceJTree();
                    if (workspaceJTree == null) {
                        return false;
                    }                    
                    WorkspaceRootNode rootNode = workspaceJTree.getWorkspaceRoot();
                    IndicatorsNode indicatorsNode = rootNode.getIndicatorsTreeNode();
                    
                    // Any exception from here on, such as one for an index outside the children,
                    // is caught below and reported as false.
                    TreeNode node = indicatorsNode.getChildAt(idx);
                    if (!(node instanceof CustIndTreeNode)) {
                        return false; 
                    }
                    CustIndTreeNode indNode = (CustIndTreeNode)node;
                    
                    if (indNode == null) {
                        return false;
                    }
                    // Adding to the chart is delegated to the ADD_CUST_IND_TO_CHART action, which
                    // receives the resolved node.
                    ITreeAction action = manager.getTreeActionFactory().createAction(TreeActionType.ADD_CUST_IND_TO_CHART, workspaceJTree);
                    action.execute(indNode);
                    
                    return true;
                } catch (UnsupportedFlavorException e) {
                    return false;
                    } catch (IOException e) {
                    return false;
                    } catch (Exception e) {
                    return false;
                }
            } else {
                // File drops go through the superclass import, but this method reports false to
                // Swing whatever that import did.
                super.importData(supp);
                return false;
            }
        }
        return false;
    }
}
