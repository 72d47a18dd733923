/*
 * Holds the saved settings of one indicator on a chart: the constructor fills them once and there
 * is one getter per field to read them back. Every field is final and no method changes one, so a
 * bean always returns what it was given. Arrays, lists and the set are kept by reference, not
 * copied, so a caller who still holds them can change their contents.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IIndicators.AppliedPrice;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.DisplayMode;
import com.dalralix.api.indicators.LevelInfo;
import com.dalralix.api.indicators.OutputParameterInfo.DrawingStyle;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.awt.Color;
import java.util.List;
import java.util.Set;

/**
 * Stored settings of an indicator added to a chart: its parameters, inputs, outputs' look, the panel it
 * is shown in and the drawings it carries.
 */
public class IndicatorBean {

    /**
     * Set only by the constructor; nothing in this class checks that it is unique or positive.
     */
    private final int id;
    private final String name;
    /**
     * Kept with appliedPricesForCandles as given; either may be null or of any length, since the
     * constructor checks neither.
     */
    private final OfferSide[] sidesForTicks;
    private final AppliedPrice[] appliedPricesForCandles;
    private final int[] parentIndicatorIds;
    private final int[] parentIndicatorOutputIndexes;
    private final Object[] optParams;
    /**
     * outputColors and outputColors2 share one type, and only the order of the constructor's
     * arguments tells them apart.
     */
    private final Color[] outputColors;
    private final Color[] outputColors2;
    private final boolean[] showValuesOnChart;
    private final boolean[] showPopupInfo;
    private final boolean[] showOutputs;
    private final float[] opacityAlphas;
    private final DrawingStyle[] drawingStyles;
    private final int[] lineWidths;
    private final int[] outputShifts;
    /**
     * Boxed, so unlike displayOrder it can hold null; the bean stores and returns null unchanged.
     */
    private final Integer subPanelId;
    private final int displayOrder;
    /**
     * The list object itself is stored, so a drawing added to the caller's list after construction
     * also shows up here.
     */
    private final List<IChartObject> chartObjects;
    private final List<LevelInfo> levelInfoList;
    private final Instrument instrument;
    private final Period period;
    private final OfferSide offerSide;
    private final DisplayMode displayMode;
    private final boolean recalculateOnNewCandleOnly;
    /**
     * Held by reference like the lists; an empty set and null both pass through unchanged.
     */
    private final Set<JForexPeriod> showingPeriods;
    private final boolean hidden;
    private final Period basePeriod;

    /**
     * Takes all twenty-eight values by position. Several neighbours share a type, such as the
     * three boolean[] arguments or lineWidths and outputShifts, and so do the two Period
     * arguments, so swapping two of them still compiles and only shows up as wrong settings.
     */
    public IndicatorBean(int id, String name, OfferSide[] sidesForTicks, AppliedPrice[] appliedPricesForCandles,
            int[] parentIndicatorIds, int[] parentIndicatorOutputIndexes, Object[] optParams, Color[] outputColors, Color[] outputColors2,
            boolean[] showValuesOnChart, boolean[] showPopupInfo, boolean[] showOutputs, float[] opacityAlphas,
            DrawingStyle[] drawingStyles, int[] lineWidths, int[] outputShifts, Integer subPanelId, int displayOrder,
            List<IChartObject> chartObjects, List<LevelInfo> levelInfoList, Instrument instrument, Period period, OfferSide offerSide,
            DisplayMode displayMode, boolean recalculateOnNewCandleOnly, Set<JForexPeriod> showingPeriods, boolean hidden,
            Period basePeriod) {
        // Each argument is assigned straight to its field, with no copy, check or default.
        this.id = id;
        this.name = name;
        this.sidesForTicks = sidesForTicks;
        this.appliedPricesForCandles = appliedPricesForCandles;
        this.parentIndicatorIds = parentIndicatorIds;
        this.parentIndicatorOutputIndexes = parentIndicatorOutputIndexes;
        this.optParams = optParams;
        this.outputColors = outputColors;
        this.outputColors2 = outputColors2;
        this.showValuesOnChart = showValuesOnChart;
        this.showPopupInfo = showPopupInfo;
        this.showOutputs = showOutputs;
        this.opacityAlphas = opacityAlphas;
        this.drawingStyles = drawingStyles;
        this.lineWidths = lineWidths;
        this.outputShifts = outputShifts;
        this.subPanelId = subPanelId;
        this.displayOrder = displayOrder;
        this.chartObjects = chartObjects;
        this.levelInfoList = levelInfoList;
        this.instrument = instrument;
        this.period = period;
        this.offerSide = offerSide;
        this.displayMode = displayMode;
        this.recalculateOnNewCandleOnly = recalculateOnNewCandleOnly;
        this.showingPeriods = showingPeriods;
        this.hidden = hidden;
        this.basePeriod = basePeriod;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public OfferSide[] getSidesForTicks() {
        return sidesForTicks;
    }

    public AppliedPrice[] getAppliedPricesForCandles() {
        return appliedPricesForCandles;
    }

    /**
     * Returns the stored array itself, so writing into it changes what later calls return.
     */
    public int[] getParentIndicatorIds() {
        return parentIndicatorIds;
    }

    public int[] getParentIndicatorOutputIndexes() {
        return parentIndicatorOutputIndexes;
    }

    public Object[] getOptParams() {
        return optParams;
    }

    public Color[] getOutputColors() {
        return outputColors;
    }

    public Color[] getOutputColors2() {
        return outputColors2;
    }

    public boolean[] getShowValuesOnChart() {
        return showValuesOnChart;
    }

    public boolean[] getShowPopupInfo() {
        return showPopupInfo;
    }

    public boolean[] getShowOutputs() {
        return showOutputs;
    }

    public float[] getOpacityAlphas() {
        return opacityAlphas;
    }

    public DrawingStyle[] getDrawingStyles() {
        return drawingStyles;
    }

    public int[] getLineWidths() {
        return lineWidths;
    }

    public int[] getOutputShifts() {
        return outputShifts;
    }

    /**
     * Can return null, so callers must check it before unboxing it.
     */
    public Integer getSubPanelId() {
        return subPanelId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<IChartObject> getChartObjects() {
        return chartObjects;
    }

    public List<LevelInfo> getLevelInfoList() {
        return levelInfoList;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public Period getPeriod() {
        return period;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public boolean isRecalculateOnNewCandleOnly() {
        return recalculateOnNewCandleOnly;
    }

    /**
     * Returns the same set object that was passed to the constructor.
     */
    public Set<JForexPeriod> getShowingPeriods() {
        return showingPeriods;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * A second Period next to period; the bean keeps both as given and does not relate one to the
     * other.
     */
    public Period getBasePeriod() {
        return basePeriod;
    }
}
