/*
 * Opens strategies through the strategies panel's selection dialog, either for the one file given
 * to the constructor or for whatever the user picks there. When the action is run on a workspace
 * tree node, it then selects the tree node of the last strategy in the returned list. The dialog's
 * owner is the JFrame enclosing the panel, or the frame stored in GreedContext under "clientGui"
 * when the panel has no JFrame ancestor.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class OpenStrategyAction extends StrategyAction {

    /**
     * Null (the no-argument constructor) makes the dialog list strategies for the user to choose
     * from instead of opening one given file.
     */
    private final FileHolder strategyToOpen;

    public OpenStrategyAction() {
        this(null);
    }

    public OpenStrategyAction(final FileHolder strategyToOpen) {
        this.strategyToOpen = strategyToOpen;
    }

    @Override
    protected Object executeInternal(final Object param) {
        StrategiesContentPane sp = clientFormLayoutManager.getStrategiesPanel();
        JFrame owner = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, sp);
        if (owner == null) {
            owner = (JFrame) GreedContext.get("clientGui");
        }
        List<StrategyNewBean> ids;
        if (strategyToOpen != null) {
            ids = sp.openStrategiesSelection(owner, Collections.singletonList(strategyToOpen), true, false, true);
        } else {
            ids = sp.openStrategiesSelection(owner, true, false, true);
        }

        // Only a call from a workspace tree node moves the tree selection, and an empty list means
        // nothing was opened, so there is nothing to select.
        if (param instanceof WorkspaceTreeNode && !ids.isEmpty()) {
            //select last opened strategy
            StrategyNewBean strategyBean = ids.get(ids.size() - 1);
            WorkspaceRootNode workspaceRootNode = workspaceJTree.getWorkspaceRoot();
            AbstractServiceTreeNode stg = workspaceRootNode.getStrategiesNode().getServiceByPanelId(strategyBean.getId());
            // No tree node may exist for the bean's id, in which case the selection is left
            // unchanged.
            if (stg != null) {
                workspaceJTree.selectNode(stg);
            }
        }
        return null;
    }
}
