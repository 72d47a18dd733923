/*
 * Responds to the remember-me checkbox, from a Swing event or a direct call with the checkbox, by
 * running three steps in fixed order. The first empties a fictive password when the box is
 * cleared. The second sets or clears the remember-me flag on stored accounts matching the login
 * name and environment. The third shows a disclaimer dialog until the user has agreed once. Each
 * step reads the checkbox, loads accounts on its own and logs its own failures, so one failing
 * step does not stop the next.
 */
package com.dalralix.login.handlers;

import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.service.account.DisclaimerBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.ui.components.dialog.PlatformDisclaimer;
import com.dalralix.login.ui.components.dialog.RememberMeDisclaimerDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RememberMeCheckboxHandler implements ActionListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(RememberMeCheckboxHandler.class);

    private LoginDialogController loginDialogController;

    public RememberMeCheckboxHandler(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        processFictivePassword(e, null);
        processRememberMeToken(e, null);
        processRememberMeDisclaimerDialog(e, null);
    }

    /**
     * Entry point for code that changes the checkbox without an action event; the null event makes
     * each step use this checkbox.
     */
    public void actionPerformed(JCheckBox checkBox) {
        processFictivePassword(null, checkBox);
        processRememberMeToken(null, checkBox);
        processRememberMeDisclaimerDialog(null, checkBox);
    }

    private void processFictivePassword(ActionEvent e, JCheckBox checkBox) {
        try {
            // Only an unticked box matters here: a fictive password in the bean is replaced by an
            // empty one.
            final JCheckBox ch = checkBox != null ? checkBox : (JCheckBox) e.getSource();
            if (!ch.isSelected()) {
                LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
                if (loginDialogBean.isFictivePassword()) {
                    loginDialogController.setPassword("");
                }
            }
        } catch (Exception e2) {
            LOGGER.error(e2.getMessage(), e2);
        }
    }

    private void processRememberMeToken(ActionEvent e, JCheckBox checkBox) {
        try {
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            PlatformEnvironment platformEnvironment = loginDialogBean.getPlatformEnvironment();
            // Nothing is stored unless the bean's environment supports remember-me and the login
            // name is non-empty. The name is not trimmed here, so a name made only of spaces still
            // counts.
            boolean rememberMeSupported = loginDialogController.isRememberMeSupported(platformEnvironment.getEnvironment());
            if (rememberMeSupported) {
                IAccountService accountService = loginDialogController.getAccountService();
                String loginName = loginDialogBean.getLoginName();
                if (loginName != null && !loginName.isEmpty()) {
                    Users users = accountService.loadUsers();
                    final JCheckBox ch = checkBox != null ? checkBox : (JCheckBox) e.getSource();
                    List<UserBean> userBeans = users.getUsersWithCompatibleEnvironments(platformEnvironment, loginName);
                    for (UserBean ub : userBeans) {
                        // Unticking clears both the token and the flag. Ticking only sets the flag
                        // and keeps any existing token.
                        if (!ch.isSelected()) {
                            ub.setRememberMeToken(null);
                            ub.setRememberMe(false);
                        } else
                            ub.setRememberMe(true);
                    }
                    // Accounts are written back only when at least one matched.
                    if (userBeans.size() > 0) {
                        accountService.saveUsers(users);
                    }
                }
            }
        } catch (Throwable e2) {
            // Catches Throwable, so even Errors from loading or saving accounts are logged instead
            // of reaching the event thread.
            LOGGER.error(e2.getMessage(), e2);
        }
    }

    private void processRememberMeDisclaimerDialog(ActionEvent actionEvent, JCheckBox checkBox) {
        try {
            final JCheckBox rememberMeCheckBox = checkBox != null ? checkBox : (JCheckBox) actionEvent.getSource();
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            PlatformEnvironment platformEnvironment = loginDialogBean.getPlatformEnvironment();
            String loginName = loginDialogBean.getLoginName();
            IAccountService accountService = loginDialogController.getAccountService();
            Users users = accountService.loadUsers();
            DisclaimerBean disclaimerBean = users.getDisclaimerBean();
            // Runs whatever the box state or remember-me support. Once the disclaimer has been
            // agreed to, this step does nothing.
            if (!disclaimerBean.isAgree()) {
                PlatformDisclaimer platformDisclaimer = new PlatformDisclaimer();
                platformDisclaimer.setText(LocalizationManager.getText("disclaimer.remember.me"));
                Window window = loginDialogController.getWindow();
                RememberMeDisclaimerDialog rememberMeDisclaimerDialog = new RememberMeDisclaimerDialog(platformDisclaimer,
                        window, loginDialogController);
                rememberMeDisclaimerDialog.showDialog();
                // isAccepted is read as soon as showDialog returns. The box ends up ticked only if
                // the user accepted, and that answer is stored as the agreement.
                rememberMeCheckBox.setSelected(platformDisclaimer.isAccepted());
                disclaimerBean.setAgree(platformDisclaimer.isAccepted());

                // Whether the user accepts or declines, matching accounts lose their remember-me
                // flag and token. The nested try keeps a failure here from skipping the save
                // below.
                try {
                    if (loginName != null) {
                        loginName = loginName.trim();
                    }
                    if (loginName != null && !loginName.isEmpty()) {
                        List<UserBean> userBeans = users.getUsersWithCompatibleEnvironments(platformEnvironment, loginName);
                        for (UserBean ub : userBeans) {
                            ub.setRememberMe(false);
                            ub.setRememberMeToken(null);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
                // Saved even when no account matched, because the disclaimer answer lives in the
                // same Users object.
                accountService.saveUsers(users);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

}
