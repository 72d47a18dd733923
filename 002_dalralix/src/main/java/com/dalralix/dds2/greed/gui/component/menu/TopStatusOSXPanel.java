/*
 * Swing panel that lays out the top status components left to right; the platform-specific builder
 * is created with this panel as its container and fills it during construction.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.ui.components.panel.TransparentPanel;

import javax.swing.BoxLayout;

/**
 * Panel with components on top of the screen on Mac OSX.
 */
public class TopStatusOSXPanel extends TransparentPanel {

    private static final long serialVersionUID = 925204937090436155L;

    public TopStatusOSXPanel() {
        final BoxLayout mgr = new BoxLayout(this, BoxLayout.X_AXIS);
        setLayout(mgr);
        final BaseTopStatusComponents topStatusComponents = TopStatusComponentsFactory.createBaseTopStatusComponents(this);
        topStatusComponents.addComponents();
    }

}
