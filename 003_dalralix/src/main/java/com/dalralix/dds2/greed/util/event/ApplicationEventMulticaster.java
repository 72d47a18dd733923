package com.dalralix.dds2.greed.util.event;

/**
 * Interface to be implemented by objects that can manage a number
 * of <code>ApplicationListener</code> objects, and publish events
 * to them.
 */
public interface ApplicationEventMulticaster {

    /**
     * Add an <code>ApplicationListener</code> to be notified
     * of all events.
     *
     * @param listener the listener to add
     * @see ApplicationEvent
     */
    void addApplicationListener(ApplicationListener listener);

    /**
     * Remove an <code>ApplicationListener</code>.
     *
     * @param listener the listener to remove
     */
    void removeApplicationListener(ApplicationListener listener);

    /**
     * Remove all listeners registered with this multicaster.
     */
    void removeAllListeners();

    /**
     * Multicast the given application event to appropriate listeners.
     *
     * @param event the event to multicast
     */
    void multicastEvent(ApplicationEvent event);

}
