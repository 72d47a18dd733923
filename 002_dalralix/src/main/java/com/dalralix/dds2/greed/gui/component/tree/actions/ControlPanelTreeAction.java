/*
 * Opens a strategy bean in the strategies panel, selects it by the id of the bean the panel
 * returns, then adds the strategies panel. Only the first element of a list is used. For an empty
 * list, or for anything that is not a bean, the panel is still added but no strategy is opened.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;

import java.util.List;

/**
 * Shows strategies in the strategies panel, the first of them selected.
 */
class ControlPanelTreeAction extends StrategyAction {

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof List && !((List<?>) param).isEmpty()) {
            param = ((List<?>) param).get(0);
        }
        if (param instanceof StrategyNewBean) {
            StrategyNewBean bean = clientFormLayoutManager.getStrategiesPanel().openStrategy((StrategyNewBean) param, false);
            clientFormLayoutManager.getStrategiesPanel().selectStrategy(bean.getId());
        }
        clientFormLayoutManager.addStrategiesPanel();
        return null;
    }
}
