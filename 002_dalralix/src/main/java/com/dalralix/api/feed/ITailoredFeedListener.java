package com.dalralix.api.feed;

/**
 * Receives the elements of a feed read.
 *
 * @param <T> feed element type
 */
public interface ITailoredFeedListener<T> {

    void onFeedData(ITailoredFeedDescriptor<T> feedDescriptor, T feedData);
}
