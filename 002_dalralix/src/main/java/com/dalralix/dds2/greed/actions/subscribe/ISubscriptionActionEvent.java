package com.dalralix.dds2.greed.actions.subscribe;

/**
 * Marks the (un)subscription events of instruments: GreedContext runs them one after the other in
 * the order they were published, so the subscriptions reach the server in that order.
 */
public interface ISubscriptionActionEvent {
}
