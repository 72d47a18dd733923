/*
 * Draws each line-break bar as a box spanning only its open and close prices; the high and low Y
 * values passed in are ignored. The overridden plotSinglePriceRange turns the bar's centre X and
 * width into a left edge and a top and height. It then hands these to plotBody, which chooses a
 * rectangle, a vertical stroke or a horizontal stroke by size. detectTrend takes the bar's
 * direction straight from its own rising flag, without looking at neighbouring bars.
 */
package com.dalralix.charts.view.drawingstrategies.nlinebreak;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public class LineBreakAsBrickVisualisationDrawingStrategy extends AbstractPriceAggregationVisualisationDrawingStrategy<LineBreakData, BufferedLineBreakSequence> {

    public LineBreakAsBrickVisualisationDrawingStrategy(DateFormatter dateFormatter,
                                                        ChartState chartState,
                                                        ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> dataSequenceProvider,
                                                        GeometryCalculator geometryCalculator,
                                                        ITimeToXMapper timeToXMapper,
                                                        IValueToYMapper valueToYMapper,
                                                        PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, true, pathHelper);
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, LineBreakData barData, int dataUnitWidth, int barMiddleX,
                                        int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        // Left edge from the centre, using integer division: width 9 and middle 100 give x = 96.
        int x = barMiddleX - dataUnitWidth / 2;
        int y = Math.min(openPriceY, closePriceY);
        // The +1 keeps the box at least one pixel tall when open and close map to the same Y; open
        // at 50 and close at 60 give y = 50 and height 11.
        int height = Math.abs(openPriceY - closePriceY) + 1;
        plotBody(path, x, y, dataUnitWidth, height, borderPath, drawCandleCanvas);
    }

    private void plotBody(GeneralPath path, int x, int y, int candleWidth, int height, GeneralPath neutralPath, boolean drawCandleCanvas) {
        // A height of 1 means open and close fall on one pixel row, so the else branch draws a
        // horizontal line across the width instead of a box.
        if (height > 1) {
            if (candleWidth > 1) {
                // With the canvas drawn, the box shrinks by one pixel each way, and the same shape
                // is added to the border path as well as the fill path.
                Shape body = new Rectangle2D.Float(x, y, candleWidth - (drawCandleCanvas ? 1 : 0), height - (drawCandleCanvas ? 1 : 0));
                path.append(body, false);
                if (drawCandleCanvas) {
                    neutralPath.append(body, false);
                }
            } else {
                // A bar only one pixel wide cannot show a box, so a vertical line over the full
                // height goes into the neutral path.
                neutralPath.moveTo(x, y);
                neutralPath.lineTo(x, y + height);
            }
        } else {
            neutralPath.moveTo(x, y);
            neutralPath.lineTo(x + candleWidth - 1, y);
        }
    }

    @Override
    protected Boolean detectTrend(LineBreakData previousBarData, LineBreakData barData, LineBreakData nextBarData) {
        // May return null when the bar carries no direction.
        return barData.isRising();
    }

}
