/*
 * Draws tick bar data through the shared price-aggregation drawing code by turning each bar into a
 * candle. The base class passes in the pixel y of open, high, low and close together with the
 * bar's middle x and width, and plotCandle builds the shape from them into the two paths.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

import java.awt.geom.GeneralPath;

/**
 * Draws each tick bar as a candlestick.
 */
public class TickBarAsCandleVisualisationDrawingStrategy extends AbstractPriceAggregationVisualisationDrawingStrategy<TickBarData, BufferedTickBarSequence> {

    public TickBarAsCandleVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?> dataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        // Passes true for the base class flag, where the point and figure box strategy passes
        // false.
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, true, pathHelper);
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, TickBarData barData, int dataUnitWidth, int barMiddleX,
            int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        // Only the pixel values reach plotCandle; barData and drawCandleCanvas are not used.
        plotCandle(path, borderPath, dataUnitWidth, barMiddleX, openPriceY, highPriceY, lowPriceY, closePriceY);
    }
}
