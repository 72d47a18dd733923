/*
 * Asks the JSS manager of the shared feed data provider to fetch a remote strategy's parameters.
 * doAction sends the request, and updateGuiAfter reports a failure. If the request throws,
 * doAction stores a localization key in shared state, and updateGuiAfter turns that key into an
 * error dialog. updateGuiAfter therefore has to run after doAction.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.jss.JssException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestRemoteStrategyParametersAction extends AppActionEvent {
	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(RequestRemoteStrategyParametersAction.class);

	/**
	 * Stays null unless the request threw, so a null value means no dialog is shown.
	 */
	private String errorMessageKey;
	private final StrategyNewBean strategyBean;

	public RequestRemoteStrategyParametersAction(Object source, StrategyNewBean strategyBean) {
		super(source, false, true);
		this.strategyBean = strategyBean;
	}

	@Override
	public void doAction() {
		// Looks up the provider by name in the global context; the request depends on this entry
		// being registered.
		IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
		try {
			feedDataProvider.getJssManager().requestStrategyParametersAsynch(strategyBean);
		} catch (JssException e) {
			LOGGER.error("Cannot request remote strategy parameters " + e.getLocalizedMessage(), e);
			errorMessageKey = "joption.pane.error.requesting.remote.strategy.params";
		}
	}

	@Override
	public void updateGuiAfter() {
		if (errorMessageKey != null) {
			// A null parent component leaves the dialog unattached to any window.
			LocalizedMessageHelper.showErrorMessage(null, LocalizationManager.getText(errorMessageKey));
		}
	}

}
