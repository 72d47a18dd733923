package com.dalralix.api.plugins.widget;

import javax.swing.JComponent;

/**
 * A widget a plugin shows in the platform.
 */
public interface IPluginWidget {

    /**
     * @return the panel the plugin fills
     */
    JComponent getContentPanel();

    void addPluginWidgetListener(PluginWidgetListener listener);

    void removePluginWidgetListener(PluginWidgetListener listener);
}
