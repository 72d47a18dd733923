package com.dalralix.dds2.greed.gui.component.plugin;

/**
 * Starts a plugin; handed to the plugin disclaimer, which calls it once the user accepted.
 */
public interface IPluginRunnable {

    void startPlugin();
}
