package com.dalralix.api.plugins.ui;

import javax.swing.JButton;

/**
 * A button a plugin creates through the UIFactory.
 */
public interface JFButton extends JFComponent<JButton> {
}
