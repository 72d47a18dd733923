package com.dalralix.api.plugins.ui;

import javax.swing.JMenuItem;

/**
 * A menu item a plugin creates through the UIFactory.
 */
public interface JFMenuItem extends JFComponent<JMenuItem> {
}
