/*
 * Reports a failed authorization to the login dialog, doing all its work after the action in
 * updateGuiAfter. It splits the server message on "##", adds each part as an error message with
 * the response code appended to the first part, then returns the dialog to the authorization-ready
 * state with focus on the password field.
 */
package com.dalralix.dds2.greed.actions.connections;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.AuthorizationServerResponse;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogComponents;

public class AuthFailedAction extends AppActionEvent {
    private final AuthorizationServerResponse authorizationServerResponse;
    private ILoginDialogController loginDialogController;

    public AuthFailedAction(AuthorizationServerResponse authorizationServerResponse) {
        super("Connect", false, true);
        this.authorizationServerResponse = authorizationServerResponse;
        // The controller is read once from GreedContext at construction, and that same instance is
        // used in updateGuiAfter.
        this.loginDialogController = GreedContext.getLoginDialogController();
    }

    @Override
    public void updateGuiBefore() {
    }

    @Override
    public void doAction() {
    }

    @Override
    public void updateGuiAfter() {
        String LINES_SPLITTER = "##";
        String message = null;
        AuthorizationClient.AuthorizationServerResponseCode authorizationServerResponseCode = null;
        if (authorizationServerResponse != null) {
            message = authorizationServerResponse.getMessage();
            authorizationServerResponseCode = authorizationServerResponse.getResponseCode();
        }
        String[] messages = message != null ? message.split("##") : new String[0];
        // A message without "##" splits into one part, so it is added whole with the code appended
        // as a single entry.
        if (messages.length <= 1) {
            int responseCode = getResponseCode(authorizationServerResponseCode);
            message = message + " (" + responseCode + ")";
            loginDialogController.addErrorMessage(message);
        } else {
            // Lines are added last to first; the first line carries the response code
            int linesCount = messages.length - 1;
            // For "a##b" with code 401, "b" is added first, then "a (401)".
            for (int i = linesCount; i >= 0; i--) {
                String msg = messages[i];
                if (i == 0) {
                    int responseCode = getResponseCode(authorizationServerResponseCode);
                    msg += " (" + responseCode + ")";
                }
                loginDialogController.addErrorMessage(msg);
            }
        }


        loginDialogController.setLoginDialogState(ILoginDialogController.LoginDialogState.AUTHORIZATION_READY);
        loginDialogController.setFocus(LoginDialogComponents.PASSWORD_FIELD, true);
        // The captcha progress bar is restored only when PIN is selected.
        if (loginDialogController.isPinSelected()) {
            loginDialogController.restoreCaptchaProgressBar();
        }
    }

    /**
     * Returns -999 when no response code is known.
     */
    private int getResponseCode(AuthorizationClient.AuthorizationServerResponseCode authorizationServerResponseCode) {
        int responseCode = -999;
        if (authorizationServerResponseCode != null) {
            responseCode = authorizationServerResponseCode.getCode();
        }
        return responseCode;
    }

}
