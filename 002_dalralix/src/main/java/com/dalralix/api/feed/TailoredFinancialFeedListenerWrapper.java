/*
 * Adapts an ITailoredFinancialFeedListener so it can be registered where an ITailoredFeedListener
 * is expected, delegating every callback to it.
 */
package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;
import com.dalralix.api.instrument.AvailableInstrumentProvider;

public class TailoredFinancialFeedListenerWrapper<T extends ITimedData> implements ITailoredFeedListener<T> {

  private ITailoredFinancialFeedListener<T> tailoredFinancialFeedListener;

  public TailoredFinancialFeedListenerWrapper(ITailoredFinancialFeedListener<T> tailoredFinancialFeedListener) {
    this.tailoredFinancialFeedListener = tailoredFinancialFeedListener;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onFeedData(ITailoredFeedDescriptor<T> feedDescriptor, T feedData) {
    // The descriptor is converted through the shared provider singleton, while the feed data is
    // forwarded unchanged.
    ITailoredFeedInfo tailoredFeedInfo = AvailableInstrumentProvider.INSTANCE.convertToFeedInfo(feedDescriptor);
    tailoredFinancialFeedListener.onFeedData(tailoredFeedInfo, feedData);
  }

}
