/*
 * Declares empty hooks for events on a chart, so a listener overrides only the events it handles;
 * DDSChartsControllerImpl calls indicatorCreated and indicatorChanged on the listeners of a chart.
 * The static half converts between persisted and live forms. A last used chart bean becomes a new
 * chart bean with a fresh id, and a chart bean becomes last used settings. A stored indicator bean
 * becomes a working IndicatorWrapper found by name, and a wrapper becomes either a full indicator
 * bean for saving with its chart or lighter last used settings stamped with the current time.
 */
package com.dalralix.charts.main;

import com.dalralix.api.DataType;
import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.IndicatorBean;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;

import java.lang.reflect.Array;
import java.security.InvalidParameterException;
import java.util.List;

/**
 * Listener of what happens on a chart (indicators, drawings, instruments, period, presentation,
 * theme, layers); every method does nothing, so listeners override only what they follow. Also
 * converts between chart beans and the settings of the last used chart, and between indicators on a
 * chart and their stored settings.
 */
public abstract class DDSChartsActionAdapter {

    /**
     * Receives the id of the chart. DDSChartsControllerImpl calls it only for indicators added
     * manually, and only after adding them succeeded.
     */
    public void indicatorCreated(IndicatorWrapper indicatorWrapper, int chartId) {
    }

    public void indicatorAdded(IndicatorWrapper indicatorWrapper, int subChartId) {
    }

    /**
     * DDSChartsControllerImpl.refreshIndicator passes -1 as subChartId when it has no sub panel
     * id.
     */
    public void indicatorChanged(IndicatorWrapper indicatorWrapper, int subChartId) {
    }

    public void indicatorRemoved(IndicatorWrapper indicatorWrapper) {
    }

    public void indicatorsRemoved(List<IndicatorWrapper> indicatorWrappers) {
    }

    public void indicatorArranged(IndicatorWrapper indicatorWrapper) {
    }

    public void chartObjectCreatedForNewDrawing(IChartObject chartObject) {
    }

    public void drawingAdded(IChartObject drawing, boolean manualy) {
    }

    /**
     * The same event as the overload above, with the id of an indicator as well.
     */
    public void drawingAdded(int indicatorId, IChartObject drawing, boolean manualy) {
    }

    public void drawingChanged(IChartObject drawing, boolean manualy) {
    }

    public void drawingRemoved(IChartObject drawing) {
    }

    /**
     * The same event as drawingRemoved above, with the id of an indicator as well.
     */
    public void drawingRemoved(int indicatorId, IChartObject chartObject) {
    }

    public void drawingsRemoved(List<IChartObject> drawings) {
    }

    public void indicatorPanelDrawingChanged(int indicatorId, IChartObject changedDrawing, boolean manualy) {
    }

    public void drawingArranged(IChartObject drawing) {
    }

    public void instrumentAdded(int idx, Instrument newInstrument, DataPresentationType presentationType) {
    }

    public void instrumentRemoved(int idx, int newCount) {
    }

    public void instrumentPresentationTypeChanged(int idx, DataPresentationType newType) {
    }

    public void instrumentVisibilityChanged(int idx, boolean visible) {
    }

    public void periodChanged(Period newPeriod) {
    }

    public void instrumentChanged(int idx, Instrument instrument) {
    }

    public void dataTypeChanged(DataType dataType) {
    }

    public void priceRangeChanged(PriceRange priceRange) {
    }

    public void jForexPeriodChanged(JForexPeriod jForexPeriod) {
    }

    public void offerSideChanged(OfferSide newOfferSide) {
    }

    public void candleTypeChanged(DataPresentationType selectedCandleType) {
    }

    public void tickTypeChanged(DataPresentationType selectedTickType) {
    }

    public void priceRangesPresentationTypeChanged(DataPresentationType priceRangesPresentationType) {
    }

    public void pointAndFigurePresentationTypeChanged(DataPresentationType pointAndFigurePresentationType) {
    }

    public void tickBarPresentationTypeChanged(DataPresentationType tickBarPresentationType) {
    }

    public void renkoPresentationTypeChanged(DataPresentationType renkoPresentationType) {
    }

    public void nLineBreakPresentationTypeChanged(DataPresentationType lineBreakPresentationType) {
    }

    public void kagiPresentationTypeChanged(DataPresentationType kagiPresentationType) {
    }

    public void themeChanged(IChartTheme newTheme, IChartTheme oldTheme) {
    }

    public void layerVisibilityChanged(ChartLayer layer, boolean visible) {
    }

    /**
     * A new chart of the instrument with the settings of the last used chart.
     */
    public static ChartBean convertToChartBean(LastUsedChartBean lastUsedChartBean, Instrument instrument) {
        // Each call takes a new id from IdManager, so converting the same last used bean twice
        // yields two distinct charts. The instrument comes from the argument; period and offer
        // side come from the last used bean.
        ChartBean chartBean = new ChartBean(IdManager.getInstance().getNextChartId(), instrument, lastUsedChartBean.getJForexPeriod(),
                lastUsedChartBean.getOfferSide());
        chartBean.setTimePeriodPresentationType(lastUsedChartBean.getTimePeriodPresentationType());
        chartBean.setTicksPresentationType(lastUsedChartBean.getTicksPresentationType());
        chartBean.setPriceRangePresentationType(lastUsedChartBean.getPriceRangePresentationType());
        chartBean.setPointAndFigurePresentationType(lastUsedChartBean.getPointAndFigurePresentationType());
        chartBean.setTickBarPresentationType(lastUsedChartBean.getTickBarPresentationType());
        chartBean.setRenkoPresentationType(lastUsedChartBean.getRenkoPresentationType());
        chartBean.setNLineBreakPresentationType(lastUsedChartBean.getNLineBreakPresentationType());
        chartBean.setKagiPresentationType(lastUsedChartBean.getKagiPresentationType());
        // Stored visibilities are merged into the new bean's map with putAll, so a layer missing
        // from the stored map keeps the bean's own value. A null map is skipped.
        if (lastUsedChartBean.getLayersVisibility() != null) {
            chartBean.getChartLayersVisibility().putAll(lastUsedChartBean.getLayersVisibility());
        }
        return chartBean;
    }

    /**
     * The settings of the chart to start the next new chart from.
     */
    public static LastUsedChartBean convertToLastUsedChartBean(ChartBean chartBean) {
        // Only the theme's name is kept, and it is null when the chart has no theme. The layer
        // visibility map is passed on as the chart bean returns it.
        return new LastUsedChartBean(chartBean.getJForexPeriod(), chartBean.getOfferSide(), chartBean.getTimePeriodPresentationType(),
                chartBean.getTicksPresentationType(), chartBean.getPriceRangePresentationType(),
                chartBean.getPointAndFigurePresentationType(), chartBean.getTickBarPresentationType(), chartBean.getRenkoPresentationType(),
                chartBean.getNLineBreakPresentationType(), chartBean.getKagiPresentationType(),
                chartBean.getTheme() == null ? null : chartBean.getTheme().getName(), chartBean.getChartLayersVisibility());
    }

    /**
     * A new instance of the stored indicator, with a new context, for the chart's panel.
     *
     * @throws InvalidParameterException when no indicator of the stored name is registered
     */
    public static IndicatorWrapper convertToIndicatorWraper(IndicatorBean indicatorBean, int chartPanelId) {
        return convertToIndicatorWraper(indicatorBean, null, chartPanelId);
    }

    /**
     * A new instance of the stored indicator with the settings of the bean; a null context gives a new one.
     *
     * @throws InvalidParameterException when no indicator of the stored name is registered
     */
    public static IndicatorWrapper convertToIndicatorWraper(IndicatorBean indicatorBean, IndicatorContext indicatorContext, int chartPanelId) {
        // The indicator is looked up by its stored name.
        IndicatorHolder holder = IndicatorsProvider.getInstance().getIndicatorHolder(indicatorBean.getName(), null, null, indicatorContext);
        if (holder == null) {
            // Failing here means a caller never receives a wrapper with no indicator behind it.
            throw new InvalidParameterException("Indicator not registered: " + indicatorBean.getName());
        }
        IndicatorWrapper indicatorWrapper = new IndicatorWrapper(holder, chartPanelId);
        // The stored id is kept, so the parent indicator ids copied below can still name this
        // indicator.
        indicatorWrapper.setId(indicatorBean.getId());
        // Each copy writes into the array the wrapper's getter returns, up to the shorter of the
        // two lengths. If the bean stores 3 output colours and the wrapper has 2 outputs, the
        // first 2 are copied and the third is dropped. If the bean stores fewer, the wrapper's
        // remaining entries keep their values.
        copy(indicatorBean.getSidesForTicks(), indicatorWrapper.getOfferSidesForTicks());
        copy(indicatorBean.getAppliedPricesForCandles(), indicatorWrapper.getAppliedPricesForCandles());
        copy(indicatorBean.getOptParams(), indicatorWrapper.getOptParams());
        copy(indicatorBean.getOutputColors(), indicatorWrapper.getOutputColors());
        copy(indicatorBean.getDrawingStyles(), indicatorWrapper.getOutputDrawingStyles());
        copy(indicatorBean.getLineWidths(), indicatorWrapper.getOutputWidths());
        copy(indicatorBean.getShowOutputs(), indicatorWrapper.getShowOutputs());
        copy(indicatorBean.getOutputShifts(), indicatorWrapper.getOutputShifts());
        copy(indicatorBean.getParentIndicatorIds(), indicatorWrapper.getParentIndicatorIds());
        copy(indicatorBean.getParentIndicatorOutputIndexes(), indicatorWrapper.getParentIndicatorOutputIndexes());
        indicatorWrapper.setInstrument(indicatorBean.getInstrument());
        indicatorWrapper.setPeriod(indicatorBean.getPeriod());
        indicatorWrapper.setOfferSide(indicatorBean.getOfferSide());
        indicatorWrapper.setSubPanelId(indicatorBean.getSubPanelId());
        indicatorWrapper.setDisplayOrder(indicatorBean.getDisplayOrder());
        indicatorWrapper.setLevelInfoList(indicatorBean.getLevelInfoList());
        // A null list leaves the wrapper's own chart objects in place.
        if (indicatorBean.getChartObjects() != null) {
            indicatorWrapper.setChartObjects(indicatorBean.getChartObjects());
        }
        indicatorWrapper.setRecalculateOnNewCandleOnly(indicatorBean.isRecalculateOnNewCandleOnly());
        // Called last, after every stored value has been set on the wrapper.
        indicatorWrapper.synchronizeIndicatorEditableParameters();
        return indicatorWrapper;
    }

    private static void copy(Object from, Object to) {
        if (from != null && to != null) {
            // A null on either side copies nothing. Otherwise both must be arrays of compatible
            // component types, or Array.getLength throws IllegalArgumentException and
            // System.arraycopy throws ArrayStoreException.
            System.arraycopy(from, 0, to, 0, Math.min(Array.getLength(from), Array.getLength(to)));
        }
    }

    private static boolean[] getShowValuesOnChart(IndicatorWrapper indicatorWrapper) {
        // There is one flag per output, sized from the show-outputs array, so an indicator with 3
        // outputs yields 3 flags.
        boolean[] showValuesOnChart = new boolean[indicatorWrapper.getShowOutputs().length];
        for (int i = 0; i < showValuesOnChart.length; i++) {
            showValuesOnChart[i] = indicatorWrapper.showValueOnChart(i);
        }
        return showValuesOnChart;
    }

    /**
     * The settings of the indicator on its chart, to be saved with the chart.
     */
    public static IndicatorBean convertToIndicatorBean(IndicatorWrapper indicatorWrapper) {
        // Unlike the last used bean, this one carries the parent indicator links, sub panel id,
        // display order and chart objects. convertToIndicatorWraper reads all of these back.
        return new IndicatorBean(indicatorWrapper.getId(), indicatorWrapper.getName(), indicatorWrapper.getOfferSidesForTicks(),
                indicatorWrapper.getAppliedPricesForCandles(), indicatorWrapper.getParentIndicatorIds(),
                indicatorWrapper.getParentIndicatorOutputIndexes(), indicatorWrapper.getOptParams(), indicatorWrapper.getOutputColors(), null,
                getShowValuesOnChart(indicatorWrapper), null, indicatorWrapper.getShowOutputs(), null,
                indicatorWrapper.getOutputDrawingStyles(), indicatorWrapper.getOutputWidths(),
                indicatorWrapper.getOutputShifts(), indicatorWrapper.getSubPanelId(), indicatorWrapper.getDisplayOrder(),
                indicatorWrapper.getChartObjects(), indicatorWrapper.getLevelInfoList(), indicatorWrapper.getInstrument(),
                indicatorWrapper.getPeriod(), indicatorWrapper.getOfferSide(), null, indicatorWrapper.isRecalculateOnNewCandleOnly(), null,
                indicatorWrapper.isHidden(), indicatorWrapper.getBasePeriod());
    }

    /**
     * The settings of the indicator to start its next use from, stamped with the current time.
     */
    public static LastUsedIndicatorBean convertToLastUsedIndicatorBean(IndicatorWrapper indicatorWrapper) {
        // Leaves out the parent indicator links, sub panel id, display order and chart objects
        // that convertToIndicatorBean keeps. It adds the time of the call from
        // System.currentTimeMillis.
        return new LastUsedIndicatorBean(indicatorWrapper.getId(), indicatorWrapper.getName(), indicatorWrapper.getOfferSidesForTicks(),
                indicatorWrapper.getAppliedPricesForCandles(), indicatorWrapper.getOptParams(), indicatorWrapper.getOutputColors(), null,
                getShowValuesOnChart(indicatorWrapper), null, indicatorWrapper.getShowOutputs(), null,
                indicatorWrapper.getOutputDrawingStyles(), indicatorWrapper.getOutputWidths(),
                indicatorWrapper.getOutputShifts(), System.currentTimeMillis(), null, indicatorWrapper.getLevelInfoList(),
                indicatorWrapper.getInstrument(), indicatorWrapper.getPeriod(), indicatorWrapper.getOfferSide(), null,
                indicatorWrapper.isRecalculateOnNewCandleOnly(), null, indicatorWrapper.isHidden(), indicatorWrapper.getBasePeriod());
    }
}
