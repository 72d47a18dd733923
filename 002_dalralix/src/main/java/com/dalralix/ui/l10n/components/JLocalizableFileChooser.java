/*
 * Wraps the common file chooser so that it registers with LocalizationManager when created. It is
 * then localized at once and on every language change by setting its locale and rebuilding its UI.
 * The static save helper shows the save dialog until the user picks a new file, confirms replacing
 * an existing one, or cancels.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.CommonLocalizationKeys;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.swing.file.CommonFileChooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * The platform's file chooser: themed, and its own texts follow the platform language.
 */
public class JLocalizableFileChooser extends CommonFileChooser implements ILocalizable {

    private static final long serialVersionUID = 1L;

    public JLocalizableFileChooser(String defaultPath, File selectedFile) {
        super(defaultPath, selectedFile);
        // addLocalizable calls localize() right away, so the chooser is in the current language
        // before it is first shown.
        LocalizationManager.addLocalizable(this);
    }

    public static JLocalizableFileChooser createFileChooser(String defaultPath, File selectedFile) {
        return new JLocalizableFileChooser(defaultPath, selectedFile);
    }

    /**
     * Asks where to save; a file that exists is only returned once the user agrees to replace it,
     * otherwise the chooser opens again. Null when the user cancels.
     */
    public static File saveFileWithReplacementConfirmation(Component parent, String defaultPath, File selectedFile, FileFilter fileFilter,
            String title) {
        JLocalizableFileChooser chooser = createFileChooser(defaultPath, selectedFile);
        chooser.setDialogTitle(title);
        if (fileFilter != null) {
            chooser.setFileFilter(fileFilter);
        }
        // Declining the replacement prompt loops back to the dialog, while cancelling or closing
        // the dialog ends the loop with null.
        while (chooser.showSaveDialog(parent) == APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            if (!file.exists() || CommonOptionPane.showConfirmationMessage(parent, file.getName() + "\n"
                    + LocalizationManager.getText(CommonLocalizationKeys.CHOOSER_FILE_ALREADY_EXIST) + " "
                    + LocalizationManager.getText(CommonLocalizationKeys.DO_YOU_WANT_TO_REPLACE_IT)) == JOptionPane.OK_OPTION) {
                return file;
            }
        }
        return null;
    }

    @Override
    public void localize() {
        // The locale is set before updateUI, because the look and feel reads the component's
        // locale for its strings when it rebuilds the chooser. applyNewTheme then applies the
        // theme to the rebuilt UI.
        setLocale(LocalizationManager.getSelectedLocale());
        updateUI();
        applyNewTheme();
    }
}
