/*
 * Starts indicator drags from the workspace tree. When the selected node is a custom indicator,
 * the drag carries only that node's position among the indicators node's children, as an Integer
 * under FLAVOR. ChartsPanelTransferHandler resolves that index back to the node on drop. Only
 * copying is offered.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

/**
 * This class provides drag and drop functions from indicator tree to the charts
 * panel
 *
 */
public class WorkspaceJTreeTransferHandler extends TransferHandler {

    private static final long serialVersionUID = -5950779516999435825L;

    /**
     * Shared key between drag source and drop target; both sides compare flavors with equals.
     */
    public static final DataFlavor FLAVOR = 
                    new DataFlavor(Integer.class, "Indicator Index");

    protected static DataFlavor[] flavors = { FLAVOR };

    private WorkspaceJTree tree;

    public WorkspaceJTreeTransferHandler(WorkspaceJTree tree) {
        this.tree = tree;
    }

    public int getSourceActions(JComponent c) {
        return TransferHandler.COPY;
    }

    protected Transferable createTransferable(JComponent c) {
        // The transferable comes from this handler's own tree selection, not from c; c only has to
        // be a WorkspaceJTree.
        if( !(c instanceof WorkspaceJTree)
        ||    (tree==null)) {
            return null;
        }
        
        TreePath path = tree.getSelectionPath();
        Object pot = path
                        .getLastPathComponent();
                        
        // Any selection other than a custom indicator node starts no drag.
        if (!(pot instanceof CustIndTreeNode)) {
            return null;
        }
        final CustIndTreeNode node = (CustIndTreeNode) pot;
        // getIndex gives -1 when the node is not a direct child of the indicators node; the drop
        // side then finds no node for it.
        final int idx = tree.getWorkspaceRoot() 
        .getIndicatorsTreeNode()
        .getIndex(node);

        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return flavors;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                DataFlavor[] flavs = getTransferDataFlavors();
                for (int i = 0; i<flavs.length; i++) {
                    if( flavs[i].equals(flavor)) {
                        return true;
                    }
                }
                return false;
            }

            public Object getTransferData( DataFlavor flavor )
            throws UnsupportedFlavorException,
            IOException {
                // An unsupported flavor yields null instead of an UnsupportedFlavorException; the
                // drop side treats null as failure.
                if( !isDataFlavorSupported(flavor) ) {
                    return null;
                }
                return idx;
            }
        };

    }
}
