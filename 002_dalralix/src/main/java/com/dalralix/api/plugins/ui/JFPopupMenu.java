package com.dalralix.api.plugins.ui;

import javax.swing.JPopupMenu;

/**
 * A popup menu a plugin creates through the UIFactory.
 */
public interface JFPopupMenu extends JFComponent<JPopupMenu> {
}
