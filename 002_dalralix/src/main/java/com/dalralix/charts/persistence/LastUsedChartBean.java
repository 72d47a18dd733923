/*
 * Keeps, as one immutable record, the chart settings that new charts start from: period, offer
 * side, eight presentation types, a theme name and layer visibility. The constructor takes every
 * value by position and the getters return them unchanged. Nothing is derived, checked or
 * defaulted, so a null argument comes back as null.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.ChartLayer;

import java.util.Map;

/**
 * The settings of the chart last worked with, which new charts start from: period, offer side,
 * presentation types, theme name and layers.
 */
public class LastUsedChartBean {

    private final JForexPeriod jForexPeriod;
    private final OfferSide offerSide;
    /**
     * The eight DataPresentationType fields from here down are told apart only by name; each has
     * its own getter.
     */
    private final DataPresentationType timePeriodPresentationType;
    private final DataPresentationType ticksPresentationType;
    private final DataPresentationType priceRangePresentationType;
    private final DataPresentationType pointAndFigurePresentationType;
    private final DataPresentationType tickBarPresentationType;
    private final DataPresentationType renkoPresentationType;
    private final DataPresentationType nLineBreakPresentationType;
    private final DataPresentationType kagiPresentationType;
    /**
     * Only the name is kept, not a ChartTheme, so no colours, fonts or strokes travel with this
     * bean.
     */
    private final String themeName;
    /**
     * The map is stored by reference, so entries the caller adds or removes later are seen through
     * getLayersVisibility.
     */
    private final Map<ChartLayer, Boolean> layersVisibility;

    /**
     * The eight DataPresentationType arguments sit in a row after offerSide, so passing two in the
     * wrong order still compiles and silently swaps those settings.
     */
    public LastUsedChartBean(JForexPeriod jForexPeriod, OfferSide offerSide, DataPresentationType timePeriodPresentationType,
            DataPresentationType ticksPresentationType, DataPresentationType priceRangePresentationType,
            DataPresentationType pointAndFigurePresentationType, DataPresentationType tickBarPresentationType,
            DataPresentationType renkoPresentationType, DataPresentationType nLineBreakPresentationType,
            DataPresentationType kagiPresentationType, String themeName, Map<ChartLayer, Boolean> layersVisibility) {
        // Plain assignments with no null checks; any argument may be null and is returned as null.
        this.jForexPeriod = jForexPeriod;
        this.offerSide = offerSide;
        this.timePeriodPresentationType = timePeriodPresentationType;
        this.ticksPresentationType = ticksPresentationType;
        this.priceRangePresentationType = priceRangePresentationType;
        this.pointAndFigurePresentationType = pointAndFigurePresentationType;
        this.tickBarPresentationType = tickBarPresentationType;
        this.renkoPresentationType = renkoPresentationType;
        this.nLineBreakPresentationType = nLineBreakPresentationType;
        this.kagiPresentationType = kagiPresentationType;
        this.themeName = themeName;
        this.layersVisibility = layersVisibility;
    }

    public JForexPeriod getJForexPeriod() {
        return jForexPeriod;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public DataPresentationType getTimePeriodPresentationType() {
        return timePeriodPresentationType;
    }

    public DataPresentationType getTicksPresentationType() {
        return ticksPresentationType;
    }

    public DataPresentationType getPriceRangePresentationType() {
        return priceRangePresentationType;
    }

    public DataPresentationType getPointAndFigurePresentationType() {
        return pointAndFigurePresentationType;
    }

    public DataPresentationType getTickBarPresentationType() {
        return tickBarPresentationType;
    }

    public DataPresentationType getRenkoPresentationType() {
        return renkoPresentationType;
    }

    public DataPresentationType getNLineBreakPresentationType() {
        return nLineBreakPresentationType;
    }

    public DataPresentationType getKagiPresentationType() {
        return kagiPresentationType;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * Returns the same map, so writing to it changes the stored visibility.
     */
    public Map<ChartLayer, Boolean> getLayersVisibility() {
        return layersVisibility;
    }
}
