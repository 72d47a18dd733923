/*
 * Applies a successful remote strategy run response. The descriptor is taken from the run bean and
 * passed to the strategies pane's run-response handler, after which the table filter is reapplied.
 * Nothing happens when no pane is available.
 */
package com.dalralix.dds2.greed.actions.remote;

import com.dalralix.dds2.greed.actions.AbstractRemoteStrategyAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.ITableFilter;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunBean;

public class RemoteStrategyRunResponseAction extends AbstractRemoteStrategyAction {
    
    private static final long serialVersionUID = 479276962546449021L;
    
    private final RemoteStrategyRunBean bean;

    public RemoteStrategyRunResponseAction(Object source, RemoteStrategyRunBean bean) {
        super(source);
        this.bean = bean;
    }

    @Override
    public void updateGuiAfter() {
        final StrategiesContentPane strategiesContentPane = getStrategiesContentPane();
        if (strategiesContentPane != null) {
            // The bean is dereferenced only when a pane exists, so a null bean fails here and not
            // in the constructor.
            strategiesContentPane.onRemoteStrategyRunResponse(bean.getDescriptor());
            ITableFilter strategiesFilter = strategiesContentPane.getStrategiesFilter();
            if (strategiesFilter != null) {
                strategiesFilter.doFilter();
            }
        }
    }
}
