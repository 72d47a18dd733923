/*
 * Reports a failed remote strategy run request to the user. The strategies pane is first told
 * which run request id failed. The error text is then resolved from the server message and shown
 * in an error dialog parented to the pane, and finally the pane's table filter is reapplied.
 * Nothing happens when no pane is available.
 */
package com.dalralix.dds2.greed.actions.remote;

import com.dalralix.dds2.greed.actions.AbstractRemoteStrategyAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.ITableFilter;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.jss.nofication.JssErrors;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

public class RemoteStrategyErrorResponseAction extends AbstractRemoteStrategyAction {
    
    private static final long serialVersionUID = 244743177317860104L;

    private final String runRequestId;
    private final String serverErrorMessage;

    public RemoteStrategyErrorResponseAction(Object source, String runRequestId, String serverErrorMessage) {
        super(source);
        this.runRequestId = runRequestId;
        this.serverErrorMessage = serverErrorMessage;
    }

    @Override
    public void updateGuiAfter() {
        final StrategiesContentPane strategiesContentPane = getStrategiesContentPane();
        if (strategiesContentPane != null) {
            // The pane is notified before the dialog is shown, so the pane's state for this
            // request is updated by the time the user sees the error.
            strategiesContentPane.onRemoteStrategyRunErrorResponse(runRequestId);

            // A null result means the message was not recognised, which is the case the following
            // check handles.
            String errorMessage = JssErrors.recognizeAndLocalize(serverErrorMessage);
            // An unrecognised server message, already localized or the server's own reason, is
            // shown as it is; only an empty or blank one falls back to a generic localized
            // "error starting remote strategy" text.
            if (errorMessage == null) {
                errorMessage = serverErrorMessage;
            }
            // This check also covers a null serverErrorMessage. For example, if the server sends "
            // " and it is not recognised, errorMessage becomes "   ", which trims to empty and is
            // replaced by the generic text.
            if (errorMessage == null || errorMessage.trim().isEmpty()) {
                errorMessage = LocalizationManager.getText("joption.pane.error.starting.remote.strategy");
            }
            CommonOptionPane.showErrorMessage(strategiesContentPane, errorMessage);
            ITableFilter strategiesFilter = strategiesContentPane.getStrategiesFilter();
            if (strategiesFilter != null) {
                strategiesFilter.doFilter();
            }
        }
    }
}
