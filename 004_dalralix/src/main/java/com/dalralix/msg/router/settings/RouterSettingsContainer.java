package com.dalralix.msg.router.settings;

/**
 * Marks a message that bundles the settings of one router service with its per-instrument
 * settings.
 */
public interface RouterSettingsContainer {
}
