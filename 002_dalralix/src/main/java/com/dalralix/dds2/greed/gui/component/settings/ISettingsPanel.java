package com.dalralix.dds2.greed.gui.component.settings;

/**
 * A tab of the preferences window.
 */
public interface ISettingsPanel {

    /**
     * Shows the saved settings.
     */
    void resetFields();

    /**
     * @return true when the input can be saved
     */
    boolean verifySettings();

    /**
     * Saves the input and applies it.
     */
    void applySettings();

    /**
     * Shows the default settings (saved only by applySettings).
     */
    void resetToDefaults();
}
