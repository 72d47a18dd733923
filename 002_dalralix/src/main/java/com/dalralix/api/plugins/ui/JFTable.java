package com.dalralix.api.plugins.ui;

import javax.swing.JTable;

/**
 * A table a plugin creates through the UIFactory.
 */
public interface JFTable extends JFComponent<JTable> {
}
