package com.dalralix.api.indicators;

import com.dalralix.api.DataType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An indicator on a chart: the indicator with its context, and the settings the user gives it
 * (instrument, period, sides and prices of its inputs, optional inputs, output colors, shifts and
 * visibility, levels). A null instrument, period or side means the chart's.
 */
public class IndicatorWrapper implements IIndicatorAppearanceInfo {

    private int id = IdManager.getNextIndicatorId();
    private IndicatorHolder indicatorHolder;
    private Integer chartPanelId;
    private Integer subPanelId;
    private Instrument instrument;
    private Period period;
    private OfferSide offerSide;
    private Period basePeriod;
    private Period showingPeriods;
    private OfferSide[] offerSidesForTicks;
    private IIndicators.AppliedPrice[] appliedPricesForCandles;
    private Object[] optParams;
    private Color[] outputColors;
    private OutputParameterInfo.DrawingStyle[] outputDrawingStyles;
    private int[] outputWidths;
    private int[] outputShifts;
    private boolean[] showOutputs;
    private boolean[] showValuesOnChart;
    private int[] parentIndicatorIds;
    private int[] parentIndicatorOutputIndexes;
    private List<LevelInfo> levelInfoList = new ArrayList<>();
    private List<IChartObject> chartObjects = new ArrayList<>();
    private int displayOrder;
    private boolean hidden;
    private boolean recalculateOnNewCandleOnly;

    public IndicatorWrapper(IndicatorHolder indicatorHolder, int chartPanelId) {
        this.indicatorHolder = indicatorHolder;
        this.chartPanelId = chartPanelId;
        synchronizeOutputWithIndicator();
    }

    /**
     * A new instance of the named indicator, with a new context, and its default settings.
     */
    public IndicatorWrapper(String indicatorName, int chartPanelId) {
        this(IndicatorsProvider.getInstance().getIndicatorHolder(indicatorName, null, null, null), chartPanelId);
    }

    public IndicatorWrapper(IIndicator indicator, Object[] optParams, Instrument instrument, Period period, OfferSide offerSide,
            OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors,
            OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
        this.indicatorHolder = new IndicatorHolder(indicator, IndicatorHelper.createIndicatorContext());
        this.instrument = instrument;
        this.period = period;
        this.offerSide = offerSide;
        synchronizeOutputWithIndicator();
        copy(optParams, this.optParams);
        copy(offerSides, offerSidesForTicks);
        copy(appliedPrices, appliedPricesForCandles);
        copy(outputColors, this.outputColors);
        copy(outputDrawingStyles, this.outputDrawingStyles);
        if (outputWidths != null) {
            System.arraycopy(outputWidths, 0, this.outputWidths, 0, Math.min(outputWidths.length, this.outputWidths.length));
        }
    }

    private static void copy(Object[] from, Object[] to) {
        if (from != null) {
            System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
        }
    }

    public int getId() {
        return id;
    }

    /**
     * @param id the id the indicator was saved under, reserved in the IdManager
     */
    public void setId(int id) {
        this.id = id;
    }

    public IndicatorHolder getIndicatorHolder() {
        return indicatorHolder;
    }

    public IIndicator getIndicator() {
        return indicatorHolder.getIndicator();
    }

    public String getName() {
        return getIndicator().getIndicatorInfo().getName();
    }

    /**
     * @return the name with the optional inputs that are set, for example "SMA(14)"
     */
    public String getNameWithParams() {
        StringBuilder text = new StringBuilder(getName());
        List<String> params = new ArrayList<>();
        for (Object param : optParams) {
            if (param != null) {
                params.add(String.valueOf(param));
            }
        }
        if (!params.isEmpty()) {
            text.append('(').append(String.join(", ", params)).append(')');
        }
        return text.toString();
    }

    /**
     * @return the label the workspace tree shows: the name with its parameters
     */
    public String getPropertyLabel() {
        return getNameWithParams();
    }

    public Integer getChartPanelId() {
        return chartPanelId;
    }

    public Integer getSubPanelId() {
        return subPanelId;
    }

    public void setSubPanelId(Integer subPanelId) {
        this.subPanelId = subPanelId;
    }

    /**
     * @return true for an indicator drawn in a panel of its own, false for one over the prices
     */
    public boolean shouldBeShownOnSubWin() {
        return !getIndicator().getIndicatorInfo().isOverChart();
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    /**
     * An instrument that is not on the chart any more falls back to the chart's.
     */
    public void checkInstrument(Instrument[] chartInstruments) {
        if (instrument != null && (chartInstruments == null || !Arrays.asList(chartInstruments).contains(instrument))) {
            instrument = null;
        }
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * A period of its own is kept only on time period charts and only when it is not shorter than
     * the chart's; otherwise the chart's period is used.
     *
     * @param resetBasePeriod true to drop the base period too when the period is dropped
     */
    public void checkPeriod(JForexPeriod chartPeriod, boolean resetBasePeriod) {
        if (period == null || chartPeriod == null) {
            return;
        }
        if (chartPeriod.getDataType() != DataType.TIME_PERIOD_AGGREGATION || period.isSmallerThan(chartPeriod.getPeriod())) {
            period = null;
            if (resetBasePeriod) {
                basePeriod = null;
            }
        }
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    public Period getBasePeriod() {
        return basePeriod;
    }

    /**
     * Sets the base period the unstable period indicators are calculated from, for the data type
     * and period of the chart.
     */
    public void setDefaultBasePeriodFor(DataType dataType, Period chartPeriod) {
        basePeriod = IndicatorHelper.getBasePeriod(dataType, period != null ? period : chartPeriod);
    }

    public void setShowingPeriods(Period showingPeriods) {
        this.showingPeriods = showingPeriods;
    }

    public OfferSide[] getOfferSidesForTicks() {
        return offerSidesForTicks;
    }

    public IIndicators.AppliedPrice[] getAppliedPricesForCandles() {
        return appliedPricesForCandles;
    }

    public Object[] getOptParams() {
        return optParams;
    }

    public Color[] getOutputColors() {
        return outputColors;
    }

    public OutputParameterInfo.DrawingStyle[] getOutputDrawingStyles() {
        return outputDrawingStyles;
    }

    public int[] getOutputWidths() {
        return outputWidths;
    }

    public int[] getOutputShifts() {
        return outputShifts;
    }

    public boolean[] getShowOutputs() {
        return showOutputs;
    }

    public boolean showValueOnChart(int outputIndex) {
        return showValuesOnChart[outputIndex];
    }

    public int[] getParentIndicatorIds() {
        return parentIndicatorIds;
    }

    /**
     * @param parentId the id of the indicator whose output is input inputIndex, -1 for none
     */
    public void setParentIndicatorId(int inputIndex, int parentId) {
        parentIndicatorIds[inputIndex] = parentId;
    }

    public int[] getParentIndicatorOutputIndexes() {
        return parentIndicatorOutputIndexes;
    }

    public void setParentIndicatorOutputIndex(int inputIndex, int outputIndex) {
        parentIndicatorOutputIndexes[inputIndex] = outputIndex;
    }

    /**
     * @return true when levels are drawn: for indicators in a panel of their own
     */
    public boolean isLevelsEnabled() {
        return shouldBeShownOnSubWin();
    }

    public List<LevelInfo> getLevelInfoList() {
        return levelInfoList;
    }

    /**
     * @param levelInfoList the levels, null for none
     */
    public void setLevelInfoList(List<LevelInfo> levelInfoList) {
        this.levelInfoList = levelInfoList == null ? new ArrayList<LevelInfo>() : levelInfoList;
    }

    public List<IChartObject> getChartObjects() {
        return chartObjects;
    }

    public void setChartObjects(List<IChartObject> chartObjects) {
        this.chartObjects = chartObjects;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isRecalculateOnNewCandleOnly() {
        return recalculateOnNewCandleOnly;
    }

    public void setRecalculateOnNewCandleOnly(boolean recalculateOnNewCandleOnly) {
        this.recalculateOnNewCandleOnly = recalculateOnNewCandleOnly;
    }

    /**
     * Takes over the settings of another wrapper of the same indicator; the indicator and id stay.
     */
    public void copySettingsFrom(IndicatorWrapper other) {
        instrument = other.instrument;
        period = other.period;
        offerSide = other.offerSide;
        basePeriod = other.basePeriod;
        showingPeriods = other.showingPeriods;
        offerSidesForTicks = other.offerSidesForTicks.clone();
        appliedPricesForCandles = other.appliedPricesForCandles.clone();
        optParams = other.optParams.clone();
        outputColors = other.outputColors.clone();
        outputDrawingStyles = other.outputDrawingStyles.clone();
        outputWidths = other.outputWidths.clone();
        outputShifts = other.outputShifts.clone();
        showOutputs = other.showOutputs.clone();
        showValuesOnChart = other.showValuesOnChart.clone();
        levelInfoList = new ArrayList<>(other.levelInfoList);
        recalculateOnNewCandleOnly = other.recalculateOnNewCandleOnly;
        hidden = other.hidden;
    }

    /**
     * A wrapper of a new instance of the same indicator, in the same context and panels, with these
     * settings and a new id.
     */
    @Override
    public IndicatorWrapper clone() {
        IndicatorWrapper copy = new IndicatorWrapper(IndicatorsProvider.getInstance().getIndicatorHolder(getName(), null, null,
            indicatorHolder.getIndicatorContext()), chartPanelId);
        copy.subPanelId = subPanelId;
        copy.copySettingsFrom(this);
        return copy;
    }

    /**
     * Gives the optional inputs that are set to the indicator.
     */
    public void synchronizeIndicatorEditableParameters() {
        for (int i = 0; i < optParams.length; i++) {
            if (optParams[i] != null) {
                getIndicator().setOptInputParameter(i, optParams[i]);
            }
        }
    }

    /**
     * Fits the per input and per output settings to the inputs and outputs of the indicator,
     * keeping the values set before and defaulting the new ones.
     */
    public void synchronizeOutputWithIndicator() {
        IndicatorInfo info = getIndicator().getIndicatorInfo();
        int inputs = info.getNumberOfInputs();
        int outputs = info.getNumberOfOutputs();
        offerSidesForTicks = resize(offerSidesForTicks, new OfferSide[inputs], OfferSide.BID);
        appliedPricesForCandles = resize(appliedPricesForCandles, new IIndicators.AppliedPrice[inputs], IIndicators.AppliedPrice.CLOSE);
        parentIndicatorIds = resize(parentIndicatorIds, inputs, -1);
        parentIndicatorOutputIndexes = resize(parentIndicatorOutputIndexes, inputs, -1);
        optParams = resize(optParams, new Object[info.getNumberOfOptionalInputs()], null);
        outputColors = resize(outputColors, new Color[outputs], Color.BLUE);
        outputDrawingStyles = resize(outputDrawingStyles, new OutputParameterInfo.DrawingStyle[outputs], null);
        for (int i = 0; i < outputs; i++) {
            if (outputDrawingStyles[i] == null) {
                outputDrawingStyles[i] = getIndicator().getOutputParameterInfo(i).getDrawingStyle();
            }
        }
        outputWidths = resize(outputWidths, outputs, 1);
        outputShifts = resize(outputShifts, outputs, 0);
        showOutputs = resize(showOutputs, outputs, true);
        showValuesOnChart = resize(showValuesOnChart, outputs, true);
    }

    private static <T> T[] resize(T[] old, T[] fresh, T defaultValue) {
        for (int i = 0; i < fresh.length; i++) {
            fresh[i] = old != null && i < old.length ? old[i] : defaultValue;
        }
        return fresh;
    }

    private static int[] resize(int[] old, int length, int defaultValue) {
        int[] fresh = new int[length];
        for (int i = 0; i < length; i++) {
            fresh[i] = old != null && i < old.length ? old[i] : defaultValue;
        }
        return fresh;
    }

    private static boolean[] resize(boolean[] old, int length, boolean defaultValue) {
        boolean[] fresh = new boolean[length];
        for (int i = 0; i < length; i++) {
            fresh[i] = old != null && i < old.length ? old[i] : defaultValue;
        }
        return fresh;
    }
}
