package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;

/**
 * Changes the parameters of a running strategy: one on the strategy server is first asked for its
 * current parameters; a local one shows its parameters dialog.
 */
class SetParametersTreeAction extends StrategyAction {

    @Override
    protected Object executeInternal(Object param) {
        StrategyTreeNode node = (StrategyTreeNode) param;
        if (node.getBean().isRemote()) {
            return new RequestRemoteStrategyParametersTreeAction().execute(node);
        }
        clientFormLayoutManager.getStrategiesPanel().setParameters(node.getBean());
        return null;
    }
}
