package com.dalralix.api.plugins.ui;

import javax.swing.JScrollPane;

/**
 * A scroll pane a plugin creates through the UIFactory.
 */
public interface JFScrollPane extends JFComponent<JScrollPane> {
}
