package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.remotelog.AlsTranslationKeys;
import com.dalralix.login.controller.ILoginDialogController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logout: the session with the trading server ends, the layout is kept, the main window closes and
 * the login dialog comes back.
 */
public class ApplicationLogOutEvent extends AppActionEvent {

    private static final long serialVersionUID = 4134561802357434208L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationLogOutEvent.class);

    public ApplicationLogOutEvent() {
        super(GreedContext.getInstance(), false, true);
    }

    @Override
    public void doAction() {
        LOGGER.info(AlsTranslationKeys.Connection.PLATFORM_LOGOUT_INITIALIZED_BY_USER.getPlainMessage());
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null && !transportClient.isTerminated()) {
            transportClient.terminate();
        }
    }

    @Override
    public void updateGuiAfter() {
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            clientForm.getOrdersPanel().getModel().clear();
            clientForm.getPositionsPanel().getTable().getModel().clear();
            // the layout is kept as at the exit, for the next login
            MouseController.saveWorkspace();
            clientForm.getLayoutManager().closeWindows();
            // hidden, not disposed: the next login shows the same window again
            clientForm.setVisible(false);
        }
        ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
        if (loginDialogController != null) {
            loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_READY);
            loginDialogController.setVisible(true);
        }
    }
}
