/*
 * Starts one or more strategies in the strategies panel with the start type fixed at construction.
 * The parameter may be a list, a strategy bean or a strategy tree node. Lists are walked
 * recursively, so each element, nested lists included, goes through the same dispatch. Beans and
 * nodes are reduced to a strategy id for startStrategy.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RunStrategyTaskAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(RunStrategyTaskAction.class);

    private StrategyType type;
    private JForexClientFormLayoutManager clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");

    protected RunStrategyTaskAction(StrategyType type) {
        this.type = type;
    }

    @Override
    protected Object executeInternal(final Object param) {
        // Null and any other type match no branch and are ignored.
        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }
        } else if (param instanceof StrategyNewBean) {
            clientFormLayoutManager.getStrategiesPanel().startStrategy(((StrategyNewBean) param).getId(), type);
        } else if (param instanceof StrategyTreeNode) {
            final StrategyNewBean strategy = ((StrategyTreeNode) param).getBean();
            clientFormLayoutManager.getStrategiesPanel().startStrategy(strategy.getId(), type);

        }
        // The original parameter is returned, so a list comes back exactly as passed.
        return param;
    }
}
