/*
 * Wraps a thin determinate progress bar in a panel and exposes it through the IProgressComponent
 * interface. The bar runs from 0 to 100 and fills the whole panel.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.ui.components.progressbar.SimpleProgressBar;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;

public class ProgressBarPanel extends CommonPanel {
	private LoginDialogController loginDialogController;
	private SimpleProgressBar simpleProgressBar;
	
	public ProgressBarPanel(LoginDialogController loginDialogController) {
		super();
		this.loginDialogController = loginDialogController;
		build();
	}
	
	
	
	private void build() {
		// Minimum and preferred size are both 10 by 4 pixels, so the strip stays 4 pixels high
		// unless its container stretches it.
		setMinimumSize(new Dimension(10, 4));
		setPreferredSize(new Dimension(10, 4));
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		
		setBorder(BorderFactory.createEmptyBorder());
		// A new bar starts at its maximum, so it draws full until a value is set.
		simpleProgressBar = new SimpleProgressBar(0, 100);
		simpleProgressBar.setIndeterminate(false);

		// Weights of 1.0 together with BOTH fill let the bar take the whole panel.
		GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, gbc, this, simpleProgressBar);
	}
	
	public IProgressComponent getProgressBar() {
		return simpleProgressBar;
	}
}
