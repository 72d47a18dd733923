/*
 * Stops a running plugin or strategy picked from the workspace tree. Plugin nodes are stopped
 * through the shared runnables service by the process id stored on their bean. Strategy nodes are
 * stopped by id through the strategies panel. Any other parameter does nothing, and the result is
 * always null.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;

class StopTaskAction extends TreeAction {

    protected StopTaskAction() {
    }

    @Override
    protected Object executeInternal(final Object param) {
        if (param instanceof PluginTreeNode) {
            PluginBean strategy = ((PluginTreeNode) param).getBean();
            // The id is the one set in RunPluginTaskAction's start callback, the only place shown
            // that sets it.
            JFRunnables.get().stopStrategy(strategy.getRunningProcessId());
        } else
        if (param instanceof StrategyTreeNode) {
            StrategyNewBean strategy = ((StrategyTreeNode) param).getBean();
            JForexClientFormLayoutManager clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            // getId() is unboxed with intValue(), so a null id throws, and execute logs it.
            clientFormLayoutManager.getStrategiesPanel().stopStrategy(strategy.getId().intValue());
        }
        return null;
    }

}
