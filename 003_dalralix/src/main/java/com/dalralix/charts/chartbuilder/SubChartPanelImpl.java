/*
 * Exposes one sub-panel of a chart, identified by an integer id, through the indicator-panel
 * interface by forwarding each call to the shared chart wrapper along with that id. Most
 * operations first check that the id is still among the panels reported by the wrapper's
 * refresher, and throw IllegalStateException if it is not. A handle to a panel that has been
 * closed therefore fails early instead of reaching the wrapper. Mouse-listener calls and the
 * appearance lookup skip that check.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.IIndicatorPanel;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.OutputParameterInfo;

import java.awt.Color;
import java.util.List;

public class SubChartPanelImpl implements IIndicatorPanel {

    /**
     * Shared wrapper that holds the indicators, drawings and listeners; this class keeps no other
     * state.
     */
    private final IChartWrapper chartWrapper;
    /**
     * Key under which every delegated call addresses the panel; it is also compared against the
     * refresher's ids to decide whether the panel is still shown.
     */
    private final int subPanelId;

    public SubChartPanelImpl(IChartWrapper chartWrapper, int subPanelId) {
        this.chartWrapper = chartWrapper;
        this.subPanelId = subPanelId;
    }

    @Override
    public IChartPanel add(IIndicator indicator) {
        validateSubPanelIsActive();
        chartWrapper.addSubIndicator(Integer.valueOf(subPanelId), indicator);
        // Returns this panel so further add calls can be chained.
        return this;
    }

    @Override
    public IChartPanel add(IIndicator indicator, Object[] optParams) {
        validateSubPanelIsActive();
        // Unlike the one-argument form, this passes nulls for the colors, drawing styles, widths
        // and the last argument.
        chartWrapper.addSubIndicator(Integer.valueOf(subPanelId), indicator, optParams, null, null, null, null);
        return this;
    }

    @Override
    public IChartPanel add(IIndicator indicator, Object[] optParams, Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
        validateSubPanelIsActive();
        chartWrapper.addSubIndicator(Integer.valueOf(subPanelId), indicator, optParams, outputColors, outputDrawingStyles, outputWidths, null);
        return this;
    }

    @Override
    public List<IIndicator> getIndicators() {
        validateSubPanelIsActive();
        final List<IIndicator> indicators = chartWrapper.getIndicators(subPanelId);
        return indicators;
    }

    @Override
    public void add(IChartObject chartObject) {
        validateSubPanelIsActive();
        chartWrapper.addToSubChartById(subPanelId, chartObject);
    }

    @Override
    public IChartObject get(String chartObjectKey) {
        validateSubPanelIsActive();
        return chartWrapper.get(subPanelId, chartObjectKey);
    }

    @Override
    public List<IChartObject> getAll() {
        validateSubPanelIsActive();
        return chartWrapper.getAll(subPanelId);
    }

    @Override
    public double getMinPrice() {
        validateSubPanelIsActive();
        return chartWrapper.getMinPrice(subPanelId);
    }

    @Override
    public double getMaxPrice() {
        validateSubPanelIsActive();
        return chartWrapper.getMaxPrice(subPanelId);
    }

    @Override
    public void removeIndicator(IIndicator indicator) {
        validateSubPanelIsActive();
        chartWrapper.removeIndicator(subPanelId, indicator);
    }

    @Override
    public IChartObject remove(String chartObjectKey) {
        validateSubPanelIsActive();
        return chartWrapper.remove(subPanelId, chartObjectKey);
    }

    @Override
    public void remove(IChartObject chartObject) {
        validateSubPanelIsActive();
        // Removal goes through the object's key, so chartObject must not be null.
        chartWrapper.remove(subPanelId, chartObject.getKey());
    }

    @Override
    public void removeAll() {
        validateSubPanelIsActive();
        chartWrapper.removeAllDrawings(subPanelId);
    }

    @Override
    public boolean isActive() {
        // Linear scan over the refresher's panels, re-reading the count on every pass. With panels
        // whose ids are 0, 4 and 7, id 4 matches at index 1 and returns true, while id 5 runs past
        // all three and returns false.
        for (int i = 0; i < chartWrapper.guiRefresher.getPanelsCount(); i++) {
            if (subPanelId == chartWrapper.guiRefresher.getSubPanelIdByIndex(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guard run first by the indicator, drawing and price methods, before anything is sent to the
     * wrapper.
     */
    private void validateSubPanelIsActive() {
        if (!this.isActive()) {
            throw new IllegalStateException("Not allowed operation. Panel you are operating with is not visible on chart.");
        }
    }

    @Override
    public void addMouseListener(boolean asynchrone, IChartPanelMouseListener chartMouseListener) {
        // Registers the listener under this panel's id without the active check, so it can be
        // added to a panel that is no longer shown.
        chartWrapper.addMouseListener(subPanelId, chartMouseListener);
    }

    @Override
    public void removeMouseListener(IChartPanelMouseListener chartMouseListener) {
        chartWrapper.removeMouseListener(subPanelId, chartMouseListener);
    }

    @Deprecated
    @Override
    public List<IChartPanelMouseListener> getMouseListeners() {
        // Always throws, whatever the state of the panel.
        throw new IllegalStateException("IIndicatorPanel.getMouseListener is usable only in DelegatableChartWrapper instance within strategy");
    }

    @Override
    public List<IIndicatorAppearanceInfo> getIndicatorApperanceInfos() {
        // Reads appearance infos without the active check.
        return chartWrapper.getIndicatorChartApperances(subPanelId);
    }
}
