/*
 * Keeps an indicator's chart settings together with the time it was last used, and orders such
 * beans newest first, with the name breaking ties. Equality and hashing follow that same order.
 * Two beans therefore count as equal when they share time and name, whatever their other settings
 * differ in, so a sorted set holds one entry per use.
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
 * Settings of an indicator as it was last added to a chart, with the time of that use. The most
 * recently used ones sort first.
 */
public class LastUsedIndicatorBean extends IndicatorBean implements Comparable<LastUsedIndicatorBean> {

    /**
     * The time of the last use, the only field this class adds and the main sort key.
     */
    private final long lastUsedTime;

    public LastUsedIndicatorBean(int id, String name, OfferSide[] sidesForTicks, AppliedPrice[] appliedPricesForCandles, Object[] optParams,
            Color[] outputColors, Color[] outputColors2, boolean[] showValuesOnChart, boolean[] showPopupInfo, boolean[] showOutputs,
            float[] opacityAlphas, DrawingStyle[] drawingStyles, int[] lineWidths, int[] outputShifts, long lastUsedTime,
            List<IChartObject> chartObjects, List<LevelInfo> levelInfoList, Instrument instrument, Period period, OfferSide offerSide,
            DisplayMode displayMode, boolean recalculateOnNewCandleOnly, Set<JForexPeriod> showingPeriods, boolean hidden, Period basePeriod) {
        // The two nulls and the -1 and 0 fill base-class arguments that this constructor does not
        // take from callers, so every bean built here carries those same values.
        super(id, name, sidesForTicks, appliedPricesForCandles, null, null, optParams, outputColors, outputColors2, showValuesOnChart,
                showPopupInfo, showOutputs, opacityAlphas, drawingStyles, lineWidths, outputShifts, -1, 0, chartObjects, levelInfoList,
                instrument, period, offerSide, displayMode, recalculateOnNewCandleOnly, showingPeriods, hidden, basePeriod);
        this.lastUsedTime = lastUsedTime;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    @Override
    public int compareTo(LastUsedIndicatorBean other) {
        // The arguments are swapped so that larger times sort first: times 200 and 100 give
        // Long.compare(100, 200) = -1, which puts the 200 bean ahead.
        int result = Long.compare(other.lastUsedTime, lastUsedTime);
        // Equal times fall back to ascending name order; String.valueOf turns a null name into the
        // text "null", so null names compare without an exception.
        return result != 0 ? result : String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LastUsedIndicatorBean && compareTo((LastUsedIndicatorBean) obj) == 0;
    }

    @Override
    public int hashCode() {
        // Built from the same two values as compareTo, so beans that compare equal also hash
        // equal.
        return Long.hashCode(lastUsedTime) * 31 + String.valueOf(getName()).hashCode();
    }
}
