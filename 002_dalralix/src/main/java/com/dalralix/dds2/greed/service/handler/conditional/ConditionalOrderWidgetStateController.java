/*
 * Keeps the order forms that have a conditional part and tells each of them, on the caller's
 * thread, to clear that part.
 */
package com.dalralix.dds2.greed.service.handler.conditional;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConditionalOrderWidgetStateController implements IConditionalOrderWidgetStateController {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConditionalOrderWidgetStateController.class);

    /**
     * Copy-on-write, so clearing can iterate while forms register or leave; null and duplicates
     * are not added.
     */
    private final List<ConditionalOrderWidgetStateListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(ConditionalOrderWidgetStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConditionalOrderWidgetStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearEverything() {
        for (ConditionalOrderWidgetStateListener listener : listeners) {
            // A form that throws is logged and the remaining forms are still cleared.
            try {
                listener.clearEverything();
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        }
    }
}
