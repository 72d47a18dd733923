/*
 * Shows modal message windows through static calls that all go through show. It finds the owning
 * window and lets an OptionDialogBuilder pick the icon and buttons. It titles the dialog from the
 * type's localized key when no title is given, then lays it out and blocks on setVisible until the
 * user closes it. The builder's result, which is the index of the clicked button or -1, is what
 * show returns.
 */
package com.dalralix.ui.components.optionpane;

import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The platform's modal message windows, in the common look.
 */
public final class CommonOptionPane {

    private CommonOptionPane() {
    }

    public static void showErrorMessage(Component parent, String message) {
        show(parent, null, null, message, OptionWindowType.ERROR);
    }

    public static void showErrorMessage(Component parent, String title, String message) {
        show(parent, title, null, message, OptionWindowType.ERROR);
    }

    public static void showErrorMessage(Component parent, String title, String message, Icon icon) {
        show(parent, title, icon, message, OptionWindowType.ERROR);
    }

    public static void showInformationMessage(Component parent, String message) {
        show(parent, null, null, message, OptionWindowType.INFORMATION);
    }

    public static void showInformationMessage(Component parent, String title, String message, Icon icon) {
        show(parent, title, icon, message, OptionWindowType.INFORMATION);
    }

    /**
     * Returns JOptionPane.OK_OPTION when confirmed, JOptionPane.CANCEL_OPTION when refused and
     * JOptionPane.CLOSED_OPTION when the window was closed.
     */
    public static int showConfirmationMessage(Component parent, String message) {
        int result = show(parent, null, null, message, OptionWindowType.CONFIRM_OK_CANCEL);
        // Maps the button index of the OK/Cancel layout: 0 becomes OK_OPTION, 1 becomes
        // CANCEL_OPTION, and -1 (window closed) becomes CLOSED_OPTION.
        return result == 0 ? JOptionPane.OK_OPTION : result == 1 ? JOptionPane.CANCEL_OPTION : JOptionPane.CLOSED_OPTION;
    }

    /**
     * Returns the index of the chosen button, or -1 when the window was closed.
     */
    public static int showConfirmationMessage(Component parent, String title, Icon icon, String message, OptionWindowType type,
            String... buttonTexts) {
        return show(parent, title, icon, message, type, buttonTexts);
    }

    private static int show(Component parent, String title, Icon icon, String message, OptionWindowType type, String... buttonTexts) {
        // A Window parent owns the dialog itself, any other component lends its enclosing window,
        // and a null parent leaves the dialog without an owner.
        Window owner = parent == null ? null : parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
        OptionDialogBuilder builder = new OptionDialogBuilder(type, icon, buttonTexts);
        OptionDialog dialog = new OptionDialog(owner, true, builder, message);
        dialog.setTitle(title != null ? title : LocalizationManager.getText(type.getTitleKey()));
        builder.update(dialog);
        dialog.setLocationRelativeTo(parent);
        // The dialog is modal, so this call returns only once it is closed, and by then the
        // builder holds the result.
        dialog.setVisible(true);
        return builder.getResult();
    }
}
