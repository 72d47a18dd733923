/*
 * Delivers one event to a list of subscribers as a task for an ordered thread pool executor, using
 * the order key this class reports. For each subscriber in turn, run() performs up to three
 * optional phases. The first is a GUI step on the Swing event thread that blocks the worker. The
 * second is the event handler on the worker thread itself. The last is a GUI step that either
 * blocks or is only queued. A failure in one subscriber is logged and delivery goes on to the
 * next.
 */
package com.dalralix.dds2.greed.gui.core;

import com.dalralix.dds4.common.orderedExecutor.OrderedThreadPoolExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderedEventPublisher<T extends IEvent> implements OrderedThreadPoolExecutor.OrderedRunnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderedEventPublisher.class);

    private final List<IEventSubscriber<T>> subscribers;
    private final T event;

    public OrderedEventPublisher(List<IEventSubscriber<T>> subscribers, T event) {
        this.subscribers = subscribers;
        this.event = event;
    }

    public List<IEventSubscriber<T>> getSubscribers() {
        return subscribers;
    }

    public IEvent getEvent() {
        return event;
    }

    @Override
    public void run() {
        // SwingUtilities.invokeAndWait cannot be called from the event dispatch thread, so running
        // this task there is refused before any subscriber is touched.
        if(SwingUtilities.isEventDispatchThread()) {
            // it should not run in EDT for sure!!!
            throw new IllegalStateException("Do not call in Event Dispatch Thread!");
        }

        for (IEventSubscriber<T> subscriber : subscribers) {
            try {
                publish(subscriber, event);
            } catch (Throwable t) {
                // Exceptions thrown inside invokeAndWait arrive wrapped, so the log reports the
                // wrapped cause when one is present and the wrapper otherwise.
                if (t instanceof InvocationTargetException) {
                    InvocationTargetException e = (InvocationTargetException)t;
                    t = e.getTargetException() == null ? e : e.getTargetException();
                }
                LOGGER.error("Failed to publish event <" + event + ">, order key <" + getOrderKey() + ">, reason <" + t.getLocalizedMessage() + ">", t);
            }
        }
    }

    private void publish(final IEventSubscriber<T> subscriber, final T event) throws InvocationTargetException, InterruptedException {
        if (subscriber.isUpdateGuiBefore()) {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    subscriber.updateGuiBefore(event);
                }
            });
        }

        if (subscriber.isOnEvent()) {
            subscriber.onEvent(event);
        }

        if (subscriber.isUpdateGuiAfter()) {
            // When waiting is requested, the next phase and the next subscriber start only after
            // this GUI update finishes. Otherwise the update is queued and may still be pending
            // when the next subscriber runs.
            if (subscriber.waitForUpdateGuiAfterIsFinished()) {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.updateGuiAfter(event);
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.updateGuiAfter(event);
                    }
                });
            }
        }
    }

    @Override
    public Object getOrderKey() {
        // An event that supplies its own order key decides its ordering. Any other event uses its
        // class name, so all such events of one class share a single key.
        if (event instanceof OrderedThreadPoolExecutor.OrderedTask) {
            return ((OrderedThreadPoolExecutor.OrderedTask)event).getOrderKey();
        } else {
            // order according to event class
            return event.getClass().getName();
        }
    }

}
