/*
 * Draws each range bar either as an OHLC bar or as a candle, handing the per-bar geometry to the
 * plotting helpers of its abstract price aggregation superclass. The drawCandleCanvas flag passed
 * in for each bar chooses the helper. The fillable constructor argument is passed on unchanged
 * with the formatter, mappers and path helper.
 */
package com.dalralix.charts.view.drawingstrategies.rangebar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

import java.awt.geom.GeneralPath;

/**
 * Range bars drawn either as OHLC bars or, with fillable set, as candlesticks.
 */
public class RangeBarAsBarVisualisationDrawingStrategy extends AbstractPriceAggregationVisualisationDrawingStrategy<PriceRangeData, BufferedRangeBarSequence> {

    /**
     * The range bar factory creates one instance with fillable false for bar presentation and one
     * with fillable true for candle presentation.
     */
    public RangeBarAsBarVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<PriceRangeData, BufferedRangeBarSequence, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, boolean fillable,
            PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, fillable, pathHelper);
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, PriceRangeData barData, int dataUnitWidth, int barMiddleX,
            int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        // Only plotCandle receives borderPath; a plain bar adds to path alone, so borderPath is
        // left untouched for it.
        if (drawCandleCanvas) {
            plotCandle(path, borderPath, dataUnitWidth, barMiddleX, openPriceY, highPriceY, lowPriceY, closePriceY);
        } else {
            plotBar(path, dataUnitWidth, barMiddleX, openPriceY, highPriceY, lowPriceY, closePriceY);
        }
    }
}
