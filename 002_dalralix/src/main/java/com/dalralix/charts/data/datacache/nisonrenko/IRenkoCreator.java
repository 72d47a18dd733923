package com.dalralix.charts.data.datacache.nisonrenko;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

/**
 * Builds renko bricks from ticks or from the candles of the time session.
 */
public interface IRenkoCreator extends ISessionCreator<IRenkoBar, TickData, IRenkoLiveFeedListener, ITailoredFeedDescriptor<IRenkoBar>> {
}
