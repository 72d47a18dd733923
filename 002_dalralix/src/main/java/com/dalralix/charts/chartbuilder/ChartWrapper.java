/*
 * Exposes one chart controller through the IChart and IChartPanel calls without keeping any chart
 * state of its own. Every query reads the controller's chart state, drawings managers, mappers or
 * indicator groups at call time, so results follow later changes to the chart. Main panel drawings
 * go through the controller's drawings manager, sub window drawings through the manager for the
 * sub panel id, and sub window indicators through the sub indicator group for that id. Mouse
 * listeners go to the panel views held by the gui refresher, which is taken from the controller at
 * construction.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.drawings.IChartObjectFactory;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.ChartObject;
import com.dalralix.charts.drawings.ChartObjectFactory;
import com.dalralix.charts.drawings.DrawingsFactory;
import com.dalralix.charts.view.swing.AbstractChartPanelView;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart as strategies and indicators see it: its instrument and period, the drawings on its main
 * panel and its sub windows, the indicators in its sub windows and the mouse listeners of its panels.
 */
public class ChartWrapper implements IChart, IChartPanel {

    private final ChartController chartController;
    /**
     * Taken once in the constructor, so listener calls reach the views of the refresher the
     * controller had at that time.
     */
    final GuiRefresher guiRefresher;

    public ChartWrapper(ChartController chartController) {
        this.chartController = chartController;
        this.guiRefresher = chartController.getGuiRefresher();
    }

    public Instrument getInstrument() {
        // Only the chart state's first instrument, index 0, is reported.
        return chartController.getChartState().getInstrument(0);
    }

    public Period getSelectedPeriod() {
        return chartController.getChartState().getPeriod();
    }

    public OfferSide getSelectedOfferSide() {
        return chartController.getChartState().getOfferSide();
    }

    @Override
    public IFeedDescriptor getFeedDescriptor() {
        // A new descriptor is built on each call from the state's period data (data type, period,
        // price range, reversal amount, tick bar size), the chosen offer side and the chart bean's
        // filter. The renko session is not a constructor argument, so it is set afterwards.
        ChartState chartState = chartController.getChartState();
        JForexPeriod jForexPeriod = chartState.getJForexPeriod();
        FeedDescriptor feedDescriptor = new FeedDescriptor(jForexPeriod.getDataType(), getInstrument(), jForexPeriod.getPeriod(),
                chartState.getOfferSide(), jForexPeriod.getPriceRange(), jForexPeriod.getReversalAmount(),
                jForexPeriod.getTickBarSize(), chartController.getChartBean().getFilter());
        feedDescriptor.setRenkoSession(jForexPeriod.getRenkoSession());
        return feedDescriptor;
    }

    public IChartTheme getTheme() {
        return chartController.getChartState().getTheme();
    }

    // ---------------------------------------------------------------- main panel drawings

    public void add(IChartObject chartObject) {
        chartController.getDrawingsManager().addDrawing(chartObject);
    }

    public IChartObject get(String chartObjectKey) {
        // Linear scan of the main panel drawings in list order: the first drawing whose key equals
        // the given one wins, and null comes back when none matches.
        for (IChartObject chartObject : chartController.getDrawingsManager().getAllDrawings()) {
            if (chartObject.getKey().equals(chartObjectKey)) {
                return chartObject;
            }
        }
        return null;
    }

    public List<IChartObject> getAll() {
        return chartController.getDrawingsManager().getAllDrawings();
    }

    public IChartObject remove(String chartObjectKey) {
        // Looking the drawing up by key first lets the method return the removed drawing, or
        // return null without touching the manager when the key is unknown.
        IChartObject chartObject = get(chartObjectKey);
        if (chartObject != null) {
            chartController.getDrawingsManager().removeDrawing(chartObject);
        }
        return chartObject;
    }

    public void remove(IChartObject chartObject) {
        chartController.getDrawingsManager().removeDrawing(chartObject);
    }

    public List<IChartObject> remove(List<IChartObject> chartObjects) {
        List<IChartObject> removed = new ArrayList<IChartObject>();
        for (IChartObject chartObject : chartObjects) {
            // Only drawings the main panel currently holds are removed and reported, so the result
            // is the part of the argument that was actually on the chart; an empty argument gives
            // an empty list.
            if (chartController.getDrawingsManager().getAllDrawings().contains(chartObject)) {
                chartController.getDrawingsManager().removeDrawing(chartObject);
                removed.add(chartObject);
            }
        }
        return removed;
    }

    public void removeAll() {
        chartController.getDrawingsManager().removeAllDrawings(false);
    }

    /**
     * Draws an unlocked drawing of the type at one point, e.g. a horizontal line at a price.
     */
    public IChartObject drawUnlocked(String key, IChart.Type type, long time, double price) {
        // The factory may return null, and then nothing is added and null is returned to the
        // caller.
        IChartObject chartObject = DrawingsFactory.getInstance().createDrawing(key, type, time, price);
        if (chartObject != null) {
            chartObject.setLocked(false);
            add(chartObject);
        }
        return chartObject;
    }

    public IChartObjectFactory getChartObjectFactory() {
        // A new factory is made on every call.
        return new ChartObjectFactory();
    }

    public double getMinPrice() {
        // The mapper turns a pixel y back into a price, and y grows downward. The bottom edge (y
        // equal to the height) therefore gives the lowest shown price, and y 0 in getMaxPrice
        // gives the highest. For example, with a height of 400, vy(0, 400) is the price at the
        // bottom row.
        return chartController.getMainMapper().vy(0, chartController.getMainMapper().getHeight());
    }

    public double getMaxPrice() {
        return chartController.getMainMapper().vy(0, 0);
    }

    // ---------------------------------------------------------------- sub windows

    public void addToSubChartById(int subPanelId, IChartObject chartObject) {
        chartController.getSubDrawingsManager(subPanelId).addDrawing(chartObject);
    }

    public void addToSubChart(int subPanelId, int indicatorId, IChartObject chartObject) {
        // Only drawings of the ChartObject implementation are marked non-global before going to
        // the sub panel; other IChartObject implementations are added unchanged.
        if (chartObject instanceof ChartObject) {
            ((ChartObject) chartObject).setGlobal(false);
        }
        addToSubChartById(subPanelId, chartObject);
    }

    public IChartObject get(int subPanelId, String chartObjectKey) {
        // Uses the same first-match-by-key scan as the main panel lookup, over the drawings of the
        // given sub panel.
        for (IChartObject chartObject : getAll(subPanelId)) {
            if (chartObject.getKey().equals(chartObjectKey)) {
                return chartObject;
            }
        }
        return null;
    }

    public List<IChartObject> getAll(int subPanelId) {
        return chartController.getSubDrawingsManager(subPanelId).getAllDrawings();
    }

    public IChartObject remove(int subPanelId, String chartObjectKey) {
        IChartObject chartObject = get(subPanelId, chartObjectKey);
        if (chartObject != null) {
            chartController.getSubDrawingsManager(subPanelId).removeDrawing(chartObject);
        }
        return chartObject;
    }

    public void removeAllDrawings(int subPanelId) {
        chartController.getSubDrawingsManager(subPanelId).removeAllDrawings(false);
    }

    public double getMinPrice(int subPanelId) {
        SubIndicatorGroup group = chartController.getSubIndicatorGroup(subPanelId);
        // Returns NaN, not an exception, when no sub indicator group has this id. Otherwise it
        // applies the same bottom-edge-to-price mapping as the main panel, using the group's own
        // mapper.
        return group == null ? Double.NaN : chartController.getSubMapper(group).vy(0, chartController.getSubMapper(group).getHeight());
    }

    public double getMaxPrice(int subPanelId) {
        SubIndicatorGroup group = chartController.getSubIndicatorGroup(subPanelId);
        return group == null ? Double.NaN : chartController.getSubMapper(group).vy(0, 0);
    }

    public void addSubIndicator(int subPanelId, IIndicator indicator) {
        // Every optional setting is null, so the indicator keeps its own defaults.
        addSubIndicator(subPanelId, indicator, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Adds the indicator to the sub window with the settings given (null keeps the indicator's default).
     */
    public void addSubIndicator(int subPanelId, IIndicator indicator, Object[] optParams, Instrument instrument, Period period,
            OfferSide offerSide, OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors,
            OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths, Object unused) {
        // The wrapper carries the settings and the target sub panel id to the controller, which
        // places the indicator.
        IndicatorWrapper wrapper = new IndicatorWrapper(indicator, optParams, instrument, period, offerSide, offerSides, appliedPrices,
                outputColors, outputDrawingStyles, outputWidths);
        wrapper.setSubPanelId(subPanelId);
        try {
            chartController.addIndicator(wrapper);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The controller's reflective checked exceptions are rethrown unchecked, with the
            // cause kept.
            throw new IllegalStateException("Unable to add indicator: " + e.getMessage(), e);
        }
    }

    public List<IIndicator> getIndicators(int subPanelId) {
        List<IIndicator> indicators = new ArrayList<IIndicator>();
        // An unknown sub panel id gives an empty list rather than null.
        SubIndicatorGroup group = chartController.getSubIndicatorGroup(subPanelId);
        if (group != null) {
            for (IndicatorWrapper wrapper : group.getSubIndicators()) {
                indicators.add(wrapper.getIndicator());
            }
        }
        return indicators;
    }

    public void removeIndicator(int subPanelId, IIndicator indicator) {
        SubIndicatorGroup group = chartController.getSubIndicatorGroup(subPanelId);
        if (group != null) {
            for (IndicatorWrapper wrapper : group.getSubIndicators()) {
                // Matching is by identity, not equals, and every wrapper in the group holding that
                // same indicator instance is passed to the controller for removal.
                if (wrapper.getIndicator() == indicator) {
                    chartController.removeIndicator(wrapper);
                }
            }
        }
    }

    public List<IIndicatorAppearanceInfo> getIndicatorChartApperances(int subPanelId) {
        List<IIndicatorAppearanceInfo> infos = new ArrayList<IIndicatorAppearanceInfo>();
        SubIndicatorGroup group = chartController.getSubIndicatorGroup(subPanelId);
        if (group != null) {
            for (IndicatorWrapper wrapper : group.getSubIndicators()) {
                // The wrappers themselves are handed out as the appearance info, in the group's
                // order.
                infos.add(wrapper);
            }
        }
        return infos;
    }

    public void addMouseListener(int subPanelId, IChartPanelMouseListener listener) {
        // If no view is registered for the sub panel id, adding and removing a listener do
        // nothing.
        AbstractChartPanelView view = guiRefresher.getSubChartPanelView(subPanelId);
        if (view != null) {
            view.addChartPanelMouseListener(listener);
        }
    }

    public void removeMouseListener(int subPanelId, IChartPanelMouseListener listener) {
        AbstractChartPanelView view = guiRefresher.getSubChartPanelView(subPanelId);
        if (view != null) {
            view.removeChartPanelMouseListener(listener);
        }
    }

    public void addMouseListener(boolean asynchrone, IChartPanelMouseListener listener) {
        // Registers on the main chart view, so the refresher must already hold a main view when
        // this is called.
        guiRefresher.getMainChartPanelView().addChartPanelMouseListener(listener);
    }

    public void removeMouseListener(IChartPanelMouseListener listener) {
        guiRefresher.getMainChartPanelView().removeChartPanelMouseListener(listener);
    }

    public List<IChartPanelMouseListener> getMouseListeners() {
        // Returns a copy, so callers may change the list without changing the view's listeners.
        return new ArrayList<IChartPanelMouseListener>(guiRefresher.getMainChartPanelView().getChartPanelMouseListeners());
    }

    /**
     * Whether the chart is still open.
     */
    public boolean isActive() {
        // The chart counts as active until its controller is disposed.
        return !chartController.isDisposed();
    }
}
