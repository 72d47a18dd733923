/*
 * Turns clicks inside two fixed areas of the captcha panel into reload or cancel actions and shows
 * a hand cursor over them. The actions and the hand cursor are both skipped while a captcha is
 * still being received.
 */
package com.dalralix.login.handlers;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.CaptchaImagePanel;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ReloadAndCancelCaptchaHandler extends MouseAdapter {

    private LoginDialogController loginDialogController;
    
    /**
     * Areas are in the coordinates of the component the handler is attached to. Rectangle.contains
     * includes only the left and top edges, so reload covers x 6 to 75 and y 94 to 117.
     */
    private final Rectangle recReload = new Rectangle(6, 94, 70, 24);
    private final Rectangle recCancel = new Rectangle(164, 94, 70, 24);

	public ReloadAndCancelCaptchaHandler(LoginDialogController loginDialogController) {
		this.loginDialogController = loginDialogController;
	}
	
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
    	final Point p = mouseEvent.getPoint();
		if (recCancel.contains(p)) { // cancel captcha 
		    if (!loginDialogController.isCaptchaReceivingInProgress()) {
		        loginDialogController.hideCaptcha();
		    }
		} else if (recReload.contains(p)) { // reload captcha
            if (!loginDialogController.isCaptchaReceivingInProgress()) {
                loginDialogController.obtainCaptcha();
            }
		}
    }
    
    /**
     * Runs only if the handler is also added as a MouseMotionListener. Outside both areas the
     * controller resets the cursor.
     */
    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
    	final Point p = mouseEvent.getPoint();
		if (recCancel.contains(p) || recReload.contains(p)) {
            if (!loginDialogController.isCaptchaReceivingInProgress()) {
                CaptchaImagePanel captchaImagePanel = loginDialogController.getCaptchaImagePanel();
                captchaImagePanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
		} else {
		    loginDialogController.updateLoginPanelCursor();
		}
    }
  }
