package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

/**
 * Builds kagi lines from ticks or from the candles of the time session.
 */
public interface IKagiCreator extends ISessionCreator<IKagi, TickData, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>> {

    IKagi getInProgressLine();

    void setupLastData(IKagi[] data);
}
