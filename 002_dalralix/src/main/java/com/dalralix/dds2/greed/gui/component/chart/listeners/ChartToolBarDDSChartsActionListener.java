/*
 * Listens to one chart's change events and refreshes that chart's ChartToolBar from a chart bean.
 * The bean comes from the charts controller, looked up in GreedContext, which synchronizes it for
 * this chart id. Period, side and main-instrument changes all take this same path, and the toolbar
 * update always runs on the Swing event thread.
 */
package com.dalralix.dds2.greed.gui.component.chart.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.chart.toolbar.ChartToolBar;

import javax.swing.SwingUtilities;

/**
 * Keeps a chart's toolbar showing the chart's instrument, period and side when they change (from
 * a strategy, the workspace tree or a linked chart).
 */
public class ChartToolBarDDSChartsActionListener extends DDSChartsActionAdapter {

    private final int chartId;
    private final ChartToolBar chartToolBar;

    public ChartToolBarDDSChartsActionListener(int chartId, ChartToolBar chartToolBar) {
        this.chartId = chartId;
        this.chartToolBar = chartToolBar;
    }

    private void chartChanged() {
        Runnable update = () -> {
            // The controller is looked up on each event. If it is missing or returns no bean, the
            // toolbar keeps what it shows.
            DDSChartsController chartsController = (DDSChartsController) GreedContext.get("chartsController");
            ChartBean chartBean = chartsController == null ? null : chartsController.synchronizeAndGetChartBean(chartId);
            if (chartBean != null) {
                chartToolBar.applyChartBean(chartBean);
            }
        };
        // On the event thread the toolbar is updated before the event call returns; from any other
        // thread the update is queued.
        if (SwingUtilities.isEventDispatchThread()) {
            update.run();
        } else {
            SwingUtilities.invokeLater(update);
        }
    }

    @Override
    public void jForexPeriodChanged(JForexPeriod jForexPeriod) {
        chartChanged();
    }

    @Override
    public void offerSideChanged(OfferSide newOfferSide) {
        chartChanged();
    }

    @Override
    public void instrumentChanged(int idx, Instrument instrument) {
        // The toolbar shows only instrument index 0, so changes to other instrument slots are
        // ignored.
        if (idx == 0) {
            chartChanged();
        }
    }
}
