package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFMenuItem;
import com.dalralix.ui.components.popup.CommonMenuItem;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A menu item for plugins, in the platform's look.
 */
public class JFMenuItemImpl extends AbstractJFComponent<JMenuItem, CommonMenuItem> implements JFMenuItem {

    public JFMenuItemImpl(String title) {
        // the plugin gives the text itself, not a localization key
        component.setTranslatedText(title);
    }

    public JFMenuItemImpl(String title, Icon icon) {
        this(title);
        component.setIcon(icon);
    }

    @Override
    protected CommonMenuItem createComponent() {
        return new CommonMenuItem();
    }
}
