/*
 * Declares the operations for opening chart tabs or frames and closing them by an integer chart
 * id. Opening works either from a feed descriptor, which returns an int, or from an explicit id
 * plus instrument, period and offer-side settings.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.JForexPeriod;

public interface IClientChartTabsAndFramesController {
    int addChart(IFeedDescriptor feedDescriptor);
    void closeChart(int chartId);
    /**
     * Internal counterpart of closeChart that takes the same integer id.
     */
    void closeChartInternal(int chartId);
    public void addChart(int chartId, Instrument instrument, JForexPeriod jFPeriod, OfferSide offerSide, boolean isHistory, boolean isActive);
}
