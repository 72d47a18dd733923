/*
 * Callback contract for grouping changes: each method receives the group, the id of the widget
 * that changed, and the new instrument, period or offer side.
 */
package com.dalralix.dds2.greed.gui.docking.group;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;

public interface IWidgetGroupingEventListener {

    void instrumentChanged(WidgetGroup group, int syncId, Instrument instrument);

    void periodChanged(WidgetGroup group, int syncId, JForexPeriod period);

    void sideChanged(WidgetGroup group, int syncId, OfferSide side);

}
