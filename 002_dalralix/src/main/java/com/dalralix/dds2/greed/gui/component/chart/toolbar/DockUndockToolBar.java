package com.dalralix.dds2.greed.gui.component.chart.toolbar;

import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Base of the toolbars above a docked widget's content; its buttons keep a fixed size.
 */
public class DockUndockToolBar extends TransparentPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Fixes the component's size (minimum, preferred and maximum).
     */
    protected void setSize(JComponent component, Dimension size) {
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }
}
