package com.dalralix.dds2.greed.actions.connections;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.AccountInfoMessageWaitingHelper;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.login.controller.ILoginDialogController;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The trading server accepted the login: the client asks for the account and its orders and waits
 * for the account's settings message (see {@link AccountInfoMessageWaitingHelper}), then the login dialog gives way to the main window
 * unless the platform is restarting meanwhile.
 */
public class AuthenticatedAction extends AppActionEvent {

    private static final long serialVersionUID = -6446620316962372549L;
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticatedAction.class);

    private volatile boolean platformRestarting;

    public AuthenticatedAction(Object source) {
        super(source, false, false);
    }

    @Override
    public void doAction() {
        AccountInfoMessageWaitingHelper waitingHelper = AccountInfoMessageWaitingHelper.getInstance();
        waitingHelper.setAuthenticatedAction(this);
        waitingHelper.setAccountWaitingState();
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null) {
            // asks for the account and its open orders, which end the wait
            InitRequestMessage initRequest = new InitRequestMessage();
            initRequest.setSendPacked(true);
            transportClient.controlRequest(initRequest);
        }
    }

    @Override
    public void updateGuiAfter() {
        if (platformRestarting) {
            LOGGER.info("Platform is restarting, the main window stays hidden");
            return;
        }
        ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
        if (loginDialogController != null) {
            loginDialogController.setVisible(false);
        }
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            // File > Logout disables itself when clicked; the main window is made once, so the
            // item comes back with the next login.
            for (Component item : clientForm.getMainMenu().getMenu(0).getMenuComponents()) {
                if (item instanceof JMenuItem && ((JMenuItem) item).getAction() != null
                        && "menu.item.logout".equals(((JMenuItem) item).getAction().getValue(Action.NAME))) {
                    item.setEnabled(true);
                }
            }
            clientForm.setVisible(true);
        }
    }

    public boolean isPlatformRestarting() {
        return platformRestarting;
    }

    public void setPlatformRestarting(boolean platformRestarting) {
        this.platformRestarting = platformRestarting;
    }
}
