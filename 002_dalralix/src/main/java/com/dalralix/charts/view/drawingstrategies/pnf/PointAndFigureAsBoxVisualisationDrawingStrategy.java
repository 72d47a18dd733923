/*
 * Draws point and figure columns box by box into the given path. The box size in price comes from
 * the chart's price range and the first instrument's pip value. The base class's getBoxesCount
 * gives the number of boxes in a column. The open, high, low and close y values that the base
 * class passes in are not used; boxes are stacked upward from the column's low price.
 */
package com.dalralix.charts.view.drawingstrategies.pnf;

import com.dalralix.api.PriceRange;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * Point and figure columns: one box per box size between the column's low and high, a cross in every
 * box of a rising column and a circle in every box of a falling one.
 */
public class PointAndFigureAsBoxVisualisationDrawingStrategy extends AbstractPointAndFigureVisualisationDrawingStrategy {

    public PointAndFigureAsBoxVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<PointAndFigureData, BufferedPointAndFigureSequence, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, false, pathHelper);
    }

    private double getBoxSize() {
        PriceRange priceRange = chartState.getJForexPeriod().getPriceRange();
        // Without a price range the box is one pip; e.g. a 3 pip range with pip value 0.0001 gives
        // boxes of 0.0003.
        int pips = priceRange == null ? 1 : priceRange.getPipCount();
        return pips * chartState.getInstrument(0).getPipValue();
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, PointAndFigureData barData, int dataUnitWidth,
            int barMiddleX, int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        double boxSize = getBoxSize();
        // At least one box is drawn even when the count is zero or negative.
        int boxes = Math.max(1, getBoxesCount(barData, boxSize));
        // The half width is at least 1 pixel, so even a very narrow column still shows a mark.
        int half = Math.max(1, dataUnitWidth / 2);
        // A null rising flag counts as falling and gives circles.
        boolean rising = Boolean.TRUE.equals(barData.isRising());
        for (int i = 0; i < boxes; i++) {
            // Box i spans the prices from low + i * boxSize to low + (i + 1) * boxSize; on screen
            // its bottom has the larger y.
            int bottom = valueToYMapper.yv(0, barData.getLow() + i * boxSize);
            int top = valueToYMapper.yv(0, barData.getLow() + (i + 1) * boxSize);
            if (rising) {
                // Two diagonals from corner to corner of the box form the cross.
                path.moveTo(barMiddleX - half, bottom);
                path.lineTo(barMiddleX + half, top);
                path.moveTo(barMiddleX - half, top);
                path.lineTo(barMiddleX + half, bottom);
            } else {
                // The circle fills the box and is at least one pixel high; appending with false
                // adds it as a separate subpath instead of joining it to the previous one.
                path.append(new Ellipse2D.Float(barMiddleX - half, top, 2 * half, Math.max(1, bottom - top)), false);
            }
        }
    }
}
