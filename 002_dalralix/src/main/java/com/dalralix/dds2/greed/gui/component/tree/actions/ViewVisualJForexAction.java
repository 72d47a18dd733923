/*
 * Opens Visual JForex viewers in the strategies panel for a single StrategyNewBean, or for a list
 * passed on unchanged. Any other parameter does nothing, and the result is always null.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;

import java.util.List;

class ViewVisualJForexAction extends TreeAction {

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof StrategyNewBean) {
            clientFormLayoutManager.getStrategiesPanel().openVisualJForexViewer((StrategyNewBean) param);
        } else if (param instanceof List) {
            clientFormLayoutManager.getStrategiesPanel().openVisualJForexViewers((List) param);
        }
        return null;
    }

}
