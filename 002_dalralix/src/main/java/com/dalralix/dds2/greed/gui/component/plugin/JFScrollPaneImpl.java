package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFScrollPane;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * A scroll pane for plugins, in the platform's look, around the plugin's component.
 */
public class JFScrollPaneImpl extends AbstractJFComponent<JScrollPane, CommonScrollPane> implements JFScrollPane {

    public JFScrollPaneImpl(Component view) {
        component.setViewportView(view);
    }

    @Override
    protected CommonScrollPane createComponent() {
        return new CommonScrollPane();
    }
}
