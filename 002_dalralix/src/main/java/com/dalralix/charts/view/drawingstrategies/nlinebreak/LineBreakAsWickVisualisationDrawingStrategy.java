/*
 * Extends the box drawing with a wick, a vertical line from the bar's wick price to the nearer end
 * of its box. The wick appears only when the wick price lies on the side opposite the bar's
 * direction: below the low for a rising bar, or above the high for a falling one.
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

import java.awt.geom.GeneralPath;

public class LineBreakAsWickVisualisationDrawingStrategy extends LineBreakAsBrickVisualisationDrawingStrategy {

    public LineBreakAsWickVisualisationDrawingStrategy(DateFormatter dateFormatter,
                                                       ChartState chartState,
                                                       ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> dataSequenceProvider,
                                                       GeometryCalculator geometryCalculator,
                                                       ITimeToXMapper timeToXMapper,
                                                       IValueToYMapper valueToYMapper,
                                                       PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper);
    }

    @Override
    protected void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, LineBreakData barData, int dataUnitWidth, int barMiddleX,
                                        int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas) {
        // The box is drawn first, so the wick line is added to the border path after it.
        super.plotSinglePriceRange(path, borderPath, barData, dataUnitWidth, barMiddleX, openPriceY, highPriceY, lowPriceY, closePriceY,
                drawCandleCanvas);

        if (barData.getWickPrice() != null) {
            Boolean rising = barData.isRising();
            // Bars with a null direction, or with a wick price inside or on the trend side of the
            // box, get no wick.
            if ((rising != null) && ((rising && (barData.getWickPrice() < barData.getLow())) || (!rising && (barData.getWickPrice() > barData.getHigh())))) {
                double wickStartPrice = barData.getWickPrice();
                // The wick ends at whichever box edge it lies beyond: a falling bar with high 1.20
                // and wick 1.25 gets a line from 1.25 down to 1.20, while a rising bar's wick runs
                // up to its low.
                double wickEndPrice = wickStartPrice > barData.getHigh() ? barData.getHigh() : barData.getLow();
                // Converts prices to pixels with index 0 of the main value mapper, as the box's Y
                // values are.
                int wickStartY = valueToYMapper.yv(0, wickStartPrice);
                int wickEndY = valueToYMapper.yv(0, wickEndPrice);
                // The wick sits on the bar's centre X and is drawn into the border path rather
                // than the fill path.
                borderPath.moveTo(barMiddleX, wickStartY);
                borderPath.lineTo(barMiddleX, wickEndY);
            }
        }
    }

}
