package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;

import java.util.List;

/**
 * Opens the source of strategies, plugins or custom indicators in editors, or brings an open
 * editor forward. Takes nodes or strategy beans, alone or in a list.
 */
class EditServiceTreeAction extends TreeAction {

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }
            return null;
        }
        AbstractServiceTreeNode node = null;
        if (param instanceof AbstractServiceTreeNode) {
            node = (AbstractServiceTreeNode) param;
        } else if (param instanceof StrategyNewBean) {
            node = workspaceJTree.getWorkspaceRoot().getServiceByPanelId(((StrategyNewBean) param).getId());
        }
        if (node != null && !chartTabsAndFramesController.selectServiceSourceEditor(node.getId())) {
            chartTabsAndFramesController.addServiceSourceEditor(node.getId(), node.getServiceWrapper(), node.getServiceSourceType(),
                    false, node.getServiceWrapper().isNewUnsaved());
        }
        return null;
    }
}
