/*
 * Turns a saved ChartBean into a ready ChartController in two stages. createChartState copies the
 * bean's instruments, presentation types, layer visibility and flags into a ChartState, filling
 * defaults for a missing theme and offer side. createProviders then reads that state through
 * createDataDescriptor to make eight providers, one per data type, all sharing the bean's end
 * time, the default size, the feed data provider and the cache change tracker. The state must be
 * built first because every descriptor takes its instrument, period and offer side from it.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.charts.data.AllDataSequenceProviders;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.CombinedKagiSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedLineBreakSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedPointAndFigureSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRangeBarSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRenkoSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedTickBarSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.ChartThemeManager;

import java.util.Map;

/**
 * Builds a chart from its bean: the chart state, the data providers of every data type (only the one
 * of the chart's data type is active) and the controller that lays out and draws the chart.
 */
public class ChartBuilder {

    /**
     * Bars each provider keeps at first; grows with the panel width.
     */
    public static final int DEFAULT_MAX_SEQUENCE_SIZE = 2000;

    /**
     * Both are handed to every provider this builder makes; the feed data provider also goes to
     * the controller.
     */
    private final IFeedDataProvider feedDataProvider;
    private final ICacheChangeTracker cacheChangeTracker;

    public ChartBuilder(IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        this.feedDataProvider = feedDataProvider;
        this.cacheChangeTracker = cacheChangeTracker;
    }

    /**
     * Each call builds a new state and new providers, so two charts built from the same bean share
     * neither.
     */
    public ChartController build(ChartBean chartBean) {
        ChartState chartState = createChartState(chartBean);
        AllDataSequenceProviders providers = createProviders(chartState, chartBean);
        return new ChartController(chartBean, chartState, providers, feedDataProvider);
    }

    static ChartState createChartState(ChartBean chartBean) {
        // A bean without its own theme falls back to the theme the ChartThemeManager singleton
        // holds.
        IChartTheme theme = chartBean.getTheme() != null ? chartBean.getTheme() : ChartThemeManager.getInstance().getTheme();
        Instrument[] instruments = chartBean.getInstruments();
        // The first instrument goes to the constructor, and an empty array throws here; a missing
        // offer side defaults to BID.
        ChartState chartState = new ChartState(chartBean.getId(), instruments[0], chartBean.getJForexPeriod(),
                chartBean.getOfferSide() == null ? OfferSide.BID : chartBean.getOfferSide(), theme);
        // The count is capped by the bean's own count, the array length and
        // ChartState.MAX_INSTRUMENTS: a bean claiming 4 instruments with only 2 in the array
        // yields at most 2.
        int count = Math.min(Math.min(chartBean.getInstrumentsCount(), instruments.length), ChartState.MAX_INSTRUMENTS);
        // Starts at 1 because index 0 is already in the state; a type missing for index i, or a
        // null types array, is passed as null.
        for (int i = 1; i < count; i++) {
            DataType.DataPresentationType[] types = chartBean.getInstrumentPresentationTypes();
            chartState.addInstrument(instruments[i], types != null && i < types.length ? types[i] : null);
        }
        boolean[] hidden = chartBean.getInstrumentsHidden();
        // Hidden flags are applied from index 0, so they can hide the first instrument too, and
        // never beyond count entries.
        for (int i = 0; hidden != null && i < Math.min(hidden.length, count); i++) {
            chartState.setInstrumentHidden(i, hidden[i]);
        }
        chartState.setCandlePresentationType(chartBean.getTimePeriodPresentationType());
        chartState.setTickPresentationType(chartBean.getTicksPresentationType());
        chartState.setPriceRangePresentationType(chartBean.getPriceRangePresentationType());
        chartState.setPointAndFigurePresentationType(chartBean.getPointAndFigurePresentationType());
        chartState.setTickBarPresentationType(chartBean.getTickBarPresentationType());
        chartState.setRenkoPresentationType(chartBean.getRenkoPresentationType());
        chartState.setNLineBreakPresentationType(chartBean.getNLineBreakPresentationType());
        chartState.setKagiPresentationType(chartBean.getKagiPresentationType());
        Map<ChartLayer, Boolean> layers = chartBean.getChartLayersVisibility();
        if (layers != null) {
            for (Map.Entry<ChartLayer, Boolean> layer : layers.entrySet()) {
                chartState.setLayerVisible(layer.getKey(), layer.getValue());
            }
        }
        // The cursor is shown only when the stored value is exactly 1; 0 or any other number hides
        // it.
        chartState.setMouseCrossCursorVisible(chartBean.getMouseCursorVisible() == 1);
        chartState.setVerticalChartMovementEnabled(chartBean.getVerticalMovementEnabledAsBoolean());
        chartState.setChartShiftActive(chartBean.getAutoShiftActiveAsBoolean());
        chartState.setReadOnly(chartBean.isReadOnly());
        return chartState;
    }

    /**
     * What the providers load: the chart's instrument, period, offer side and the parameters of its
     * price aggregation.
     */
    static TimedDataDescriptor createDataDescriptor(ChartState chartState, DataType dataType, Filter filter) {
        JForexPeriod jForexPeriod = chartState.getJForexPeriod();
        Period period = jForexPeriod.getPeriod();
        // When the chart's period holds no Period, time period aggregation falls back to one hour
        // and every other data type to ticks.
        if (period == null) {
            period = dataType == DataType.TIME_PERIOD_AGGREGATION ? Period.ONE_HOUR : Period.TICK;
        }
        // Only instrument 0 goes into the descriptor; a null filter becomes NO_FILTER, the time
        // session is preferred over the renko session, and a null creation point is converted from
        // the renko creation point.
        return new TimedDataDescriptor(dataType, chartState.getInstrument(0), period, Period.DAILY, chartState.getOfferSide(),
                jForexPeriod.getPriceRange(), jForexPeriod.getReversalAmount(), jForexPeriod.getTickBarSize(),
                filter == null ? Filter.NO_FILTER : filter, jForexPeriod.getDataInterpolationDescriptor(),
                jForexPeriod.getTimeSession() != null ? jForexPeriod.getTimeSession() : jForexPeriod.getRenkoSession(),
                jForexPeriod.getCreationPoint() != null ? jForexPeriod.getCreationPoint()
                        : RenkoCreationPoint.convertToCreationPoint(jForexPeriod.getRenkoCreationPoint()),
                jForexPeriod.getLineBreakLookback(), jForexPeriod.getRenkoType(), jForexPeriod.getCalculationMethod());
    }

    AllDataSequenceProviders createProviders(ChartState chartState, ChartBean chartBean) {
        // An end time of 0 or below, for example 0, becomes Long.MAX_VALUE before it reaches any
        // provider.
        long time = chartBean.getEndTime() > 0 ? chartBean.getEndTime() : Long.MAX_VALUE;
        Filter filter = chartBean.getFilter();
        int size = DEFAULT_MAX_SEQUENCE_SIZE;
        // Each descriptor is built fresh with the data type of its provider, so the eight
        // providers differ only in type, not in instrument, period or filter.
        MICombinedTicksSequenceProvider ticks = new MICombinedTicksSequenceProvider(
                createDataDescriptor(chartState, DataType.TICKS, filter), time, size, feedDataProvider, cacheChangeTracker);
        MICombinedCandlesSequenceProvider candles = new MICombinedCandlesSequenceProvider(
                createDataDescriptor(chartState, DataType.TIME_PERIOD_AGGREGATION, filter), time, size, feedDataProvider, cacheChangeTracker);
        // Only the tick and candle providers get one sequence per chart instrument; the six others
        // are built from the descriptor of instrument 0 alone.
        for (Instrument instrument : chartState.getInstruments()) {
            ticks.addNewDataSequenceProvider(instrument);
            candles.addNewDataSequenceProvider(instrument);
        }
        // The constructor arguments are positional, in the order ticks, candles, range bars, point
        // and figure, tick bars, renko, line break and kagi, each built with the matching
        // DataType.
        return new AllDataSequenceProviders(ticks, candles,
                new CombinedRangeBarSequenceProvider(createDataDescriptor(chartState, DataType.PRICE_RANGE_AGGREGATION, filter), time, size,
                        feedDataProvider, cacheChangeTracker),
                new CombinedPointAndFigureSequenceProvider(createDataDescriptor(chartState, DataType.POINT_AND_FIGURE, filter), time, size,
                        feedDataProvider, cacheChangeTracker),
                new CombinedTickBarSequenceProvider(createDataDescriptor(chartState, DataType.TICK_BAR, filter), time, size,
                        feedDataProvider, cacheChangeTracker),
                new CombinedRenkoSequenceProvider(createDataDescriptor(chartState, DataType.RENKO, filter), time, size, feedDataProvider,
                        cacheChangeTracker),
                new CombinedLineBreakSequenceProvider(createDataDescriptor(chartState, DataType.LINE_BREAK, filter), time, size,
                        feedDataProvider, cacheChangeTracker),
                new CombinedKagiSequenceProvider(createDataDescriptor(chartState, DataType.KAGI, filter), time, size, feedDataProvider,
                        cacheChangeTracker));
    }
}
