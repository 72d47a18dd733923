/*
 * Tabbed pane base that registers itself with LocalizationManager when built; localize runs the
 * subclass's translate, then revalidates and repaints so the new texts are laid out again.
 */
package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

public abstract class CommonLocalizableTabbedPane extends CommonTabbedPane implements Localizable {

	public CommonLocalizableTabbedPane() {
		super();
		LocalizationManager.addLocalizable(this);
	}
	
	@Override
	public void localize() {
		translate();
		revalidate();
		repaint();
	}

	public abstract void translate();
}
