/*
 * Carries every setting needed to build a chart, through plain fields with getters and setters and
 * no checks. Three constructors lead to one: a single instrument gets one-element arrays and the
 * default drawings. The full constructor also sets the filter and a presentation type for each
 * kind of data. Arrays and maps are stored and returned by reference, so a caller that changes
 * them changes the bean. Several getters read through to the period: getPeriod and getDataType
 * return null when the period is null, while the price-aggregation getters need it to be set.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.DataType;
import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.Filter;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.api.impl.History;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.wrapper.InstantChartWidgetWrapper;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.TransferHandler;

/**
 * Everything needed to build (or rebuild) a chart: its instruments, period, offer side and presentation
 * types, its view settings (scale, shift, layers, theme), and its indicators and drawings. It is what
 * the settings store for each chart and what templates hold.
 */
public class ChartBean {

    /**
     * Identifier of the chart. The setter can change it after construction.
     */
    private int id;
    /**
     * Kept apart from the array length; only setInstrument sets it, to 1, when it creates the
     * array.
     */
    private int instrumentsCount;
    /**
     * Index 0 is the chart's own instrument, as getInstrument and setInstrument use it.
     */
    private Instrument[] instruments;
    /**
     * Parallel to the instruments; the single-instrument constructor gives {false}.
     */
    private boolean[] instrumentsHidden;
    /**
     * The single-instrument constructor leaves this an empty array rather than one entry per
     * instrument.
     */
    private DataPresentationType[] instrumentPresentationTypes;
    /**
     * Source of the period, the data type and the aggregation parameters read through by the
     * getters below.
     */
    private JForexPeriod jForexPeriod;
    private OfferSide offerSide;
    /**
     * ALL_FLATS unless the full constructor or the setter replaces it.
     */
    private Filter filter = Filter.ALL_FLATS;
    private boolean usePeriodTimeZone;

    /**
     * One presentation type for each kind of data, each with its own default. Only the full
     * constructor replaces them all at once, and it stores nulls as given.
     */
    private DataPresentationType timePeriodPresentationType = DataPresentationType.CANDLE;
    private DataPresentationType ticksPresentationType = DataPresentationType.LINE;
    private DataPresentationType priceRangePresentationType = DataPresentationType.RANGE_BAR;
    private DataPresentationType pointAndFigurePresentationType = DataPresentationType.BOX;
    private DataPresentationType tickBarPresentationType = DataPresentationType.BAR;
    private DataPresentationType renkoPresentationType = DataPresentationType.BRICK;
    private DataPresentationType nLineBreakPresentationType = DataPresentationType.RANGE_BAR;
    private DataPresentationType kagiPresentationType = DataPresentationType.LINE;

    /**
     * Kept as ints. verticalMovementEnabled counts as true only when it equals 1, while
     * autoShiftActive counts as true for any value other than 0. A value of 2 is therefore false
     * for one and true for the other.
     */
    private int mouseCursorVisible;
    private int verticalMovementEnabled;
    private boolean percentMode;
    /**
     * These three start at -1 and are stored unchecked. GeometryCalculator clamps a bar width to
     * 1..100, but this bean keeps whatever it is given.
     */
    private long endTime = -1;
    private int autoShiftActive = 1;
    private int chartShiftInPx = -1;
    private int dataUnitWidth = -1;
    /**
     * Null until set; the setters store the arrays as passed.
     */
    private double[] minPrice;
    private double[] maxPrice;
    private double[] yAxisPadding;
    /**
     * Keyed by Integer and null until set.
     */
    private Map<Integer, Double> subIndicatorMinValues;
    private Map<Integer, Double> subIndicatorMaxValues;
    private Map<Integer, Double> subIndicatorPaddings;
    private Map<Integer, Integer> subPanelHeights;
    /**
     * Starts as an empty EnumMap; the setter can replace it with any map, including null.
     */
    private Map<ChartLayer, Boolean> chartLayersVisibility = new EnumMap<ChartLayer, Boolean>(ChartLayer.class);
    private IChartTheme theme;

    private boolean historicalTesterChart;
    private boolean readOnly;
    private boolean chartTreeNodeExpanded;
    private boolean needCreateDefaultChartObjects;
    /**
     * Created once for each bean and final, so it has no setter and every caller gets the same
     * instance.
     */
    private final InstantChartWidgetWrapper instantChartWidgetWrapper = new InstantChartWidgetWrapper();

    /**
     * The drawings, indicators, data provider and callbacks are null until set and are not copied
     * by the bean.
     */
    private List<IChartObject> chartObjects;
    private List<IndicatorWrapper> indicatorWrappers;
    private IFeedDataProvider feedDataProvider;
    private Runnable startLoadingDataRunnable;
    private IChartSelectFromAPI chartSelectFromAPI;
    private History history;
    private INotificationUtils notificationUtils;
    private TransferHandler transferHandler;

    /**
     * A new chart of one instrument; it gets the default drawings (the OHLC informer).
     */
    public ChartBean(int id, Instrument instrument, JForexPeriod jForexPeriod, OfferSide offerSide) {
        // Same as the next constructor with usePeriodTimeZone false.
        this(id, instrument, jForexPeriod, offerSide, false);
    }

    public ChartBean(int id, Instrument instrument, JForexPeriod jForexPeriod, OfferSide offerSide, boolean usePeriodTimeZone) {
        // Wraps the one instrument in one-element arrays, marks it not hidden and gives no
        // per-instrument presentation types.
        this(id, 1, new Instrument[] {instrument}, new boolean[] {false}, new DataPresentationType[0], jForexPeriod, offerSide,
                usePeriodTimeZone);
        // Set after delegating, because the general constructor leaves the flag false. Only the
        // single-instrument path asks for the default drawings.
        this.needCreateDefaultChartObjects = true;
    }

    public ChartBean(int id, int instrumentsCount, Instrument[] instruments, boolean[] instrumentsHidden,
            DataPresentationType[] instrumentPresentationTypes, JForexPeriod jForexPeriod, OfferSide offerSide, boolean usePeriodTimeZone) {
        // The arrays are stored as references, so later changes to the caller's arrays show in the
        // bean.
        this.id = id;
        this.instrumentsCount = instrumentsCount;
        this.instruments = instruments;
        this.instrumentsHidden = instrumentsHidden;
        this.instrumentPresentationTypes = instrumentPresentationTypes;
        this.jForexPeriod = jForexPeriod;
        this.offerSide = offerSide;
        this.usePeriodTimeZone = usePeriodTimeZone;
    }

    public ChartBean(int id, int instrumentsCount, Instrument[] instruments, boolean[] instrumentsHidden,
            DataPresentationType[] instrumentPresentationTypes, JForexPeriod jForexPeriod, OfferSide offerSide, Filter filter,
            boolean usePeriodTimeZone, DataPresentationType timePeriodPresentationType, DataPresentationType ticksPresentationType,
            DataPresentationType priceRangePresentationType, DataPresentationType pointAndFigurePresentationType,
            DataPresentationType tickBarPresentationType, DataPresentationType renkoPresentationType,
            DataPresentationType nLineBreakPresentationType, DataPresentationType kagiPresentationType) {
        // Delegates first, then overwrites the filter and every presentation type. A null argument
        // replaces the default with null.
        this(id, instrumentsCount, instruments, instrumentsHidden, instrumentPresentationTypes, jForexPeriod, offerSide, usePeriodTimeZone);
        this.filter = filter;
        this.timePeriodPresentationType = timePeriodPresentationType;
        this.ticksPresentationType = ticksPresentationType;
        this.priceRangePresentationType = priceRangePresentationType;
        this.pointAndFigurePresentationType = pointAndFigurePresentationType;
        this.tickBarPresentationType = tickBarPresentationType;
        this.renkoPresentationType = renkoPresentationType;
        this.nLineBreakPresentationType = nLineBreakPresentationType;
        this.kagiPresentationType = kagiPresentationType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstrumentsCount() {
        return instrumentsCount;
    }

    public void setInstrumentsCount(int instrumentsCount) {
        this.instrumentsCount = instrumentsCount;
    }

    /**
     * Returns the stored array itself, so writes to it change the bean.
     */
    public Instrument[] getInstruments() {
        return instruments;
    }

    public void setInstruments(Instrument[] instruments) {
        this.instruments = instruments;
    }

    /**
     * The chart's own (first) instrument.
     */
    public Instrument getInstrument() {
        // Null when the array is null or empty, so callers such as toString can ask before any
        // instrument is set.
        return instruments == null || instruments.length == 0 ? null : instruments[0];
    }

    public void setInstrument(Instrument instrument) {
        // With no array, creates a one-element array and sets the count to 1. Otherwise it writes
        // index 0 in place, changing the array shared with whoever passed it, and leaves the count
        // and hidden flags as they were.
        if (instruments == null || instruments.length == 0) {
            instruments = new Instrument[] {instrument};
            instrumentsCount = 1;
        } else {
            instruments[0] = instrument;
        }
    }

    public boolean[] getInstrumentsHidden() {
        return instrumentsHidden;
    }

    public void setInstrumentsHidden(boolean[] instrumentsHidden) {
        this.instrumentsHidden = instrumentsHidden;
    }

    public DataPresentationType[] getInstrumentPresentationTypes() {
        return instrumentPresentationTypes;
    }

    public void setInstrumentPresentationTypes(DataPresentationType[] instrumentPresentationTypes) {
        this.instrumentPresentationTypes = instrumentPresentationTypes;
    }

    public JForexPeriod getJForexPeriod() {
        return jForexPeriod;
    }

    public void setJForexPeriod(JForexPeriod jForexPeriod) {
        this.jForexPeriod = jForexPeriod;
    }

    public Period getPeriod() {
        // Null when no period is set, instead of failing.
        return jForexPeriod == null ? null : jForexPeriod.getPeriod();
    }

    public DataType getDataType() {
        return jForexPeriod == null ? null : jForexPeriod.getDataType();
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public boolean isUsePeriodTimeZone() {
        return usePeriodTimeZone;
    }

    public void setUsePeriodTimeZone(boolean usePeriodTimeZone) {
        this.usePeriodTimeZone = usePeriodTimeZone;
    }

    public DataPresentationType getTimePeriodPresentationType() {
        return timePeriodPresentationType;
    }

    public void setTimePeriodPresentationType(DataPresentationType timePeriodPresentationType) {
        this.timePeriodPresentationType = timePeriodPresentationType;
    }

    public DataPresentationType getTicksPresentationType() {
        return ticksPresentationType;
    }

    public void setTicksPresentationType(DataPresentationType ticksPresentationType) {
        this.ticksPresentationType = ticksPresentationType;
    }

    public DataPresentationType getPriceRangePresentationType() {
        return priceRangePresentationType;
    }

    public void setPriceRangePresentationType(DataPresentationType priceRangePresentationType) {
        this.priceRangePresentationType = priceRangePresentationType;
    }

    public DataPresentationType getPointAndFigurePresentationType() {
        return pointAndFigurePresentationType;
    }

    public void setPointAndFigurePresentationType(DataPresentationType pointAndFigurePresentationType) {
        this.pointAndFigurePresentationType = pointAndFigurePresentationType;
    }

    public DataPresentationType getTickBarPresentationType() {
        return tickBarPresentationType;
    }

    public void setTickBarPresentationType(DataPresentationType tickBarPresentationType) {
        this.tickBarPresentationType = tickBarPresentationType;
    }

    public DataPresentationType getRenkoPresentationType() {
        return renkoPresentationType;
    }

    public void setRenkoPresentationType(DataPresentationType renkoPresentationType) {
        this.renkoPresentationType = renkoPresentationType;
    }

    public DataPresentationType getNLineBreakPresentationType() {
        return nLineBreakPresentationType;
    }

    public void setNLineBreakPresentationType(DataPresentationType nLineBreakPresentationType) {
        this.nLineBreakPresentationType = nLineBreakPresentationType;
    }

    public DataPresentationType getKagiPresentationType() {
        return kagiPresentationType;
    }

    public void setKagiPresentationType(DataPresentationType kagiPresentationType) {
        this.kagiPresentationType = kagiPresentationType;
    }

    public int getMouseCursorVisible() {
        return mouseCursorVisible;
    }

    public void setMouseCursorVisible(int mouseCursorVisible) {
        this.mouseCursorVisible = mouseCursorVisible;
    }

    public int getVerticalMovementEnabled() {
        return verticalMovementEnabled;
    }

    public boolean getVerticalMovementEnabledAsBoolean() {
        // Only the value 1 counts as enabled.
        return verticalMovementEnabled == 1;
    }

    public void setVerticalMovementEnabled(int verticalMovementEnabled) {
        this.verticalMovementEnabled = verticalMovementEnabled;
    }

    public boolean isPercentMode() {
        return percentMode;
    }

    public void setPercentMode(boolean percentMode) {
        this.percentMode = percentMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAutoShiftActive() {
        return autoShiftActive;
    }

    public boolean getAutoShiftActiveAsBoolean() {
        // Any value other than 0 counts as active.
        return autoShiftActive != 0;
    }

    public void setAutoShiftActive(int autoShiftActive) {
        this.autoShiftActive = autoShiftActive;
    }

    public int getChartShiftInPx() {
        return chartShiftInPx;
    }

    public void setChartShiftInPx(int chartShiftInPx) {
        this.chartShiftInPx = chartShiftInPx;
    }

    public int getDataUnitWidth() {
        return dataUnitWidth;
    }

    public void setDataUnitWidth(int dataUnitWidth) {
        this.dataUnitWidth = dataUnitWidth;
    }

    public double[] getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double[] minPrice) {
        this.minPrice = minPrice;
    }

    public double[] getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double[] maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double[] getYAxisPadding() {
        return yAxisPadding;
    }

    public void setYAxisPadding(double[] yAxisPadding) {
        this.yAxisPadding = yAxisPadding;
    }

    public Map<Integer, Double> getSubIndicatorMinValues() {
        return subIndicatorMinValues;
    }

    public void setSubIndicatorMinValues(Map<Integer, Double> subIndicatorMinValues) {
        this.subIndicatorMinValues = subIndicatorMinValues;
    }

    public Map<Integer, Double> getSubIndicatorMaxValues() {
        return subIndicatorMaxValues;
    }

    public void setSubIndicatorMaxValues(Map<Integer, Double> subIndicatorMaxValues) {
        this.subIndicatorMaxValues = subIndicatorMaxValues;
    }

    public Map<Integer, Double> getSubIndicatorPaddings() {
        return subIndicatorPaddings;
    }

    public void setSubIndicatorPaddings(Map<Integer, Double> subIndicatorPaddings) {
        this.subIndicatorPaddings = subIndicatorPaddings;
    }

    public Map<Integer, Integer> getSubPanelHeights() {
        return subPanelHeights;
    }

    public void setSubPanelHeights(Map<Integer, Integer> subPanelHeights) {
        this.subPanelHeights = subPanelHeights;
    }

    public Map<ChartLayer, Boolean> getChartLayersVisibility() {
        return chartLayersVisibility;
    }

    public void setChartLayersVisibility(Map<ChartLayer, Boolean> chartLayersVisibility) {
        this.chartLayersVisibility = chartLayersVisibility;
    }

    public IChartTheme getTheme() {
        return theme;
    }

    public void setTheme(IChartTheme theme) {
        this.theme = theme;
    }

    public boolean isHistoricalTesterChart() {
        return historicalTesterChart;
    }

    public void setHistoricalTesterChart(boolean historicalTesterChart) {
        this.historicalTesterChart = historicalTesterChart;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isChartTreeNodeExpanded() {
        return chartTreeNodeExpanded;
    }

    public void setChartTreeNodeExpanded(boolean chartTreeNodeExpanded) {
        this.chartTreeNodeExpanded = chartTreeNodeExpanded;
    }

    public boolean isNeedCreateDefaultChartObjects() {
        return needCreateDefaultChartObjects;
    }

    public void setNeedCreateDefaultChartObjects(boolean needCreateDefaultChartObjects) {
        this.needCreateDefaultChartObjects = needCreateDefaultChartObjects;
    }

    public InstantChartWidgetWrapper getInstantChartWidgetWrapper() {
        return instantChartWidgetWrapper;
    }

    public List<IChartObject> getChartObjects() {
        return chartObjects;
    }

    public void setChartObjects(List<IChartObject> chartObjects) {
        this.chartObjects = chartObjects;
    }

    public List<IndicatorWrapper> getIndicatorWrappers() {
        return indicatorWrappers;
    }

    public void setIndicatorWrappers(List<IndicatorWrapper> indicatorWrappers) {
        this.indicatorWrappers = indicatorWrappers;
    }

    public IFeedDataProvider getFeedDataProvider() {
        return feedDataProvider;
    }

    public void setFeedDataProvider(IFeedDataProvider feedDataProvider) {
        this.feedDataProvider = feedDataProvider;
    }

    /**
     * The history the chart's indicators are calculated on; null for the platform's.
     */
    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    /**
     * Where the chart's indicators post their messages; null for the platform's.
     */
    public INotificationUtils getNotificationUtils() {
        return notificationUtils;
    }

    public void setNotificationUtils(INotificationUtils notificationUtils) {
        this.notificationUtils = notificationUtils;
    }

    /**
     * Drag and drop handler of the chart's panel (drops of indicators and drawings onto the chart).
     */
    public TransferHandler getTransferHandler() {
        return transferHandler;
    }

    public void setTransferHandler(TransferHandler transferHandler) {
        this.transferHandler = transferHandler;
    }

    public DataInterpolationDescriptor getDataInterpolationDescriptor() {
        // Needs a period: this getter and the five below call through to it directly, with no null
        // check as in getPeriod.
        return jForexPeriod.getDataInterpolationDescriptor();
    }

    public Period getTimeSession() {
        return jForexPeriod.getTimeSession();
    }

    public CreationPoint getCreationPoint() {
        return jForexPeriod.getCreationPoint();
    }

    public LineBreakLookback getLineBreakLookback() {
        return jForexPeriod.getLineBreakLookback();
    }

    public RenkoType getRenkoType() {
        return jForexPeriod.getRenkoType();
    }

    public CalculationMethod getCalculationMethod() {
        return jForexPeriod.getCalculationMethod();
    }

    public Runnable getStartLoadingDataRunnable() {
        return startLoadingDataRunnable;
    }

    public void setStartLoadingDataRunnable(Runnable startLoadingDataRunnable) {
        this.startLoadingDataRunnable = startLoadingDataRunnable;
    }

    public IChartSelectFromAPI getChartSelectFromAPI() {
        return chartSelectFromAPI;
    }

    public void setChartSelectFromAPI(IChartSelectFromAPI chartSelectFromAPI) {
        this.chartSelectFromAPI = chartSelectFromAPI;
    }

    @Override
    public String toString() {
        // Uses getInstrument, so a bean without instruments prints null for the instrument.
        return "ChartBean[" + id + ", " + getInstrument() + ", " + jForexPeriod + ", " + offerSide + "]";
    }
}
