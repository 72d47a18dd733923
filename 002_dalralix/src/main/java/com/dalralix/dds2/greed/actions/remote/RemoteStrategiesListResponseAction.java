/*
 * Receives a collection of remote strategy process descriptors from a list response and, in
 * updateGuiAfter, hands them to the strategies content pane. It then reapplies that pane's table
 * filter. If no pane is available, the action does nothing.
 */
package com.dalralix.dds2.greed.actions.remote;

import com.dalralix.dds2.greed.actions.AbstractRemoteStrategyAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.ITableFilter;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class RemoteStrategiesListResponseAction extends AbstractRemoteStrategyAction {
    
    private static final long serialVersionUID = 2252624820583600528L;

    /**
     * Three minutes in milliseconds, that is 3 × 60 × 1000 = 180000.
     */
    public static final long REMOTE_STRATEGIES_START_TIMEOUT = TimeUnit.MINUTES.toMillis(3);
    
    private Collection<StrategyProcessDescriptor> descriptors;

    public RemoteStrategiesListResponseAction(Object source, Collection<StrategyProcessDescriptor> descriptors) {
        super(source);
        this.descriptors = descriptors;
    }

    @Override
    public void updateGuiAfter() {
        final StrategiesContentPane strategiesContentPane = getStrategiesContentPane();
        if (strategiesContentPane != null) {
            // The filter is reapplied only after the pane has taken the new descriptors, so that
            // rows added or changed by this list are checked against the current filter.
            strategiesContentPane.updateRemotelyRunStrategies(descriptors);
            ITableFilter strategiesFilter = strategiesContentPane.getStrategiesFilter();
            if (strategiesFilter != null) {
                strategiesFilter.doFilter();
            }
        }
    }
}
