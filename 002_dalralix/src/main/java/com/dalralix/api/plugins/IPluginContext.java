package com.dalralix.api.plugins;

import com.dalralix.api.IConsole;
import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.WidgetProperties;

import java.beans.PropertyChangeListener;

/**
 * What a running plugin may use: its console, its widgets, the changes of its parameters.
 */
public interface IPluginContext {

    IConsole getConsole();

    IPluginWidget addWidget(String title, WidgetProperties properties);

    void removeWidget(IPluginWidget widget);

    /**
     * The listener hears the changes of the Configurable field of that name.
     */
    void addConfigurationChangeListener(String parameterName, PropertyChangeListener listener);

    void removeConfigurationChangeListener(String parameterName, PropertyChangeListener listener);

    /**
     * Stops the plugin.
     */
    void stop();
}
