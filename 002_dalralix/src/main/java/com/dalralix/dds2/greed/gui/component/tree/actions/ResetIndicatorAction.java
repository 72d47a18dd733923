/*
 * Resets indicators in the workspace tree to their default settings and redraws them on their
 * chart. A list parameter is handled by calling this method again for each element. Tester
 * wrappers only have their instrument, period, offer side, showing periods and new-candle-only
 * flag cleared. Any other wrapper takes the settings of a freshly built wrapper of the same name,
 * so the existing wrapper instance is kept. Custom periods, unstable-period base periods and
 * default levels are then restored before the chart refreshes the indicator.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterIndicatorWrapper;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;

import java.util.List;

class ResetIndicatorAction extends TreeAction {

    protected ResetIndicatorAction() {
    }

    @Override
    protected Object executeInternal(Object param) {

        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }

            return null;
        }

        // A non-list parameter must be an indicator node whose parent is a chart node, or the
        // casts throw ClassCastException.
        IndicatorTreeNode indicatorTreeNode = (IndicatorTreeNode) param;
        ChartTreeNode chartTreeNode = (ChartTreeNode) indicatorTreeNode.getParent();

        IndicatorWrapper indicatorWrapper = indicatorTreeNode.getIndicator();
        if (indicatorWrapper instanceof TesterIndicatorWrapper) {
            indicatorWrapper.setRecalculateOnNewCandleOnly(false);
            indicatorWrapper.setInstrument(null);
            indicatorWrapper.setPeriod(null);
            indicatorWrapper.setOfferSide(null);
            indicatorWrapper.setShowingPeriods(null);
        } else {
            IndicatorWrapper newIndicatorWrapper = new IndicatorWrapper(indicatorWrapper.getName(), chartTreeNode.getChartId());
            // The copy runs from the new default wrapper into the existing one, so the settings
            // are reset in place.
            indicatorWrapper.copySettingsFrom(newIndicatorWrapper);
        }

        // restore the indicator's custom period, if it has one
        Period period = IndicatorsProvider.getIndicatorCustomPeriod(indicatorWrapper.getName());
        if (period != null) {
            indicatorWrapper.setPeriod(period);
        }

        // Indicators with an unstable period get their base period from the chart's data type and
        // period; this step is skipped when the chart bean cannot be obtained.
        if (indicatorWrapper.getIndicator().getIndicatorInfo().isUnstablePeriod()) {
            int chartId = chartTreeNode.getChartId();
            ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartId);
            if (chartBean != null) {
                indicatorWrapper.setDefaultBasePeriodFor(chartBean.getDataType(), chartBean.getPeriod());
            }
        }

        if (indicatorWrapper.isLevelsEnabled()) {
            indicatorWrapper.setLevelInfoList(null); // to update default levels
        }

        ddsChartsController.refreshIndicator(chartTreeNode.getChartId(), indicatorTreeNode.getSubPanelId(), indicatorWrapper);

        return null;
    }
}
