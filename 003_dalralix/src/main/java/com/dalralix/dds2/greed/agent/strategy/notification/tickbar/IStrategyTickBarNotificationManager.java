/*
 * Specializes the generic strategy notification manager for tick bars: IFeedTickBarListener
 * listeners, ITickBar items, and TickBarFeedDescriptor subscription keys.
 */
package com.dalralix.dds2.greed.agent.strategy.notification.tickbar;

import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.impl.connect.IFeedTickBarListener;
import com.dalralix.dds2.greed.agent.strategy.notification.IStrategyNotificationManager;

public interface IStrategyTickBarNotificationManager extends IStrategyNotificationManager<IFeedTickBarListener, ITickBar, TickBarFeedDescriptor> {

}
