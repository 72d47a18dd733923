/*
 * Reacts to the end of a server session according to its DisconnectActionType. In doAction,
 * CONNECTION_LOST calls connect() again and the other types terminate the client, in each case
 * only when a client exists and is not terminated. updateGuiAfter either posts a warning or hides
 * the main window and reopens the login dialog with the type's message as its error.
 */
package com.dalralix.dds2.greed.actions.connections;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * The session with the trading server ended. A lost connection is only reported (the client
 * connects again); a broken account or one that never came sends the user back to the login
 * dialog.
 */
public class DisconnectAction extends AppActionEvent {

    private static final long serialVersionUID = 8765411937650358624L;

    /**
     * Each type carries the localization key of the text shown to the user: a warning for
     * CONNECTION_LOST, and the login dialog's error for the other types.
     */
    public enum DisconnectActionType {
        CONNECTION_LOST("disconnect.connection.lost"),
        BAD_ACCOUNT("disconnect.bad.account"),
        NO_ACCOUNTINFOMESSAGE("disconnect.no.account");

        private final String messageKey;

        DisconnectActionType(String messageKey) {
            this.messageKey = messageKey;
        }

        public String getMessageKey() {
            return messageKey;
        }
    }

    private final DisconnectActionType type;

    public DisconnectAction(Object source, DisconnectActionType type) {
        super(source, false, true);
        this.type = type;
    }

    public DisconnectActionType getType() {
        return type;
    }

    @Override
    public void doAction() {
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient == null) {
            // updateGuiAfter reads only the type, not the client, so this early return does not
            // change what the GUI side does.
            return;
        }
        if (type == DisconnectActionType.CONNECTION_LOST) {
            if (!transportClient.isTerminated()) {
                transportClient.connect();
            }
        } else if (!transportClient.isTerminated()) {
            transportClient.terminate();
        }
    }

    @Override
    public void updateGuiAfter() {
        if (type == DisconnectActionType.CONNECTION_LOST) {
            NotificationUtils.getInstance().postWarningMessage(LocalizationManager.getText(type.getMessageKey()));
            return;
        }
        // BAD_ACCOUNT and NO_ACCOUNTINFOMESSAGE both reach this point. The main window is hidden,
        // not disposed, and the login dialog is reset to AUTHORIZATION_READY before it is shown.
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            clientForm.setVisible(false);
        }
        ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
        if (loginDialogController != null) {
            loginDialogController.addErrorMessage(type.getMessageKey());
            loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_READY);
            loginDialogController.setVisible(true);
        }
    }
}
