/*
 * Fans widget lifecycle events out to registered listeners. Each fire method calls one callback on
 * every listener, in registration order, with the same widget. A listener's failure is logged and
 * the loop moves on. The list is unsynchronized and has no duplicates, and clear drops every
 * registration.
 */
package com.dalralix.dds2.greed.service.handler.widget;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WidgetEventManager implements IWidgetEventManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetEventManager.class);
    
    private List<IWidgetEventListener> listeners = new ArrayList<IWidgetEventListener>();

    @Override
    public void addWidgetEventListener(IWidgetEventListener listener) {
        // contains uses equals, so a listener equal to one already registered is skipped and keeps
        // its first position in the order.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeWidgetEventListener(IWidgetEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void fireWidgetCreatedEvent(IWidget widget) {
        // Iterates the live list: ArrayList's iterator can throw ConcurrentModificationException
        // if a callback adds or removes listeners, and that throw happens outside the try.
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetCreated(widget);
            } catch (Throwable t) {
                // Throwable covers Errors too. The message and stack trace are logged, then the
                // next listener is called.
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void fireWidgetChangedEvent(IWidget widget) {
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetChanged(widget);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void fireWidgetDisposedEvent(IWidget widget) {
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetDisposed(widget);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }

    }

    @Override
    public void fireWidgetSelectedEvent(IWidget widget) {
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetSelected(widget);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void fireWidgetClosedEvent(IWidget widget) {
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetClosed(widget);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void fireWidgetGroupChangedEvent(IWidget widget) {
        for (IWidgetEventListener listener : listeners) {
            try {
                listener.onWidgetGroupChanged(widget);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    @Override
    public void clear() {
        // After this, fire methods reach no one until listeners are added again.
        listeners.clear();
    }
}
