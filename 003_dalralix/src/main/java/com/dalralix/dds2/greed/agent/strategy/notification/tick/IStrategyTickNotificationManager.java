/*
 * Specializes the generic strategy notification manager for raw ticks: listeners are
 * ITickFeedListener, delivered items are ITick and subscriptions are keyed by IFeedDescriptor.
 */
package com.dalralix.dds2.greed.agent.strategy.notification.tick;

import com.dalralix.api.ITick;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.ITickFeedListener;
import com.dalralix.dds2.greed.agent.strategy.notification.IStrategyNotificationManager;

public interface IStrategyTickNotificationManager extends IStrategyNotificationManager<ITickFeedListener, ITick, IFeedDescriptor>{

}
