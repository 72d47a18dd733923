package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFPanel;
import com.dalralix.ui.components.panel.CommonPanel;

import javax.swing.JPanel;

/**
 * A panel for plugins, in the platform's look.
 */
public class JFPanelImpl extends AbstractJFComponent<JPanel, CommonPanel> implements JFPanel {

    @Override
    protected CommonPanel createComponent() {
        return new CommonPanel();
    }
}
