/*
 * Stops what is selected in the workspace tree, taking a single bean or a non-empty list whose
 * first element decides how the whole list is handled. Plugins are stopped through JFRunnables by
 * their running process id, and the futures it hands back are returned. Strategies are stopped by
 * id through the strategies panel and give a null result.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

class StopTaskAction extends TreeAction {

    protected StopTaskAction() {
    }

    @Override
    protected Object executeInternal(Object param) {
        // Stays null for strategy input and for input that matches no branch, such as an empty
        // list.
        List<Future<?>> futures = null;
        if (param instanceof PluginBean) {
            Future<?> future = JFRunnables.get().stopStrategy(((PluginBean) param).getRunningProcessId());
            if (future != null) {
                futures = Collections.singletonList(future);
            } else {
                // No future came back for this process, so an empty list is returned rather than
                // null.
                futures = Collections.emptyList();
            }
        }
        // multiple selection
        else if (param instanceof List && !((List<?>) param).isEmpty() && ((List<?>) param).get(0) instanceof PluginBean) {
            // Only the first element's type is checked before the whole list is treated as
            // plugins.
            futures = new ArrayList<Future<?>>();

            for (PluginBean pluginBean : (List<PluginBean>) param) {
                Future<?> future = JFRunnables.get().stopStrategy(pluginBean.getRunningProcessId());
                if (future != null) {
                    // Null futures are left out, so three plugins of which one yields no future
                    // give a list of two.
                    futures.add(future);
                }
            }
        } else if (param instanceof StrategyNewBean) {
            clientFormLayoutManager.getStrategiesPanel().stopStrategy(((StrategyNewBean) param).getId());
        } else if (param instanceof List && !((List<?>) param).isEmpty() && ((List<?>) param).get(0) instanceof StrategyNewBean) {
            List<Integer> strategyIds = new ArrayList<Integer>();

            for (StrategyNewBean strategyBean : (List<StrategyNewBean>) param) {
                strategyIds.add(strategyBean.getId());
            }

            // All ids go to the panel in one call instead of one stop call per strategy.
            clientFormLayoutManager.getStrategiesPanel().stopStrategies(strategyIds);
        }
        return futures;
    }

}
