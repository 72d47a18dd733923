/*
 * Turns a strategy tree node into a remote parameter request. It wraps this action and the node's
 * bean in a request object and publishes it as an event through the application context.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.RequestRemoteStrategyParametersAction;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;

public class RequestRemoteStrategyParametersTreeAction extends TreeAction {

    @Override
    protected Object executeInternal(final Object param) {
        // The cast is unchecked: a non-node parameter throws ClassCastException, which execute
        // logs before returning null.
        final StrategyTreeNode strategyNode = (StrategyTreeNode) param;
        final StrategyNewBean strategyBean = strategyNode.getBean();

        final RequestRemoteStrategyParametersAction action = new RequestRemoteStrategyParametersAction(this, strategyBean);

        GreedContext.publishEvent(action);
        return null;
    }

}
