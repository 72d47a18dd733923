/*
 * Base frame that keeps the login dialog controller, sets a title-bar icon from an image resource
 * and disposes itself when closed.
 */
package com.dalralix.login.ui.common;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.helper.PlatformSpecific;
import com.dalralix.login.utils.ImageUtils;

import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasicDecoratedFrame extends JLocalizableFrame implements PlatformSpecific {

    private static Logger LOGGER = LoggerFactory.getLogger(BasicDecoratedFrame.class);

    private LoginDialogController loginDialogController;

    public BasicDecoratedFrame(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        // Sets a toolkit-wide flag, so every window in the application re-lays out continuously
        // while being resized.
        Toolkit.getDefaultToolkit().setDynamicLayout(true);
        try {
            ImageIcon imageIcon = ImageUtils.createImageIcon("rc/images/logo_empty_titlebar.png");
            setIconImage(imageIcon.getImage());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

}
