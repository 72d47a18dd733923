/*
 * Subscribes a set of instruments and can bring one of them into focus once it is subscribed. The
 * requested set is extended with strategy-required instruments when asked, then copied, and each
 * instrument the availability manager forbids is removed with a warning. The selected instrument
 * is focused at once if already subscribed; otherwise it is parked in one shared listener that
 * focuses it on the next subscription change. The parked value is static state, so a later event
 * replaces or clears what an earlier one left.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs subscription logic.
 */
public class InstrumentSubscribeActionEvent extends AppActionEvent implements ISubscriptionActionEvent {

    private static final long serialVersionUID = 115661413125768L;

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentSubscribeActionEvent.class);
    private final boolean lock;
    private final boolean toStrategy;
    private final Instrument selectedInstrument;
    private Set<Instrument> instruments;

    /**
     * Created on first need and registered once; every event writes its pending instrument here,
     * so the last writer wins.
     */
    private static InstrumentsSubscriptionListener INSTRUMENTS_SUBSCRIPTION_LISTENER;


    public InstrumentSubscribeActionEvent(Object source, Set<Instrument> instruments, Instrument selectedInstrument,
                                          boolean lock, boolean toStrategy) {
        super(source, false, false);
        this.lock = lock;
        this.toStrategy = toStrategy;
        this.selectedInstrument = selectedInstrument;
        this.instruments = instruments;
    }

    @Override
    public void doAction() {
        if (toStrategy) {
            instruments = InstrumentSubscriptionUtils.addRequiredInstrumentsForStrategy(instruments);
        }

        // Copying lets the loop below remove entries without altering the set the caller passed
        // in.
        instruments = new HashSet<>(instruments);

        if (!ObjectUtils.isNullOrEmpty(instruments)) {
            Iterator<Instrument> it = instruments.iterator();
            while (it.hasNext()) {
                Instrument instrument = it.next();
                if (!InstrumentAvailabilityManager.getInstance().isAllowed(instrument)) {
                    NotificationUtils.getInstance().postWarningMessage("It's not allowed to subscribe to " + instrument + " instrument");
                    it.remove();
                }
            }
        }

        IInstrumentManager instrumentManager = InstrumentSubscriptionUtils.getInstrumentManager();
        if (instrumentManager != null) {
            if (selectedInstrument != null) {
                if (instrumentManager.getSubscribedInstruments().contains(selectedInstrument)) {
                    selectInstrument(selectedInstrument);
                    // Clearing stops a selection parked by an earlier event from firing on the
                    // next subscription change.
                    if (INSTRUMENTS_SUBSCRIPTION_LISTENER != null) {
                        INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = null;
                    }
                } else {
                    // Double-checked creation under the class lock keeps the listener from being
                    // created and registered twice.
                    if (INSTRUMENTS_SUBSCRIPTION_LISTENER == null) {
                        synchronized (InstrumentSubscribeActionEvent.class) {
                            if (INSTRUMENTS_SUBSCRIPTION_LISTENER == null) {
                                INSTRUMENTS_SUBSCRIPTION_LISTENER = new InstrumentsSubscriptionListener();
                                InstrumentSubscriptionUtils.addInstrumentListener(INSTRUMENTS_SUBSCRIPTION_LISTENER);
                            }
                        }
                    }
                    // A forbidden selected instrument is not parked, matching its removal from the
                    // set above.
                    INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = InstrumentAvailabilityManager.getInstance()
                            .isAllowed(selectedInstrument) ? selectedInstrument : null;
                }
            } else {
                if (INSTRUMENTS_SUBSCRIPTION_LISTENER != null) {
                    INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = null;
                }
            }
            // Runs after the listener is set, so the pending instrument is in place before this
            // request's subscription is started.
            instrumentManager.addToSubscribed(instruments);
        } else {
            LOGGER.error("InstrumentManager is not available. Subscribe failed.");
        }
    }

    /**
     * Fires only when the instrument differs by reference from the current selection, so
     * reselecting the same one sends no event; null is ignored.
     */
    private static void selectInstrument(Instrument instrument) {
        if (instrument != null) {
            IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
            if (instrument != instrumentEventManager.getSelectedInstrument()) {
                instrumentEventManager.fireInstrumentSelected(instrument);
            }
        }
    }


    private static class InstrumentsSubscriptionListener implements InstrumentListener {
        /**
         * Volatile, so a write from doAction is seen by whichever thread delivers
         * subscriptionChanged.
         */
        private volatile Instrument instrument;

        @Override
        public void init(final Set<Instrument> subscribedInstruments) {
        }

        @Override
        public void subscriptionChanged(final Map<Instrument, InstrumentSubscriptionResult> resultMap,
                                        final IInstrumentManager instrumentManager, final boolean lock) {
            // Focuses on any subscription change, not only one that includes the parked
            // instrument, then clears it so it fires once.
            InstrumentSubscribeActionEvent.selectInstrument(instrument);
            instrument = null;
        }
    }
}
