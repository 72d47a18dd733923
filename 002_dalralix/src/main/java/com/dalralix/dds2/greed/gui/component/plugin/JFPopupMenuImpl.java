package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFPopupMenu;
import com.dalralix.ui.components.popup.CommonPopup;

import javax.swing.JPopupMenu;

/**
 * A popup menu for plugins, in the platform's look.
 */
public class JFPopupMenuImpl extends AbstractJFComponent<JPopupMenu, CommonPopup> implements JFPopupMenu {

    @Override
    protected CommonPopup createComponent() {
        return new CommonPopup();
    }
}
