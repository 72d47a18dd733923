/*
 * Carries the instruments to unsubscribe and the manager captured at construction, and hands the
 * set to that manager when doAction runs.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.dds2.greed.actions.AppActionEvent;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds information about unsubscribe instruments action
 */
public class InstrumentUnsubscribeActionEvent extends AppActionEvent implements ISubscriptionActionEvent {

    private static final long serialVersionUID = 115661413125768L;

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentUnsubscribeActionEvent.class);

    /**
     * Stored as given, without a copy.
     */
    private final Set<Instrument> contendersToUnsubscribe;

    private final IInstrumentManager instrumentManager;

    public InstrumentUnsubscribeActionEvent(Object source, Set<Instrument> instrumentsToUnsubscribe,
            IInstrumentManager instrumentManager) {
        super(source, false, false);
        contendersToUnsubscribe = instrumentsToUnsubscribe;
        this.instrumentManager = instrumentManager;
    }

    /**
     * Unsubscribes the instruments through the instrument manager, if it is available.
     */
    @Override
    public void doAction() {
        // The manager is null when none was available at construction in
        // InstrumentSubscriptionUtils.unsubscribe; in that case only an error is logged.
        if (instrumentManager != null) {
            instrumentManager.unsubscribe(contendersToUnsubscribe);
        } else {
            LOGGER.error("InstrumentManager is not available. Unsubscribe failed.");
        }
    }
}
