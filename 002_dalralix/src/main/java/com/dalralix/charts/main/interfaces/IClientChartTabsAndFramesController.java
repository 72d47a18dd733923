/*
 * Declares how chart tabs and frames are opened and closed, with charts identified by an integer
 * id.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.JForexPeriod;

public interface IClientChartTabsAndFramesController {
    
    /**
     * Here the caller supplies the chart id and nothing is returned, unlike the descriptor
     * overloads, which return an int.
     */
    void addChart(int chartId, Instrument instrument, JForexPeriod jForexPeriod, OfferSide side, boolean activateTab, boolean subscribeInstrument);
    public int addChart(IFeedDescriptor feedDescriptor);
    public int addChart(IFeedDescriptor feedDescriptor, boolean selectChartTab);
    void closeChart(int chartId);
    void closeChartInternal(int chartId);

}
