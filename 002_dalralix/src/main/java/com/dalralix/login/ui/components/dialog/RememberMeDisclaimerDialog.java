/*
 * Shows a disclaimer dialog whose window title comes from the remember-me title key and which
 * stays above other windows. When a controller with a resources provider is supplied, the platform
 * logo becomes the window icon. showDialog delegates to the superclass showDisclaimer, and doAgree
 * only defers to the superclass.
 */
package com.dalralix.login.ui.components.dialog;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.resources.IResourcesProvider;

import java.awt.Component;
import java.awt.Image;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RememberMeDisclaimerDialog extends DisclaimerMessageDialog {
	
	private static final long serialVersionUID = 5125038995381656066L;

	private static final Logger LOGGER = LoggerFactory.getLogger(RememberMeDisclaimerDialog.class);

	private LoginDialogController loginDialogController;

	public RememberMeDisclaimerDialog(PlatformDisclaimer disclaimer, Component parentComponent,
			LoginDialogController loginDialogController) {
		super(disclaimer, new Object[] { "" }, "disclaimer.remember.me.window.title", parentComponent);

		setAlwaysOnTop(true);
		
		this.loginDialogController = loginDialogController;

		if (this.loginDialogController != null) {
			// Any Throwable while fetching the logo is only logged, so the dialog is still built,
			// just without an icon.
			try {
				IResourcesProvider resourcesProvider = this.loginDialogController.getResourcesProvider();
				if (resourcesProvider != null) {
					Image platformLogo = resourcesProvider.getPlatformLogo();
					setIconImage(platformLogo);
				}
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	@Override
	public void showDialog() {
		super.showDisclaimer();
	}

	@Override
	protected String getDefaultText() {
		return "DefaultText";
	}

	@Override
	protected String getNotificationMessageKey() {
		return "NotificationMessageKey";
	}

	@Override
	protected void doAgree() {
		super.doAgree();
	}
	
}
