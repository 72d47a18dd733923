/*
 * Callback that receives changed settings as a plain Object.
 */
package com.dalralix.dds2.greed.gui.settings;

public interface ISettingsChangedListener {
    void settingsChanged(Object settings);
}
