/*
 * Shows a captcha image in a label that fills the whole panel. Each time an image is set, it
 * attaches or detaches the reload-and-cancel mouse handler, depending on whether the controller
 * currently reports reload and cancel buttons for the captcha.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.handlers.ReloadAndCancelCaptchaHandler;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class CaptchaImagePanel extends CommonPanel {

    private JLabel pictureHolder;
    private LoginDialogController loginDialogController;

    private ReloadAndCancelCaptchaHandler reloadAndCancelCaptchaHandler;
    /**
     * Records whether the handler is currently registered on the label, so it is added or removed
     * at most once no matter how often setImage runs.
     */
    private boolean haveListeners;

    public CaptchaImagePanel(LoginDialogController loginDialogController) {
        this.haveListeners = false;
        this.loginDialogController = loginDialogController;
        // A single handler instance serves as both the mouse and the motion listener, so removal
        // takes away exactly the object that was added.
        this.reloadAndCancelCaptchaHandler = new ReloadAndCancelCaptchaHandler(loginDialogController);
        build();
    }

    private void build() {

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;

        pictureHolder = new JLabel();

        GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 0, 0, 0, 0, 0, 0, gbc, this, pictureHolder);
    }

    /**
     * The icon is always replaced first, then the listeners are brought in line with the
     * controller; for example, two calls while buttons are reported register the handler only
     * once.
     */
    public void setImage(ImageIcon image) {
        pictureHolder.setIcon(image);

        boolean captchaHaveReloadAndCancelButtons = loginDialogController.captchaHaveReloadAndCancelButtons();
        if ( captchaHaveReloadAndCancelButtons ) {

            if ( haveListeners == false ) {
                pictureHolder.addMouseListener(reloadAndCancelCaptchaHandler);
                pictureHolder.addMouseMotionListener(reloadAndCancelCaptchaHandler);
                haveListeners = true;
            }
        } else {
            if ( haveListeners ) {
                pictureHolder.removeMouseListener(reloadAndCancelCaptchaHandler);
                pictureHolder.removeMouseMotionListener(reloadAndCancelCaptchaHandler);
                haveListeners = false;
            }
        }
    }
}
