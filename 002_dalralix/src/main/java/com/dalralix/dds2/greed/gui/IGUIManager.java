package com.dalralix.dds2.greed.gui;

import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.WidgetProperties;

/**
 * The widgets that running plugins show in the main window.
 */
public interface IGUIManager {

    /**
     * Reserves the panel id of a plugin's widget under its title.
     *
     * @throws IllegalStateException when the title already has a widget
     */
    void reserveIdPair(String title, int panelId);

    /**
     * Docks a new widget of the plugin (serviceId) where the properties say.
     */
    IPluginWidget addPluginWidget(int serviceId, String title, WidgetProperties properties);

    void removePluginWidget(IPluginWidget widget);
}
