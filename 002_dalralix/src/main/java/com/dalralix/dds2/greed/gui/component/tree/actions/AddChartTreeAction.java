/*
 * Opens a chart for an instrument or feed descriptor picked in a tree and remembers its settings
 * as the last used chart. executeInternal first subscribes the instrument, then builds a ChartBean
 * through one of two createChartBean overloads and hands it to addChart. It then saves a
 * LastUsedChartBean made from it and returns the new chart's id. Subclasses can replace the
 * subscribe, createChartBean and addChart steps. clientSettingsStorage and
 * chartTabsAndFramesController are inherited.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

import java.util.List;

/**
 * Adds a chart for the selected instrument or feed.
 */
class AddChartTreeAction extends TreeAction {

    protected final IWorkspaceHelper workspaceHelper;

    AddChartTreeAction(IWorkspaceHelper workspaceHelper) {
        this.workspaceHelper = workspaceHelper;
    }

    /**
     * @param param array whose second element is an Instrument or IFeedDescriptor; for a feed descriptor
     *              the third element may be a Boolean telling whether to use the period time zone.
     * @return id of the created chart
     */
    @Override
    protected Object executeInternal(Object param) {
        Object[] params = (Object[])param;

        // Subscription comes first, so the instrument's data is requested before the chart is
        // built and added.
        subscribe(params);

        ChartBean chartBean;
        if(params[1] instanceof Instrument) {
            Instrument selectedInstrument = Instrument.class.cast(params[1]);
            chartBean = createChartBean(selectedInstrument);
        } else if(params[1] instanceof IFeedDescriptor) {
            IFeedDescriptor feedDescriptor = IFeedDescriptor.class.cast(params[1]);
            boolean usePeriodTimeZone = false;
            // The flag is read only when a third element exists and is a Boolean; otherwise it
            // stays false. In the template subclass params[2] holds a ChartBean, so there the flag
            // is always false.
            if(params.length > 2 && params[2] instanceof Boolean) {
                usePeriodTimeZone = (Boolean)params[2];
            }
            chartBean = createChartBean(feedDescriptor, usePeriodTimeZone);
        } else {
            throw new IllegalArgumentException(param.toString());
        }

        addChart(chartBean);

        // Saving after addChart means the next chart created without a template starts from these
        // settings.
        LastUsedChartBean lastUsedChartBean = DDSChartsActionAdapter.convertToLastUsedChartBean(chartBean);
        clientSettingsStorage.saveLastUsedChartBean(lastUsedChartBean);

        // For the template subclass this is the id assigned in its own createChartBean.
        return chartBean.getId();
    }

    protected void subscribe(Object[] params) {
        Instrument selectedInstrument = null;
        if (params[1] instanceof Instrument) {
            selectedInstrument = Instrument.class.cast(params[1]);
        } else if(params[1] instanceof IFeedDescriptor) {
            IFeedDescriptor feedDescriptor = IFeedDescriptor.class.cast(params[1]);
            // For a feed, the descriptor's instrument is the one subscribed and selected.
            selectedInstrument = feedDescriptor.getInstrument();
        }
        InstrumentSubscriptionUtils.subscribeAndSelect(selectedInstrument);
    }

    protected ChartBean createChartBean(Instrument instrument) {
        LastUsedChartBean lastUsedChartBean = clientSettingsStorage.getLastUsedChartBean();
        // When a last-used chart exists, its settings are reused for the new instrument. Otherwise
        // the chart opens with the first stored period on the BID side.
        if(lastUsedChartBean != null) {
            return DDSChartsActionAdapter.convertToChartBean(lastUsedChartBean, instrument);
        } else {
            List<JForexPeriod> periods = clientSettingsStorage.restoreChartPeriods();
            // This relies on restoreChartPeriods returning at least one period; an empty list
            // makes get(0) throw IndexOutOfBoundsException.
            JForexPeriod period = periods.get(0);
            return new ChartBean(IdManager.getInstance().getNextChartId(), instrument, period, OfferSide.BID);
        }
    }

    protected ChartBean createChartBean(IFeedDescriptor feedDescriptor, boolean usePeriodTimeZone) {
        LastUsedChartBean lastUsedChartBean = clientSettingsStorage.getLastUsedChartBean();
        if(lastUsedChartBean != null) {
            ChartBean chartBean = DDSChartsActionAdapter.convertToChartBean(lastUsedChartBean, feedDescriptor.getInstrument());
            // Period, offer side and time-zone flag are taken from the descriptor, so only the
            // remaining settings come from the last-used chart.
            chartBean.setJForexPeriod(JForexPeriod.createJForexPeriod(feedDescriptor));
            chartBean.setOfferSide(feedDescriptor.getOfferSide());
            chartBean.setUsePeriodTimeZone(usePeriodTimeZone);
            return chartBean;
        } else {
            return new ChartBean(IdManager.getInstance().getNextChartId(), feedDescriptor.getInstrument(), JForexPeriod.createJForexPeriod(feedDescriptor), feedDescriptor.getOfferSide(), usePeriodTimeZone);
        }
    }

    protected void addChart(ChartBean chartBean) {
        // The template subclass overrides this to pass a target chart id instead.
        chartTabsAndFramesController.addChart(chartBean, false);
    }

}
