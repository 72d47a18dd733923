package com.dalralix.api.plugins.ui;

import javax.swing.JLabel;

/**
 * A label a plugin creates through the UIFactory.
 */
public interface JFLabel extends JFComponent<JLabel> {
}
