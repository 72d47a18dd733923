/*
 * Hands a strategy's parameters to the strategy manager of the feed data provider in doAction,
 * then in updateGuiAfter reports any failure and refreshes the strategy's row. The two steps share
 * the errorMessage field, so updateGuiAfter expects doAction to have run first.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.table.StrategiesTableModel;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.jss.JssException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the active preset's values of a strategy to the strategy server that runs it.
 */
public class ChangeRemoteStrategyParamsAppAction extends AppActionEvent {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeRemoteStrategyParamsAppAction.class);

    private final StrategiesTableModel strategiesModel;
    private final StrategyNewBean strategy;
    /**
     * Null unless the send threw a JssException; then it holds that exception's message for
     * updateGuiAfter to show.
     */
    private String errorMessage;

    public ChangeRemoteStrategyParamsAppAction(StrategiesTableModel strategiesModel, StrategyNewBean strategy) {
        super(strategiesModel, false, true);
        this.strategiesModel = strategiesModel;
        this.strategy = strategy;
    }

    @Override
    public void doAction() {
        // The provider is looked up by name in the application context on every run rather than
        // kept in a field.
        IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
        try {
            // Only a JssException counts as failure here; a normal return from this asynchronous
            // call leaves errorMessage null.
            feedDataProvider.getJssManager().changeStrategyParametersAsynch(strategy);
        } catch (JssException e) {
            LOGGER.error(e.getMessage(), e);
            errorMessage = e.getMessage();
        }
    }

    @Override
    public void updateGuiAfter() {
        if (errorMessage != null) {
            NotificationUtils.getInstance().postErrorMessage(errorMessage);
        }
        // Runs whether or not the send failed, so the table refreshes the strategy's row in both
        // cases.
        strategiesModel.strategyChanged(strategy);
    }
}
