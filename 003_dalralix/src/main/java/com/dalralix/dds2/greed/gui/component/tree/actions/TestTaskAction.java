/*
 * Opens a strategy tester tab for a strategy and brings it to the front. A non-empty list uses
 * only its first element, cast to a strategy bean, and any other parameter is cast to a strategy
 * tree node. The tester panel found by the bean's id is reused, or a new one is created. The
 * strategy is then selected in it and the panel is selected.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;

import java.util.List;

class TestTaskAction extends TreeAction {

    @Override
    protected Object executeInternal(final Object param) {
        if (param instanceof List && !((List<?>) param).isEmpty()) {
            StrategyNewBean bean = (StrategyNewBean) ((List<?>) param).get(0);
            addStrategyTesterTab(bean.getId(), bean);
            return null;
        }
        // An empty list fails this cast and null fails on getBean; execute logs either one.
        final StrategyTreeNode strategyTreeNode = (StrategyTreeNode) param;
        final StrategyNewBean strategyBean = strategyTreeNode.getBean();
        addStrategyTesterTab(strategyTreeNode.getId(), strategyBean);
        return null;
    }

    /**
     * The strategyId argument is not read here; the panel lookup uses strategyBean's own id.
     */
    public void addStrategyTesterTab(final int strategyId, final StrategyNewBean strategyBean) {
        final JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");

        StrategyTestPanel strategyTestPanel = layoutManager.getStrategyTestPanel(strategyBean.getId().intValue(), true);
        if (strategyTestPanel == null) {
            strategyTestPanel = layoutManager.addStrategyTesterPanel(-1, false, true);
        }
        strategyTestPanel.selectStrategy(strategyBean);
        layoutManager.selectStrategyTestPanel(strategyTestPanel);
    }

}
