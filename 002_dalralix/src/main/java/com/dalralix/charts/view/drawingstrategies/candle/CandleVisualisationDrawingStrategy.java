/*
 * Turns one instrument's candle sequence into wick and body geometry. plotCandles walks the
 * visible part of the buffer and passes each candle's x centre and the shared body width to
 * plotSingleCandle. plotSingleCandle maps the four prices to y for the instrument in
 * currentProviderIdx and appends to the positive, negative or neutral paths inherited from the
 * superclass. It paints nothing itself; it only adds shapes to those shared paths.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.Graphics;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Japanese candlesticks: a filled body between open and close with wicks to high and low. Rising candles
 * are bull coloured, falling ones bear coloured; a candle without body (doji) is a neutral line.
 */
public class CandleVisualisationDrawingStrategy extends AbstractCandleVisualisationDrawingStrategy {

    public CandleVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            MICombinedCandlesSequenceProvider miDataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        super(dateFormatter, chartState, miDataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper, true);
    }

    @Override
    protected void plotCandles(Graphics g, BufferedCandlesSequence dataSequence) {
        int bodyWidth = geometryCalculator.getDataUnitWidthWithoutOverhead();
        // Reads the whole buffer array directly, so the index bounds below decide which entries
        // are visible.
        CandleData[] data = dataSequence.getData();
        // getExtraBefore() entries at the start and getExtraAfter() at the end lie outside the
        // visible range and are skipped. With 10 entries, 2 before and 3 after, indices 2 to 6 are
        // drawn.
        int endIdx = data.length - dataSequence.getExtraAfter();
        for (int idx = dataSequence.getExtraBefore(); idx < endIdx; idx++) {
            CandleData candle = data[idx];
            // Empty buffer slots are skipped instead of drawn.
            if (candle == null) {
                continue;
            }
            plotSingleCandle(candle, timeToXMapper.xt(candle.time), bodyWidth);
        }
    }

    void plotSingleCandle(CandleData candle, int middle, int bodyWidth) {
        // Every price is mapped on the scale of currentProviderIdx, so instruments with different
        // price levels each use their own y scale.
        int openY = valueToYMapper.yv(currentProviderIdx, candle.open);
        int closeY = valueToYMapper.yv(currentProviderIdx, candle.close);
        int highY = valueToYMapper.yv(currentProviderIdx, candle.high);
        int lowY = valueToYMapper.yv(currentProviderIdx, candle.low);
        // Screen y grows downward, so top is the y of the higher of open and close.
        int top = Math.min(openY, closeY);
        int bottom = Math.max(openY, closeY);
        GeneralPath body;
        GeneralPath border;
        // Any rise goes to the positive paths, any fall to the negative ones; equal open and close
        // leaves body null and uses only the neutral path.
        if (candle.close > candle.open) {
            body = positivePath;
            border = positiveBorderPath;
        } else if (candle.close < candle.open) {
            body = negativePath;
            border = negativeBorderPath;
        } else {
            body = null;
            border = neutralPath;
        }
        // wicks
        border.moveTo(middle, highY);
        border.lineTo(middle, top);
        border.moveTo(middle, bottom);
        border.lineTo(middle, lowY);
        int left = middle - bodyWidth / 2;
        // A flat candle, a body less than one pixel tall, or a width under 3 pixels gets lines
        // instead of a filled rectangle. For example, bodyWidth 2 draws a horizontal tick of 1
        // pixel plus a vertical line from top to bottom.
        if (body == null || bottom - top < 1 || bodyWidth < 3) {
            // no room for a body: a line across the candle
            border.moveTo(left, top);
            // Math.max keeps the tick from running backwards when bodyWidth is 0.
            border.lineTo(left + Math.max(0, bodyWidth - 1), top);
            if (bodyWidth < 3) {
                border.moveTo(middle, top);
                border.lineTo(middle, bottom);
            }
            return;
        }
        // The body spans bodyWidth - 1 pixels from left. For example, middle 50 and bodyWidth 7
        // give left 47 and a body from x 47 to 53, centred on the wick.
        Rectangle2D.Float rectangle = new Rectangle2D.Float(left, top, bodyWidth - 1, bottom - top);
        // The same rectangle goes into both paths, so the fill and its outline match exactly.
        body.append(rectangle, false);
        border.append(rectangle, false);
    }

    @Override
    protected DataType.DataPresentationType getPresentationType() {
        return DataType.DataPresentationType.CANDLE;
    }
}
