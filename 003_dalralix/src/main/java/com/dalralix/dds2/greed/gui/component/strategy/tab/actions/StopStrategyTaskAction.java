/*
 * Stops a strategy chosen in the strategies table, as a CommonStrategyAction built from the table
 * model, the tabbed pane and the workspace tree controller. executeInternal acts only when its
 * param is a StrategyNewBean, ignores any other param and always returns null.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.chart.TabsAndFramesTabbedPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.table.StrategiesTableModel;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.util.ObjectUtils;

public class StopStrategyTaskAction extends CommonStrategyAction {

    public StopStrategyTaskAction(StrategiesTableModel model, TabsAndFramesTabbedPane tabbedPane,
                                  WorkspaceTreeController workspaceTreeController) {
        super(model, tabbedPane, workspaceTreeController);
    }

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof StrategyNewBean) {
            StrategyNewBean strategy = (StrategyNewBean) param;

            // A remote strategy that has a remote process id is stopped by publishing a
            // StopRemoteStrategyAppAction. A remote strategy without that id falls through to the
            // local stop below, as does every other type.
            if (strategy.getType().equals(StrategyType.REMOTE) &&
                    !ObjectUtils.isNullOrEmpty(strategy.getRemoteProcessId())) {
                StopRemoteStrategyAppAction action = new StopRemoteStrategyAppAction(strategiesModel, strategy);
                GreedContext.publishEvent(action);
            }
            else {
                JFRunnables.get().stopStrategy(strategy.getRunningProcessId());
                // The tab closable state is updated only after a local stop; the remote path does
                // not call it here.
                updateTabClosable();
            }
        }
        return null;
    }
}
