/*
 * Mirrors the current instrument subscription into client settings. On each subscription change it
 * reads the manager's full set of subscribed instruments and saves a copy as the selected
 * instruments, through the storage registered in GreedContext under "settingsStorage". The initial
 * set passed to init is not saved.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentSettingsListener implements InstrumentListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentSettingsListener.class);
    
    @Override
    public void init(Set<Instrument> subscribedInstruments)
    {
    }
    
    @Override
    public synchronized void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, IInstrumentManager instrumentManager, boolean lock)
    {
        Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();
        updateSubscribedInstruments( subscribedInstruments );
    }
    
    private void updateSubscribedInstruments(Set<Instrument> subscribedInstruments)
    {
        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if(clientSettingsStorage != null) {
            // A new HashSet is passed, so later changes to the manager's set do not alter what was
            // saved.
            clientSettingsStorage.saveSelectedInstruments( new HashSet<Instrument>(subscribedInstruments) );
        }else {
            LOGGER.warn("ClientSettingsStorage is not initialized. Update instruments settings skipped.");
        }
    }

}
