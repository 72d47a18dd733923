package com.dalralix.dds2.greed.service.handler.settings;

import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

/**
 * 
 * Clients can subscribe to event of firing settings values by this interface.
 * 
 */
public interface IClientSettingsListener {

    /**
     * Event is fired when setting is changed
     * 
     * @param settingsStorage
     *            new settings
     */
    void settingsChanged(ClientSettingsStorage settingsStorage);

}
