/*
 * Describes one action by its text, icon, enabled and visible state, and run method.
 */
package com.dalralix.ui.components.table;

import javax.swing.ImageIcon;

public interface IActionDescriptor {

    String getText();
    void execute();
    boolean isEnabled();
    boolean isVisible();
    ImageIcon getIcon();
}
