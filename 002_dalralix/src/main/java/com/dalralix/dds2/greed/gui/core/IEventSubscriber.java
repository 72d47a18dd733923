package com.dalralix.dds2.greed.gui.core;

/**
 * Receives events of one type: the GUI hooks run on the Event Dispatch Thread, onEvent on the
 * publisher's thread; each is called only when its flag says so.
 */
public interface IEventSubscriber<T extends IEvent> {

    boolean isUpdateGuiBefore();

    void updateGuiBefore(T event);

    boolean isOnEvent();

    void onEvent(T event);

    boolean isUpdateGuiAfter();

    /**
     * @return whether the publisher waits for updateGuiAfter before the next subscriber
     */
    boolean waitForUpdateGuiAfterIsFinished();

    void updateGuiAfter(T event);
}
