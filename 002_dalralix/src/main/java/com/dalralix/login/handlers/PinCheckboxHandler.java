/*
 * Handles toggles of the secure-code checkbox by showing or hiding the captcha through the
 * controller. Selecting it while the password field holds a fictive password is refused: the box
 * is unticked again and a localized OK-only modal message is shown instead.
 */
package com.dalralix.login.handlers;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.localization.LocalizationManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class PinCheckboxHandler implements ActionListener {

    private LoginDialogController loginDialogController;

    public PinCheckboxHandler(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event source must be a JCheckBox; any other source fails this cast.
        JCheckBox ch = (JCheckBox) e.getSource();
        if (ch.isSelected() && loginDialogController.isFictivePasswordInPasswordField()) {
            String message = LocalizationManager.getText("secure_code_is_not_needed");
            ch.setSelected(false);
            loginDialogController.showModalPopupMessage(message, ILoginDialogController.ModalMessageMode.OK_BUTTON);
            return;
        }
        if (ch.isSelected()) {
            loginDialogController.obtainCaptcha();
        } else {
            loginDialogController.hideCaptcha();
        }
    }
}
