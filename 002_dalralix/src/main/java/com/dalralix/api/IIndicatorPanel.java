/*
 * Declares the contract of a chart panel that holds indicators. The add overloads grow step by
 * step: calculation options alone; then a data source (Instrument or IFinancialInstrument, with
 * period and offer side); then per-input offer sides and applied prices; then output colours,
 * drawing styles and widths. The two longest overloads take all of these in one call. Added
 * indicators can be listed with getIndicators, taken off with removeIndicator, and their
 * appearance read through getIndicatorApperanceInfos.
 */
package com.dalralix.api;

import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

import java.awt.Color;
import java.util.List;

/**
 * A chart panel that shows indicators; each add returns the panel the indicator went to.
 */
public interface IIndicatorPanel extends IChartPanel {

    IChartPanel add(IIndicator indicator);

    IChartPanel add(IIndicator indicator, Object[] optParams);

    /**
     * Takes the enum Instrument. The next overload takes the wider IFinancialInstrument, which
     * Instrument implements.
     */
    IChartPanel add(IIndicator indicator, Object[] optParams, Instrument instrument, Period period, OfferSide offerSide);

    IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument, Period period,
            OfferSide offerSide);

    IChartPanel add(IIndicator indicator, Object[] optParams, OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices);

    IChartPanel add(IIndicator indicator, Object[] optParams, Color[] outputColors,
            OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths);

    /**
     * Combines the data source, input and output options of the shorter overloads.
     */
    IChartPanel add(IIndicator indicator, Object[] optParams, Instrument instrument, Period period, OfferSide offerSide,
            OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors,
            OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths);

    IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument, Period period,
            OfferSide offerSide, OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors,
            OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths);

    List<IIndicator> getIndicators();

    void removeIndicator(IIndicator indicator);

    List<IIndicatorAppearanceInfo> getIndicatorApperanceInfos();
}
