package com.dalralix.dds2.greed.gui.core;

/**
 * An event handed to {@link IEventSubscriber}s by an {@link OrderedEventPublisher}.
 */
public interface IEvent {
}
