/*
 * Keeps the amount-unit listeners and notifies them on the Swing Event Dispatch Thread.
 */
package com.dalralix.dds2.greed.service.handler.amount;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tells the order forms on the Event Dispatch Thread that an amount unit changed, so they show
 * their amounts in the new unit.
 */
public class LotAmountUnitsController implements ILotAmountUnitsController {

    private static final Logger LOGGER = LoggerFactory.getLogger(LotAmountUnitsController.class);

    /**
     * Copy-on-write, so firing can iterate while listeners are added or removed; null and
     * duplicate listeners are never added, so each is told once.
     */
    private final List<ILotAmountUnitsListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(ILotAmountUnitsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ILotAmountUnitsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void fireLotAmountUnitsChanged() {
        Runnable notify = () -> {
            for (ILotAmountUnitsListener listener : listeners) {
                // A throwing listener is logged and the loop moves on to the others.
                try {
                    listener.lotAmountUnitsChanged();
                } catch (Throwable t) {
                    LOGGER.error(t.getMessage(), t);
                }
            }
        };
        // On the EDT the listeners run before this returns; from any other thread the call returns
        // first and they run later in subscription order.
        if (SwingUtilities.isEventDispatchThread()) {
            notify.run();
        } else {
            SwingUtilities.invokeLater(notify);
        }
    }
}
