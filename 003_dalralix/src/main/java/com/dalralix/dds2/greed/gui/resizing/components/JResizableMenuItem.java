package com.dalralix.dds2.greed.gui.resizing.components;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Menu item whose size follows its text and font, which the localized subclasses change.
 */
public class JResizableMenuItem extends JMenuItem {

    private static final long serialVersionUID = -4021937581947327467L;

    public JResizableMenuItem() {
    }

    public JResizableMenuItem(Icon icon) {
        super(icon);
    }

    public JResizableMenuItem(Action action) {
        super(action);
    }
}
