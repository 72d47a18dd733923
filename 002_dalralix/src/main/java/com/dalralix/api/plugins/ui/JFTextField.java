package com.dalralix.api.plugins.ui;

import javax.swing.JTextField;

/**
 * A text field a plugin creates through the UIFactory.
 */
public interface JFTextField extends JFComponent<JTextField> {
}
