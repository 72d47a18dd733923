package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;

/**
 * Receives the elements of every feed it is subscribed to, ticks and bars included.
 */
public interface IFeedListener {

    void onFeedData(IFeedDescriptor feedDescriptor, ITimedData feedData);
}
