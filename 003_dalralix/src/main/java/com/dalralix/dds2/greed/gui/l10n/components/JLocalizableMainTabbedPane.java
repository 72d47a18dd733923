/*
 * An abstract MainTabbedPane that registers with LocalizationManager and leaves all text updates
 * to the subclass's translate, which localize calls.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.dds2.greed.gui.component.tabbedpane.MainTabbedPane;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Pleas use this one for manual localization.
 */
public abstract class JLocalizableMainTabbedPane extends MainTabbedPane implements ILocalizable {
	
	public JLocalizableMainTabbedPane() {
		LocalizationManager.addLocalizable(this);
	}

	@Override
	public void localize() {
		translate();
	}
	
	/**
	 * Subclasses set their tab titles and other text here; it runs on every localize.
	 */
	public abstract void translate();

}
