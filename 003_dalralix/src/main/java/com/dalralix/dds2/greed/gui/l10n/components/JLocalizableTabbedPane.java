/*
 * An abstract JTabbedPane that registers with LocalizationManager and runs the subclass's
 * translate on each localize. It then revalidates and repaints so tabs are laid out again around
 * their new titles.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JTabbedPane;

/**
 * Pleas use this one for manual localization.
 */
public abstract class JLocalizableTabbedPane extends JTabbedPane implements ILocalizable {
	
	public JLocalizableTabbedPane() {
		LocalizationManager.addLocalizable(this);
	}

	@Override
	public void localize() {
		translate();
        this.revalidate();
        this.repaint();
	}
	
	public abstract void translate();

}
