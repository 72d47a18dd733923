/*
 * Contract for a hub that spreads widget changes to registered listeners: fireGroupChanged gets
 * all three new values for one widget, each fireBy method sends one kind of change for a known
 * group, and dispose tears it down.
 */
package com.dalralix.dds2.greed.gui.docking.group;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;

public interface IWidgetGroupingEventManager {

    void addListener(IWidgetGroupingEventListener listener);

    void removeListener(IWidgetGroupingEventListener listener);

    void fireGroupChanged(int widgetId, Instrument instrument, JForexPeriod period, OfferSide side);

    void fireByInstrument(WidgetGroup group, int widgetId, Instrument instrument);

    void fireByPeriod(WidgetGroup group, int widgetId, JForexPeriod period);

    void fireBySide(WidgetGroup group, int widgetId, OfferSide side);

    void dispose();

}
