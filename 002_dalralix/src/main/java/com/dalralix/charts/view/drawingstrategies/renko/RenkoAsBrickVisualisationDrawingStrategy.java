/*
 * Draws renko data as bricks through the price aggregation superclass, always with fillable set.
 * It overrides two hooks. detectTrend decides whether a brick counts as rising or falling.
 * plotSinglePriceRange adds one rectangle per brick to both the fill path and the border path.
 */
package com.dalralix.charts.view.drawingstrategies.renko;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Renko bricks: a filled box between the brick's open and close, rising bricks bull coloured and
 * falling ones bear coloured. The trend is that of the brick against the one before it.
 */
public class RenkoAsBrickVisualisationDrawingStrategy extends AbstractPriceAggregationVisualisationDrawingStrategy<RenkoData, BufferedRenkoSequence> {

    public RenkoAsBrickVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<RenkoData, BufferedRenkoSequence, ?> dataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, true, pathHelper);
    }

    @Override
    protected Boolean detectTrend(RenkoData previousBarData, RenkoData barData, RenkoData nextBarData) {
        if (barData.getClose() != barData.getOpen()) {
            return barData.getClose() > barData.getOpen();
        }
        if (previousBarData != null && previousBarData.getHigh() != barData.getHigh()) {
            return previousBarData.getHigh() < barData.getHigh();
        }
        return null;
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, RenkoData barData, int dataUnitWidth, int barMiddleX,
            int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        // Screen y grows downwards, so the smaller y is the brick's top edge.
        int top = Math.min(openPriceY, closePriceY);
        int height = Math.abs(openPriceY - closePriceY);
        // When open and close map to the same pixel row, the brick spans its high to low instead.
        if (height == 0) {
            top = highPriceY;
            height = Math.abs(lowPriceY - highPriceY);
        }
        // Width is one pixel under the data unit, leaving a gap between neighbours, and both sizes
        // are at least 1. Example: unit width 9 and middle 50 give left 46 and width 8.
        int left = barMiddleX - dataUnitWidth / 2;
        Rectangle2D.Float brick = new Rectangle2D.Float(left, top, Math.max(1, dataUnitWidth - 1), Math.max(1, height));
        // The same rectangle goes into both paths, so the fill and the outline match. Passing
        // false keeps each brick a separate subpath.
        path.append(brick, false);
        borderPath.append(brick, false);
    }
}
