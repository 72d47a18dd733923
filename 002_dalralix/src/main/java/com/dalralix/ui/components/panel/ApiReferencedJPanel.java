package com.dalralix.ui.components.panel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel that the platform hands to API code (a chart's panel, a plug-in's or custom widget's
 * content), which may add its own components to it.
 */
public class ApiReferencedJPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public ApiReferencedJPanel() {
        super();
    }

    public ApiReferencedJPanel(LayoutManager layout) {
        super(layout);
    }
}
