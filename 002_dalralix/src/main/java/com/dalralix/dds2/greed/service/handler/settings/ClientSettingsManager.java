/*
 * Keeps an ordered list of settings listeners and passes the same ClientSettingsStorage to each of
 * them when fireSettingsChanged is called. A listener that throws is logged, and the rest are
 * still called.
 */
package com.dalralix.dds2.greed.service.handler.settings;

import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientSettingsManager implements IClientSettingsManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientSettingsManager.class);
    
    List<IClientSettingsListener> listeners;
    
    public ClientSettingsManager() {
        listeners = new ArrayList<IClientSettingsListener>();
    }
    
    @Override
    public void fireSettingsChanged(ClientSettingsStorage settingsStorage) {
        // Walks the live list in registration order, so a callback should not add or remove
        // listeners while this loop runs.
        for (IClientSettingsListener listener : listeners) {
            try {
                listener.settingsChanged(settingsStorage);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void addListener(IClientSettingsListener listener) {
        // Removing first keeps each listener in the list at most once, and a listener registered
        // again moves to the end of the notification order.
        listeners.remove(listener);
        listeners.add(listener);
    }

    @Override
    public void removeListener(IClientSettingsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void dispose() {
        listeners.clear();
    }

}
