package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.common.BasicDecoratedFrame;

/**
 * The login window. It holds the login panel and is the window that the controller drives; the
 * caller gives the controller its listeners, environments and languages and then shows it.
 */
public class LoginForm extends BasicDecoratedFrame {

    private static final long serialVersionUID = 1L;

    public LoginForm(LoginDialogController loginDialogController) {
        super(loginDialogController);
        // The panels already talk to the controller while they are built, so the controller
        // knows its window first.
        loginDialogController.setWindow(this);
        setContentPane(new LoginPanel(loginDialogController));
        setResizable(false);
        pack();
        setLocationRelativeTo(null);
    }
}
