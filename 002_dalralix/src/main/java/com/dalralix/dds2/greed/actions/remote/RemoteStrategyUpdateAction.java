/*
 * Applies a remote strategy state-change notification in two steps. updateGuiAfter pushes the new
 * state, comments and process descriptor into the strategies pane and reapplies its filter.
 * doAction acts only on the WAITING_4_PARAMETERS state: it finds the local strategy bean for the
 * descriptor and publishes a request for its parameters. Both methods read the same state-change
 * bean and reach the pane through getStrategiesContentPane.
 */
package com.dalralix.dds2.greed.actions.remote;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AbstractRemoteStrategyAction;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.ITableFilter;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.RequestRemoteStrategyParametersAction;
import com.dalralix.dds3.transport.msg.jss.StrategyState;
import com.dalralix.jss.nofication.bean.RemoteStrategyStateChangeBean;

public class RemoteStrategyUpdateAction extends AbstractRemoteStrategyAction {
    
    private static final long serialVersionUID = 305298545316751651L;

    private RemoteStrategyStateChangeBean bean;

    public RemoteStrategyUpdateAction(Object source, RemoteStrategyStateChangeBean bean) {
        super(source);
        this.bean = bean;
    }

    @Override
    public void updateGuiAfter() {
        final StrategiesContentPane strategiesContentPane = getStrategiesContentPane();
        if (strategiesContentPane != null) {
            strategiesContentPane.onRemoteStrategyUpdateMessage(bean.getStrategyState(), bean.getComments(), bean.getStrategyProcessDescriptor());

            ITableFilter strategiesFilter = strategiesContentPane.getStrategiesFilter();
            if (strategiesFilter != null) {
                strategiesFilter.doFilter();
            }
        }
    }
    
    @Override
    public void doAction() {
        // Calling equals on the constant means a null state simply fails the test instead of
        // throwing.
        if (StrategyState.WAITING_4_PARAMETERS.equals(bean.getStrategyState())) {
            final StrategiesContentPane strategiesContentPane = getStrategiesContentPane();
            if (strategiesContentPane != null) {
                StrategyNewBean strategyBean = strategiesContentPane.getStrategy(bean.getStrategyProcessDescriptor());
                // A parameters request is published only for a known strategy whose flag asks for
                // one.
                if (strategyBean != null && strategyBean.isParametersRequestRequired()) {
                    RequestRemoteStrategyParametersAction action = new RequestRemoteStrategyParametersAction(this, strategyBean);
                    GreedContext.publishEvent(action);
                    // The flag is cleared after publishing. A second WAITING_4_PARAMETERS message
                    // for the same strategy therefore publishes nothing until something sets the
                    // flag again.
                    strategyBean.setParametersRequestRequired(false);
                }
            }
        }
    }
}
