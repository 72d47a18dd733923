/*
 * Turns a buffered sequence of price-aggregated bars into six shared GeneralPath objects and
 * paints them, then may draw last-price tracking lines. drawData resets the paths and walks the
 * bar array. For each bar it asks detectTrend which pair of paths the bar belongs to, maps the
 * bar's time and prices to pixels, and hands them to the subclass's plotSinglePriceRange, which
 * may use the plotCandle and plotBar helpers. drawPaths then paints the six paths in one pass, so
 * each path is filled or stroked once per frame instead of once per bar. The paths are instance
 * state kept across frames, so resetPaths has to run before each plotting pass.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Draws price aggregated bars (range bars, tick bars, renko bricks, line break bars, point and figure
 * columns) one by one through {@link #plotSinglePriceRange}: each bar goes into the path of its trend
 * (rising, falling or none) and its outline into the matching border path. Fillable presentations fill
 * the bodies and stroke the borders; the others stroke both.
 */
public abstract class AbstractPriceAggregationVisualisationDrawingStrategy<T extends AbstractPriceAggregationData, TDS extends IBufferedTimedDataSequence<T>>
        extends AbstractVisualisationDrawingStrategy<T, TDS> {

    /**
     * Decides fill or stroke in paint and candle or bar theme colours in drawPaths; drawData also
     * passes it to plotSinglePriceRange as drawCandleCanvas.
     */
    protected final boolean fillable;
    protected final PathHelper pathHelper;

    /**
     * These receive what plotSinglePriceRange puts into path: bodies from plotCandle, lines from
     * plotBar.
     */
    protected final GeneralPath positivePath = new GeneralPath();
    protected final GeneralPath negativePath = new GeneralPath();
    protected final GeneralPath neutralPath = new GeneralPath();
    /**
     * Outline and wick paths per trend; drawPaths always strokes these, even for fillable
     * presentations, and paints them after the bodies so they lie on top.
     */
    protected final GeneralPath positiveBorderPath = new GeneralPath();
    protected final GeneralPath negativeBorderPath = new GeneralPath();
    protected final GeneralPath neutralBorderPath = new GeneralPath();

    public AbstractPriceAggregationVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, boolean fillable, PathHelper pathHelper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper);
        this.fillable = fillable;
        this.pathHelper = pathHelper;
    }

    /**
     * Adds one bar: the body or the lines to path, the outline (and what is too thin for a body) to
     * borderPath.
     */
    protected abstract void plotSinglePriceRange(GeneralPath path, GeneralPath borderPath, T barData, int dataUnitWidth,
            int barMiddleX, int openPriceY, int highPriceY, int lowPriceY, int closePriceY, boolean drawCandleCanvas);

    /**
     * @return TRUE for a rising bar, FALSE for a falling one, null for neither; by default from open and close
     */
    protected Boolean detectTrend(T previousBarData, T barData, T nextBarData) {
        // The neighbours are only for overriding subclasses; they are null at the array ends or
        // where the array holds null. Example: open 1.10 and close 1.12 give TRUE, while equal
        // open and close give null, which routes the bar to the neutral paths.
        if (barData.getClose() > barData.getOpen()) {
            return Boolean.TRUE;
        } else if (barData.getClose() < barData.getOpen()) {
            return Boolean.FALSE;
        }
        return null;
    }

    @Override
    protected void drawData(Graphics g, JComponent chartPanel) {
        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        // Paths are cleared even when nothing will be plotted, so no bars from the previous frame
        // survive.
        resetPaths();
        // Stays -1 when no bar is plotted (empty sequence, hidden candles layer or all-null data),
        // which makes drawLastPriceLine skip the line unless throughout tracking is on.
        int lastX = -1;
        if (!dataSequence.isEmpty() && chartState.isLayerVisible(ChartLayer.CANDLES)) {
            T[] data = dataSequence.getData();
            // Widens the range from extraBefore to length - extraAfter by one element on each
            // side, clamped to the array. Example: 100 elements, extraBefore 10 and extraAfter 5
            // give from 9 and to 96; with extraAfter 0, to would be 101 and is clamped to 100.
            int from = Math.max(0, dataSequence.getExtraBefore() - 1);
            int to = Math.min(data.length, data.length - dataSequence.getExtraAfter() + 1);
            // One width serves every bar of this frame.
            int dataUnitWidth = geometryCalculator.getDataUnitWidthWithoutOverhead();
            for (int i = from; i < to; i++) {
                T barData = data[i];
                // Null slots are skipped here but still reach their neighbours' detectTrend as a
                // null previous or next.
                if (barData == null) {
                    continue;
                }
                T previous = i > 0 ? data[i - 1] : null;
                T next = i + 1 < data.length ? data[i + 1] : null;
                Boolean trend = detectTrend(previous, barData, next);
                // A null trend fails both checks and lands in the neutral paths.
                GeneralPath path = Boolean.TRUE.equals(trend) ? positivePath : Boolean.FALSE.equals(trend) ? negativePath : neutralPath;
                GeneralPath borderPath = Boolean.TRUE.equals(trend) ? positiveBorderPath
                        : Boolean.FALSE.equals(trend) ? negativeBorderPath : neutralBorderPath;
                // Each bar is placed by its own time, so this x is the bar middle; every price is
                // mapped with first argument 0.
                int middle = timeToXMapper.xt(barData.getTime());
                plotSinglePriceRange(path, borderPath, barData, dataUnitWidth, middle,
                        valueToYMapper.yv(0, barData.getOpen()), valueToYMapper.yv(0, barData.getHigh()),
                        valueToYMapper.yv(0, barData.getLow()), valueToYMapper.yv(0, barData.getClose()), fillable);
                // Remembers the x of the last non-null bar plotted, where the price lines below
                // start.
                lastX = middle;
            }
            // The cast holds because draw in the base class passes a Graphics2D copy.
            drawPaths((Graphics2D) g);
        }
        // The price lines do not depend on the candles layer: they need data plus either the
        // latest data in view or throughout tracking.
        if (!dataSequence.isEmpty()
                && (dataSequence.isLatestDataIncluded() || ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING))) {
            if (chartState.isLayerVisible(ChartLayer.OPPOSITE_BEST_PRICE)) {
                drawLastPriceLine(g, chartPanel, dataSequenceProvider.getOppositeLastTickPrice(), lastX, true);
            }
            if (chartState.isLayerVisible(ChartLayer.CURRENT_BEST_PRICE)) {
                drawLastPriceLine(g, chartPanel, dataSequenceProvider.getLastTickPrice(), lastX, false);
            }
        }
    }

    /**
     * A candle: body between open and close (filled when there is room), wicks to high and low.
     */
    protected void plotCandle(GeneralPath path, GeneralPath borderPath, int dataUnitWidth, int barMiddleX, int openPriceY,
            int highPriceY, int lowPriceY, int closePriceY) {
        // The smaller y is the upper edge of the body; taking min and max lets rising and falling
        // candles share this code.
        int top = Math.min(openPriceY, closePriceY);
        int bottom = Math.max(openPriceY, closePriceY);
        // Wicks run from high to the body top and from the body bottom to low, leaving the span
        // between them to the body.
        borderPath.moveTo(barMiddleX, highPriceY);
        borderPath.lineTo(barMiddleX, top);
        borderPath.moveTo(barMiddleX, bottom);
        borderPath.lineTo(barMiddleX, lowPriceY);
        int left = barMiddleX - dataUnitWidth / 2;
        // A flat body (open and close on the same pixel row) or a width under 3 pixels gets no
        // rectangle. It gets a horizontal tick at the top plus the open-close span, both in the
        // border path, and nothing goes into the fill path. Example: width 2 and middle 50 draw
        // the tick from x 49 to 50.
        if (bottom - top < 1 || dataUnitWidth < 3) {
            borderPath.moveTo(left, top);
            borderPath.lineTo(left + Math.max(0, dataUnitWidth - 1), top);
            borderPath.moveTo(barMiddleX, top);
            borderPath.lineTo(barMiddleX, bottom);
            return;
        }
        // The body starts at left = middle - width/2 and is width - 1 wide; width 7 and middle 50
        // give a body starting at x 47, 6 pixels wide. It is appended to both paths, so it is
        // filled and also outlined.
        java.awt.geom.Rectangle2D.Float body = new java.awt.geom.Rectangle2D.Float(left, top, dataUnitWidth - 1, bottom - top);
        path.append(body, false);
        borderPath.append(body, false);
    }

    /**
     * An OHLC bar: the high-low line with the open tick to the left and the close tick to the right.
     */
    protected void plotBar(GeneralPath path, int dataUnitWidth, int barMiddleX, int openPriceY, int highPriceY, int lowPriceY,
            int closePriceY) {
        path.moveTo(barMiddleX, highPriceY);
        path.lineTo(barMiddleX, lowPriceY);
        // A width of 0 or 1 draws only the high-low line; otherwise each tick is width/2 long, so
        // width 5 gives 2-pixel ticks.
        if (dataUnitWidth > 1) {
            path.moveTo(barMiddleX, openPriceY);
            path.lineTo(barMiddleX - dataUnitWidth / 2, openPriceY);
            path.moveTo(barMiddleX, closePriceY);
            path.lineTo(barMiddleX + dataUnitWidth / 2, closePriceY);
        }
    }

    /**
     * Keeps the same GeneralPath instances and only empties them, so they are reused frame after
     * frame.
     */
    protected void resetPaths() {
        positivePath.reset();
        negativePath.reset();
        neutralPath.reset();
        positiveBorderPath.reset();
        negativeBorderPath.reset();
        neutralBorderPath.reset();
    }

    protected void drawPaths(Graphics2D g2d) {
        IChartTheme theme = chartState.getTheme();
        // Fillable presentations take candle colours and the others bar colours; for the others
        // the borders reuse the body colours, and the neutral border always uses the neutral
        // colour.
        Color positive = theme.getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BULL : IChartTheme.ColoredElement.BAR_UP);
        Color negative = theme.getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BEAR : IChartTheme.ColoredElement.BAR_DOWN);
        Color neutral = theme.getColor(fillable ? IChartTheme.ColoredElement.DOJI_CANDLE : IChartTheme.ColoredElement.NEUTRAL_BAR);
        Color positiveBorder = fillable ? theme.getColor(IChartTheme.ColoredElement.CANDLE_BULL_BORDER) : positive;
        Color negativeBorder = fillable ? theme.getColor(IChartTheme.ColoredElement.CANDLE_BEAR_BORDER) : negative;
        // Bodies are painted first and borders after, so outlines and wicks end up on top.
        paint(g2d, positivePath, positive);
        paint(g2d, negativePath, negative);
        paint(g2d, neutralPath, neutral);
        g2d.setColor(positiveBorder);
        g2d.draw(positiveBorderPath);
        g2d.setColor(negativeBorder);
        g2d.draw(negativeBorderPath);
        g2d.setColor(neutral);
        g2d.draw(neutralBorderPath);
    }

    /**
     * Fills for fillable presentations, otherwise strokes with the stroke currently set.
     */
    private void paint(Graphics2D g2d, GeneralPath path, Color color) {
        g2d.setColor(color);
        if (fillable) {
            g2d.fill(path);
        } else {
            g2d.draw(path);
        }
    }

    /**
     * Horizontal line at the last (or the opposite side's last) tick price, from the last bar (or from the
     * left edge while tracking throughout) to the right edge.
     */
    protected void drawLastPriceLine(Graphics g, JComponent chartPanel, double price, int lastBarX, boolean opposite) {
        // A price equal to Double.MIN_VALUE draws nothing.
        if (price == Double.MIN_VALUE) {
            return;
        }
        int fromX;
        // With throughout tracking the line starts at the left edge and lastBarX is ignored;
        // otherwise it needs a plotted bar whose x the mapper reports as in range.
        if (ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING)) {
            fromX = 0;
        } else {
            if (lastBarX < 0 || timeToXMapper.isXOutOfRange(lastBarX)) {
                return;
            }
            fromX = lastBarX;
        }
        Graphics2D g2d = (Graphics2D) g;
        int y = valueToYMapper.yv(0, price);
        g2d.setColor(chartState.getTheme().getColor(opposite ? IChartTheme.ColoredElement.LAST_OPPOSITE_CANDLE_TRACKING_LINE
                : IChartTheme.ColoredElement.LAST_CANDLE_TRACKING_LINE));
        // The stroke change stays on the graphics copy made in draw.
        g2d.setStroke(chartState.getTheme().getStroke(IChartTheme.StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE));
        // The line starts one pixel right of fromX and runs to the panel's width.
        g2d.drawLine(fromX + 1, y, chartPanel.getWidth(), y);
    }
}
