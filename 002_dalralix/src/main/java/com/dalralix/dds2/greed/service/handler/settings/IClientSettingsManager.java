package com.dalralix.dds2.greed.service.handler.settings;

import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

/**
 * Listeners stay registered until removed or dispose clears them all.
 */
public interface IClientSettingsManager {

    /**
     * Use on settings save only
     * 
     * @param settingsStorage
     *            new settings
     */
    void fireSettingsChanged(ClientSettingsStorage settingsStorage);

    void addListener(IClientSettingsListener listener);

    void removeListener(IClientSettingsListener listener);

    void dispose();

}
