/*
 * Fans grouping changes out to listeners in registration order. fireGroupChanged looks up the
 * dockable for a widget id through the frames controller and reads the group of its widget. It
 * then calls the fire method for each kind the group syncs, but only when the new value is
 * non-null. Three busy flags are set while a fire method runs; they stop fireGroupChanged from
 * starting the same kind again, so a listener that answers a change by reporting its own change
 * does not loop.
 */
package com.dalralix.dds2.greed.gui.docking.group;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WidgetGroupingEventManager implements IWidgetGroupingEventManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetGroupingEventManager.class);

    private List<IWidgetGroupingEventListener> listeners = new ArrayList<>();

    /**
     * True only while the matching fire method loops over listeners. Only fireGroupChanged checks
     * these flags; direct calls to the fire methods still go through.
     */
    private boolean onFireInstrument = false;
    private boolean onFirePeriod = false;
    private boolean onFireSide = false;

    @Override
    public void addListener(IWidgetGroupingEventListener listener) {
        // Removing first keeps each listener registered at most once and moves a re-added listener
        // to the end of the notification order.
        listeners.remove(listener);
        listeners.add(listener);
    }

    @Override
    public void removeListener(IWidgetGroupingEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void fireGroupChanged(int widgetId, Instrument instrument, JForexPeriod period, OfferSide side) {
        ClientDockable dockable = GreedContext.getFramesController().getDockableById(widgetId);
        if (dockable == null) {
            return;
        }
        AbstractWidget content = dockable.getContent();

        // Widgets that are not groupable or have no group take no part in syncing, so nothing is
        // fired.
        if (!content.isGroupable() || content.getGroup() == null) {
            return;
        }

        WidgetGroup widgetGroup = content.getGroup();
        // Example: a GROUP_1 widget reporting a new instrument and a new period fires only the
        // instrument change, because GROUP_1 syncs by instrument alone. A null period is skipped
        // even for GROUP_4.
        if (widgetGroup.byInstrument() && instrument != null && !onFireInstrument) {
            fireByInstrument(widgetGroup, widgetId, instrument);
        }
        if (widgetGroup.byPeriod() && period != null && !onFirePeriod) {
            fireByPeriod(widgetGroup, widgetId, period);
        }
        if (widgetGroup.bySide() && side != null && !onFireSide) {
            fireBySide(widgetGroup, widgetId, side);
        }
    }

    @Override
    public void fireByInstrument(WidgetGroup group, int widgetId, Instrument instrument) {
        onFireInstrument = true;
        for (IWidgetGroupingEventListener listener : listeners) {
            // Each listener is guarded separately, so a failing listener is logged and the rest
            // still run. The busy flag is cleared afterwards in every case.
            try {
                listener.instrumentChanged(group, widgetId, instrument);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
        onFireInstrument = false;
    }

    @Override
    public void fireByPeriod(WidgetGroup group, int widgetId, JForexPeriod period) {
        onFirePeriod = true;
        for (IWidgetGroupingEventListener listener : listeners) {
            try {
                listener.periodChanged(group, widgetId, period);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
        onFirePeriod = false;
    }

    @Override
    public void fireBySide(WidgetGroup group, int widgetId, OfferSide side) {
        onFireSide = true;
        for (IWidgetGroupingEventListener listener : listeners) {
            try {
                listener.sideChanged(group, widgetId, side);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
        onFireSide = false;
    }

    @Override
    public void dispose() {
        // Also clears the busy flags, so later use of the manager starts unblocked.
        listeners.clear();
        onFireInstrument = false;
        onFirePeriod = false;
        onFireSide = false;
    }

}
