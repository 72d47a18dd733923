/*
 * Shows one localized link that asks the login controller for a new captcha when it is clicked.
 * The link sits at the trailing edge of the panel.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.ui.components.label.JLocalizableLinkLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ReloadCaptchaPanel extends CommonPanel {
	private ILoginDialogController loginDialogController;

	/* Components */
	private JLocalizableLinkLabel reloadCaptchaLink = null;
		
	public ReloadCaptchaPanel(ILoginDialogController loginDialogController) {
		super();
		this.loginDialogController = loginDialogController;
		build();
	}
	
	private void build() {
		setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.LINE_END;
		{
			// Focusable, with a border shown on focus and a hand cursor, so it reads as a
			// clickable link.
			reloadCaptchaLink = new JLocalizableLinkLabel("label.reload.captcha");
			reloadCaptchaLink.setFocusable(true);
			reloadCaptchaLink.setBorderOnFocusMode(true);
			reloadCaptchaLink.setLafPropertyForeground(null);
			reloadCaptchaLink.applyNewTheme();
			reloadCaptchaLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			reloadCaptchaLink.setFocusable(true);
			// Only a mouse click starts the reload; fetching the new captcha is left to the
			// controller.
			reloadCaptchaLink.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					loginDialogController.obtainCaptcha();
				}
			});
			
			// Weights of 1.0 give the cell all spare space, and LINE_END with no fill pushes the
			// link to the trailing edge.
			GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 0, 0, 0, 0, 0, 0, gbc, this, reloadCaptchaLink);
		}
	}
}
