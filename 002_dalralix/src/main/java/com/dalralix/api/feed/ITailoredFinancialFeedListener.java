package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;

/**
 * Listener for feed data described by an {@link ITailoredFeedInfo}.
 *
 * @param <T> feed data type extended from {@link ITimedData}
 */
public interface ITailoredFinancialFeedListener<T extends ITimedData> {

  /**
   * New feed data description to subscribe for.
   *
   * @param feedDescriptor feed descriptor to subscribe for
   * @param feedData feed data
   */
  public void onFeedData(ITailoredFeedInfo<T> feedDescriptor, T feedData);

}
