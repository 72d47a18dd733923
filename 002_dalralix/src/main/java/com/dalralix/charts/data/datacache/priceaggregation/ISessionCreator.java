package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;

/**
 * Creator of bars whose source can also be the candles of a time session: each candle counts as
 * one element at its creation point.
 */
public interface ISessionCreator<D extends IPriceAggregationBar, SD extends ITimedData, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>>
        extends IPriceAggregationCreator<D, SD, L, FD> {

    boolean analyse(CandleData candle);
}
