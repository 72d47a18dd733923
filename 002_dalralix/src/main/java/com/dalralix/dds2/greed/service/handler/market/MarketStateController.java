/*
 * Sends market state objects to registered listeners in registration order. Add, remove, fire and
 * clear are all synchronized on the controller, so the list cannot change during a broadcast. A
 * listener that throws is logged, and the rest still receive the state.
 */
package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketStateController implements IMarketStateController {

    private static final Logger LOGGER = LoggerFactory.getLogger(MarketStateController.class);

    private List<IMarketStateListener> listeners = new ArrayList<>();

    @Override
    public synchronized void addListener(IMarketStateListener listener) {
        // Duplicates are rejected using equals, so each listener is notified at most once per
        // fire.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(IMarketStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void fireMarketState(CurrencyMarketWrapper state) {
        for (IMarketStateListener l : listeners) {
            try {
                l.onMarketState(state);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public synchronized void clear() {
        listeners.clear();
    }
}
