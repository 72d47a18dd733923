/*
 * Builds a menu bar holding one localized options menu, which contains a single about item.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableMenu;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableMenuItem;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Application menu.
 */
public class LoginMenu extends JMenuBar {

    public LoginMenu() {
        build();
    }

    /**
     * Private instance initializer.
     */
    private void build() {
        JMenu options = new JLocalizableMenu("item.login.options");
        JLocalizableMenuItem helpAbout = new JLocalizableMenuItem("item.login.about");
        // The action is built with the same key as the item, so both carry one label key.
        helpAbout.setAction(new AboutThisApplicationMenuAction("item.login.about"));
        options.add(helpAbout);
        add(options);
    }
}
