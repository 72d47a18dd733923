/*
 * A tick bar holding the fields of AbstractPriceAggregationData; TickBarCreator builds it and
 * updates it tick by tick.
 */
package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

/**
 * A bar of a fixed number of ticks.
 */
public class TickBarData extends AbstractPriceAggregationData implements ITickBar {

    public TickBarData() {
    }

    /**
     * The prices come in the order open, close, low, high.
     */
    public TickBarData(long time, long endTime, double open, double close, double low, double high, double vol, long formedElementsCount) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
    }

    @Override
    public TickBarData clone() {
        return (TickBarData) super.clone();
    }
}
