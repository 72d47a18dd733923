package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;

/**
 * Intermediate feed descriptor to subscribe for.
 *
 * <p>Note: ticks feed descriptor is also available: {@link com.dalralix.api.feed.util.TicksFeedInfo}.</p>
 *
 * @param <T> feed data type extended from {@link ITimedData}
 */
@Deprecated
public interface ITailoredFeedInfo<T extends ITimedData> extends IFeedInfo {

}
