/*
 * Shows error dialogs and yes/no confirmation dialogs, with titles taken from LocalizationManager,
 * and opens a URI in the system browser. The message text is shown exactly as passed. The dialogs
 * are modal, so each call returns only after the user closes the dialog.
 */
package com.dalralix.charts.utils.helper;

import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows already localized messages to the user.
 */
public final class LocalizedMessageHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(LocalizedMessageHelper.class);

    private LocalizedMessageHelper() {
    }

    public static void showErrorMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, LocalizationManager.getText("joption.pane.error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * @return the option chosen (JOptionPane.YES_OPTION, NO_OPTION, ...)
     */
    public static int showConfirmationMessage(Component parent, String message) {
        // Closing the dialog without choosing returns JOptionPane.CLOSED_OPTION.
        return JOptionPane.showConfirmDialog(parent, message, LocalizationManager.getText("joption.pane.confirmation"),
                JOptionPane.YES_NO_OPTION);
    }

    public static void openWebpage(URI uri) {
        try {
            // isDesktopSupported is checked first because getDesktop throws when there is no
            // desktop. Any failure, including one from browse, is logged as a warning and not
            // rethrown.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(uri);
            } else {
                LOGGER.warn("Unable to open " + uri + ": no browser");
            }
        } catch (Exception e) {
            LOGGER.warn("Unable to open " + uri + ": " + e.getMessage(), e);
        }
    }
}
