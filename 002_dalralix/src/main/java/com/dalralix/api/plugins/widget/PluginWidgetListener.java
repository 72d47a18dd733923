package com.dalralix.api.plugins.widget;

/**
 * Receives the events of a plugin widget; override the events needed.
 */
public class PluginWidgetListener {

    /**
     * The user closed the widget.
     */
    public void onWidgetClose() {
    }
}
