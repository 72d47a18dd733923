/*
 * Reacts to mouse presses on the component it is attached to. When the input panel reports a
 * fictive password, the panel reprocesses its password field for the currently selected
 * environment. The other four mouse callbacks are empty. Any exception from the panel is logged
 * rather than passed on to Swing's event dispatch.
 */
package com.dalralix.login.handlers;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.ui.UserInputPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinCheckboxMouseListener implements MouseListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(PinCheckboxMouseListener.class);

    private LoginDialogController loginDialogController;
    private UserInputPanel userInputPanel;

    public PinCheckboxMouseListener(LoginDialogController loginDialogController, UserInputPanel userInputPanel) {
        this.loginDialogController = loginDialogController;
        this.userInputPanel = userInputPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Swing fires a checkbox's action event on release. On the same checkbox, this press
        // handling therefore runs before any ActionListener.
        try {
            if (userInputPanel.isFictivePassword()) {
                PlatformEnvironment selectedEnvironment = userInputPanel.getSelectedEnvironment();
                userInputPanel.processPasswordField(selectedEnvironment);
            }
        } catch (Exception e2) {
            LOGGER.error(e2.getMessage(), e2);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

}
