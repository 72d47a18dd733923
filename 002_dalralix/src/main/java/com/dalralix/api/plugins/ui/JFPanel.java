package com.dalralix.api.plugins.ui;

import javax.swing.JPanel;

/**
 * A panel a plugin creates through the UIFactory.
 */
public interface JFPanel extends JFComponent<JPanel> {
}
