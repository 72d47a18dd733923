package com.dalralix.charts.data.datacache.rangebar;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

/**
 * A range bar: its high and low are at most the price range apart.
 */
public class PriceRangeData extends AbstractPriceAggregationData implements IRangeBar {

    public PriceRangeData() {
    }

    public PriceRangeData(long time, long endTime, double open, double close, double low, double high, double vol, long formedElementsCount) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
    }

    @Override
    public PriceRangeData clone() {
        return (PriceRangeData) super.clone();
    }
}
