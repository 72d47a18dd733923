package com.dalralix.api.plugins.ui;

import javax.swing.JComboBox;

/**
 * A combo box a plugin creates through the UIFactory.
 *
 * @param <T> the type of the items
 */
public interface JFComboBox<T> extends JFComponent<JComboBox<T>> {
}
