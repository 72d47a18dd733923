/*
 * Fixes the preferred, minimum and maximum size to the given standard size, so layouts that honour
 * these limits keep the combo box at that size whatever its items.
 */
package com.dalralix.dds2.greed.gui.resizing.components;

import com.dalralix.dds2.greed.gui.resizing.ResizingManager;

import javax.swing.JComboBox;

/**
 * Combo box of one of the standard component sizes.
 */
public class JResizableComboBox extends JComboBox<Object> {

    private static final long serialVersionUID = 3404781640102434751L;

    public JResizableComboBox(Object[] items, ResizingManager.ComponentSize componentSize) {
        super(items);
        setPreferredSize(componentSize.getSize());
        setMinimumSize(componentSize.getSize());
        setMaximumSize(componentSize.getSize());
    }
}
