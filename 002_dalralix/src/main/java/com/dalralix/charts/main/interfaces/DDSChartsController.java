/*
 * Declares one controller for many charts, each known by an int id. createNewChartOrGetById yields
 * a chart's panel from a ChartBean. Nearly every other method takes that id to load data, read
 * state, manage instruments, layers, indicators, sub-panels and drawings, build popup menus or
 * attach listeners. The filter, chart settings storage, tabs and frames controller and preferences
 * are reached without an id, so they are not tied to any one chart.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.Filter;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.system.IPreferences;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.listener.ChartModeChangeListener;
import com.dalralix.charts.listener.DisableEnableListener;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IChartSettingsStorage;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Component;
import java.awt.Point;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.swing.JPopupMenu;

/**
 * The charts of the platform, by chart id: creating and removing them and every operation the
 * platform's widgets, menus, tree and strategies do on them.
 */
public interface DDSChartsController {

    /**
     * The chart of the bean's id, built from the bean the first time.
     */
    ApiReferencedJPanel createNewChartOrGetById(ChartBean chartBean, IChartWorkspaceHelper workspaceHelper);

    void removeChart(int chartId);

    /**
     * The ids returned here are the values the chartId parameters of this interface expect.
     */
    Set<Integer> getChartControllerIdies();

    void startLoadingData(int chartId, boolean autoShiftActive, int chartShiftInPx);

    ChartBean synchronizeAndGetChartBean(int chartId);

    ChartState getChartState(int chartId);

    /**
     * getIChartBy reads one chart by its id, while getICharts returns all of them as a Collection
     * that carries no ids.
     */
    IChart getIChartBy(int chartId);

    Collection<IChart> getICharts();

    void refreshContent(int chartId);

    void addChartsActionListener(int chartId, DDSChartsActionAdapter listener);

    void addEnableDisableListener(int chartId, DisableEnableListener listener);

    void addChartModeChangeListener(int chartId, ChartModeChangeListener listener);

    void addProgressListener(int chartId, ProgressListener progressListener);

    /**
     * The int idx of the instrument methods below is a position, as in the array from
     * getInstruments, whose length getInstrumentsCount gives.
     */
    Instrument[] getInstruments(int chartId);

    int getInstrumentsCount(int chartId);

    void addInstrument(int chartId, Instrument instrument, com.dalralix.api.DataType.DataPresentationType presentationType);

    void removeInstrument(int chartId, int idx);

    void setInstrument(int chartId, int idx, Instrument instrument);

    boolean isInstrumentHidden(int chartId, int idx);

    void setInstrumentHidden(int chartId, int idx, boolean hidden);

    void setInstrumentPresentationType(int chartId, int idx, com.dalralix.api.DataType.DataPresentationType presentationType);

    JPopupMenu createPopupMenuForInstrument(int chartId, int idx);

    boolean isLayerVisible(int chartId, ChartLayer layer);

    void switchLayerVisibility(int chartId, ChartLayer layer, boolean visible);

    IChartTheme getTheme(int chartId);

    void setVerticalChartMovementEnabled(int chartId, boolean enabled);

    Filter getFilter();

    IChartSettingsStorage getChartSettingsStorage();

    IClientChartTabsAndFramesController getTabsAndFramesController();

    IPreferences getPreferences();

    void setPreferences(IPreferences preferences);

    /**
     * Takes a point in screen coordinates and answers a sub-panel id, the kind of value that
     * addIndicator, refreshIndicator, editIndicator and moveSubPanel take.
     */
    int getSubPanelAt(int chartId, Point screenPoint);

    void addIndicator(int chartId, IndicatorWrapper indicatorWrapper, boolean manually);

    /**
     * Unlike the overload above, this one names the target sub-panel; subPanelId is a boxed
     * Integer here but a plain int in editIndicator.
     */
    void addIndicator(int chartId, Integer subPanelId, IndicatorWrapper indicatorWrapper, boolean manually);

    /**
     * Takes a whole list where addIndicator takes one wrapper, with the same manually flag applied
     * to the list.
     */
    void addIndicators(int chartId, List<IndicatorWrapper> indicatorWrappers, boolean manually);

    List<IndicatorWrapper> getIndicators(int chartId);

    void deleteIndicators(int chartId, List<IndicatorWrapper> indicatorWrappers);

    void refreshIndicator(int chartId, Integer subPanelId, IndicatorWrapper indicatorWrapper);

    void selectIndicator(int chartId, IndicatorWrapper indicatorWrapper);

    void sortIndicatorsByDisplayOrder(int chartId);

    /**
     * The flag before chooses whether the source sub-panel goes ahead of the target sub-panel or
     * after it.
     */
    void moveSubPanel(int chartId, int sourcePanelId, int targetPanelId, boolean before);

    void addDrawings(int chartId, List<IChartObject> chartObjects, boolean manually);

    List<IChartObject> getAllDrawings(int chartId);

    void removeAllDrawings(int chartId, boolean manually);

    void navigateToDrawing(int chartId, IChartObject chartObject);

    /**
     * Unlike the instrument menu, the drawing menu also learns the component it is built for and
     * whether it was asked for from the chart itself.
     */
    JPopupMenu createPopupMenuForDrawing(int chartId, IChartObject chartObject, Component component, boolean onChart);

    void setNewDrawingDisplayOrder(int chartId, IChartObject chartObject);

    void sortDrawingsByDisplayOrder(int chartId);

    void deleteDrawings(int chartId, List<IChartObject> chartObjects);

    void showAddIndicatorDialog(int chartId);

    void editIndicator(int chartId, int subPanelId, IndicatorWrapper indicatorWrapper);
}
