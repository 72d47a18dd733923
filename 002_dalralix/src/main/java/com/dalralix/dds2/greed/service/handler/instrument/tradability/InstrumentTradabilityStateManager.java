/*
 * Wraps each status message from the server in one event and passes that same event object to
 * every subscribed listener. Delivery never blocks a non-EDT caller, because it is queued there
 * instead.
 */
package com.dalralix.dds2.greed.service.handler.instrument.tradability;

import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listeners are told on the Event Dispatch Thread, each once however often it subscribed. A
 * throwing listener is logged and the rest are still told.
 */
public class InstrumentTradabilityStateManager implements IInstrumentTradabilityStateManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentTradabilityStateManager.class);

    /**
     * Copy-on-write: a notification pass iterates over the listeners present when it starts,
     * unaffected by subscribe or unsubscribe during it.
     */
    private final List<IUpdateTradabilityListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(IUpdateTradabilityListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unsubscribe(IUpdateTradabilityListener listener) {
        // Removing a listener that is not subscribed does nothing.
        listeners.remove(listener);
    }

    @Override
    public void fireTradabilityStateChanged(InstrumentStatusUpdateMessage message) {
        // One event instance is shared by all listeners of this update.
        final InstrumentTradabilityStateEvent event = new InstrumentTradabilityStateEvent(message);
        Runnable notify = () -> {
            for (IUpdateTradabilityListener listener : listeners) {
                try {
                    listener.updateTradability(event);
                } catch (Throwable t) {
                    LOGGER.error(t.getMessage(), t);
                }
            }
        };
        // From the EDT the listeners run before this returns; from another thread the call returns
        // at once and they run in a later EDT task, in subscription order.
        if (SwingUtilities.isEventDispatchThread()) {
            notify.run();
        } else {
            SwingUtilities.invokeLater(notify);
        }
    }
}
