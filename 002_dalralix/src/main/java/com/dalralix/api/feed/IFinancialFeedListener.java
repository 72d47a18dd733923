package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;

/**
 * Receives data for every subscribed feed, ticks and bars included.
 */
@Deprecated
public interface IFinancialFeedListener {

    /**
     * Triggered on every feed description event, including terminal feeds (ticks and bars).
     *
     * @param feedDescriptor feed descriptor to subscribe for
     * @param feedData feed data
     */
    void onFeedData(IFeedInfo feedDescriptor, ITimedData feedData);

}
