/*
 * Builds the window that explains PIN login, with a padded panel of two labels whose texts come
 * from localization keys. The one instance lives in a static field. init creates it, isInitialized
 * tells whether init has run, and getInstance returns it, or null before init. Calling init again
 * builds a new window and replaces the stored one.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.common.BasicDecoratedFrame;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;

/**
 * The window that explains the PIN and captcha login, opened from the login dialog's "what is
 * it" link. One instance serves every opening.
 */
public class PinAboutFrame extends BasicDecoratedFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Null until init runs, and replaced by each later init.
     */
    private static PinAboutFrame instance;

    private PinAboutFrame(LoginDialogController loginDialogController) {
        super(loginDialogController);
        setTitleKey(LocalizationKeys.PIN_ABOUT_FRAME_TITLE);
        // Called after setTitleKey, so the title key it resolves is already set.
        localize();
        CommonPanel contentPanel = new CommonPanel(new BorderLayout(0, 10));
        contentPanel.setInsets(15, 15, 15, 15);
        contentPanel.updateBorder();
        contentPanel.add(new JLocalizableLabel(LocalizationKeys.PIN_ABOUT_FRAME_TOP_TEXT), BorderLayout.NORTH);
        contentPanel.add(new JLocalizableLabel(LocalizationKeys.PIN_ABOUT_FRAME_BOTTOM_TEXT), BorderLayout.CENTER);
        setContentPane(contentPanel);
        setResizable(false);
        pack();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void init(LoginDialogController loginDialogController) {
        instance = new PinAboutFrame(loginDialogController);
    }

    public static PinAboutFrame getInstance() {
        return instance;
    }
}
