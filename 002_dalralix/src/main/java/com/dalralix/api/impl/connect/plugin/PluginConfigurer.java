package com.dalralix.api.impl.connect.plugin;

/**
 * The settings every plugin run has besides the plugin's own: its public @Configurable fields are
 * the system parameters of a plugin preset and come before the plugin's fields. This version has
 * none.
 */
public class PluginConfigurer {
}
