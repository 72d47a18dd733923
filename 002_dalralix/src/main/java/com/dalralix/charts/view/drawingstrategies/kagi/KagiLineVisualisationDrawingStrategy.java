/*
 * Paints Kagi lines as two GeneralPaths, yin and yang. Each is built from a vertical segment at
 * every column's X plus horizontal links between neighbouring columns. drawData resets both paths,
 * walks the last requested sequence to fill them, and adds one extra horizontal stub when the
 * sequence does not include the latest data. drawCandles then strokes both paths on a copy of the
 * graphics. Independently of the candle layer, drawLastCandleMarker may add a horizontal tracking
 * line at the last or opposite tick price, starting from the last column's X.
 */
package com.dalralix.charts.view.drawingstrategies.kagi;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractVisualisationDrawingStrategy;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

class KagiLineVisualisationDrawingStrategy extends AbstractVisualisationDrawingStrategy<KagiData, BufferedKagiSequence> {

    /**
     * Applied only to the yang path, and only when the bar width exceeds 3 pixels; the yin path
     * keeps the graphics' current stroke.
     */
    private static final Stroke YANG_STROKE = new BasicStroke(2f);
    /**
     * These paths live across paint calls, so drawData resets them first; without that, segments
     * from every earlier paint would pile up.
     */
    private final GeneralPath yinPath = new GeneralPath();
    private final GeneralPath yangPath = new GeneralPath();

    public KagiLineVisualisationDrawingStrategy(final DateFormatter dateFormatter, final ChartState chartState, final ICombinedDataSequenceProvider<KagiData, BufferedKagiSequence, ?> dataSequenceProvider, final GeometryCalculator geometryCalculator, final ITimeToXMapper timeToXMapper, final IValueToYMapper valueToYMapper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper);
    }



    @Override
    protected void drawData(final Graphics g, final JComponent chartPanel) {
        yinPath.reset();
        yangPath.reset();
        BufferedKagiSequence dataSequence = dataSequenceProvider.getLastRequestedDataSequence().getTimedDataSequence();

        if (dataSequence.isEmpty()) {
            return;
        }

        // Holds the X of the last column processed. It stays -1 when the CANDLES layer is hidden
        // and is still passed to drawLastCandleMarker as the column X.
        int middle = -1;

        if (chartState.isLayerVisible(ChartLayer.CANDLES)) {
            int columnWidth = geometryCalculator.getDataUnitWidthWithoutOverhead();
            KagiData currData = null;

            // Both always receive the same X at the end of each iteration.
            int yinPrevMiddle = -1;
            int yangPrevMiddle = -1;

            // Pixel Ys carry over between iterations, but each is read only after checking that
            // the current column's matching span is non-null, so stale values are not drawn.
            int yinHigh = -1;
            int yinLow = -1;
            int yangHigh = -1;
            int yangLow = -1;

            boolean prevNotNull = false;
            boolean prevLastInBasePeriod = false;

            for (int index = 0; index < dataSequence.size(); index++) {
                currData = dataSequence.getData(index);


                middle = timeToXMapper.xt(currData.getTime());

                if (currData.getYinSpan() != null){
                    // Index 0 of a span is mapped as the high end and index 1 as the low end.
                    yinHigh = valueToYMapper.yv(0,currData.getYinSpan()[0]);
                    yinLow = valueToYMapper.yv(0,currData.getYinSpan()[1]);
                }
                if (currData.getYangSpan() != null){
                    yangHigh = valueToYMapper.yv(0,currData.getYangSpan()[0]);
                    yangLow = valueToYMapper.yv(0,currData.getYangSpan()[1]);
                }

                // horizontal connection from the previous column
                if (index > 0 && currData.isRising() != null && prevNotNull && !prevLastInBasePeriod) {
                    if (currData.isRising()) {
                        if (currData.getYinSpan() != null) {
                            yinPath.moveTo(yinPrevMiddle, yinHigh);
                            yinPath.lineTo(middle, yinHigh);
                        }else if (currData.getYangSpan() != null){
                            yangPath.moveTo(yangPrevMiddle , yangHigh );
                            yangPath.lineTo(middle, yangHigh);
                        }
                    } else {

                        if (currData.getYangSpan() != null){
                            yangPath.moveTo(yangPrevMiddle, yangLow);
                            yangPath.lineTo(middle, yangLow);
                        } else if (currData.getYinSpan() != null){
                            yinPath.moveTo(yinPrevMiddle, yinLow);
                            yinPath.lineTo(middle, yinLow);
                        }

                    }
                }

                // Yin is drawn high to low and yang low to high; the direction does not change the
                // stroked result.
                if (currData.getYinSpan() != null){
                    yinPath.moveTo(middle, yinHigh);
                    yinPath.lineTo(middle, yinLow);
                }
                if (currData.getYangSpan() != null){
                    yangPath.moveTo(middle, yangLow);
                    yangPath.lineTo(middle, yangHigh);
                }


                yinPrevMiddle = middle;
                yangPrevMiddle = middle;


                // The next column links back only if this one had at least one span.
                prevNotNull = currData.getYinSpan() != null || currData.getYangSpan() != null ? true : false;
                prevLastInBasePeriod = currData.isLastBarInTheBasePeriod();
            }

            // last bar might not contain 100% data, so its line is extended by one column
            if (!dataSequence.isLatestDataIncluded() && currData.isRising() != null && prevNotNull) {
                int nextCenter = middle + columnWidth;

                if (currData.isRising()) {
                    if (currData.getYangSpan() != null){
                        yangPath.moveTo(middle, yangLow);
                        yangPath.lineTo(nextCenter, yangLow);
                    } else if (currData.getYinSpan() != null){
                        yinPath.moveTo(middle, yinLow);
                        yinPath.lineTo(nextCenter, yinLow);
                    }

                } else {
                    if (currData.getYinSpan() != null){

                        yinPath.moveTo(middle, yinHigh);
                        yinPath.lineTo(nextCenter, yinHigh);
                    } else if (currData.getYangSpan() != null){
                        yangPath.moveTo(middle, yangHigh);
                        yangPath.lineTo(nextCenter, yangHigh);
                    }
                }
            }

            // Colours are read from the theme on every paint, so theme changes show on the next
            // repaint.
            final Color yinColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.YIN);
            final Color yangColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.YANG);

            drawCandles(g, columnWidth, yinColor, yangColor);
        }

        // This check does not depend on the CANDLES layer, so the tracking lines can appear even
        // when no Kagi lines were drawn.
        if ((dataSequence.isLatestDataIncluded() || ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING))) {

            if (chartState.isLayerVisible(ChartLayer.OPPOSITE_BEST_PRICE)) {
                // Passing true picks the opposite tracking-line colour in drawLastCandleMarker.
                drawLastCandleMarker(g, chartPanel, dataSequenceProvider.getOppositeLastTickPrice(), middle, true);
            }
            if (chartState.isLayerVisible(ChartLayer.CURRENT_BEST_PRICE)) {
                drawLastCandleMarker(g, chartPanel, dataSequenceProvider.getLastTickPrice(), middle, false);
            }
        }
    }

    protected void drawLastCandleMarker(final Graphics g, final JComponent chartPanel, final double lastPriceValue, final int lastColumnX, final boolean opposite) {
        // Double.MIN_VALUE is treated as "no price", and nothing is drawn.
        if (lastPriceValue == Double.MIN_VALUE) {
            return;
        }

        final Graphics2D g2D = (Graphics2D) g;

        final int tickX;
        // With throughout tracking on, the line starts at the panel's left edge. Otherwise it
        // starts just right of the last column and is skipped if that X is out of range.
        if (ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING)) {
            tickX = 0;
        } else {
            if (timeToXMapper.isXOutOfRange(lastColumnX)) {
                return;
            }
            tickX = lastColumnX;
        }

        final int py = valueToYMapper.yv(0, lastPriceValue);

        // The stroke is set on the caller's own graphics, not a copy, so it is saved here and
        // restored after drawing.
        final Stroke oldStroke = g2D.getStroke();

        g2D.setColor(chartState.getTheme().getColor(opposite ? IChartTheme.ColoredElement.LAST_OPPOSITE_CANDLE_TRACKING_LINE : IChartTheme.ColoredElement.LAST_CANDLE_TRACKING_LINE));
        g2D.setStroke(chartState.getTheme().getStroke(IChartTheme.StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE));

        // Runs from one pixel right of tickX to the panel's right edge at the price's Y.
        g2D.drawLine(tickX + 1, py, chartPanel.getWidth(), py);
        g2D.setStroke(oldStroke);
    }




    protected void drawCandles(final Graphics g, int columnWidth, Color yinColor, Color yangColor) {
        // Works on a copy so the colour and stroke changes do not leak to the caller; the copy is
        // disposed at the end.
        final Graphics2D g2d = (Graphics2D) g.create();
        g2d.setColor(yinColor);
        g2d.draw(yinPath);

        // Yang is drawn thicker than yin only once bars are wider than 3 pixels, and yin is drawn
        // first with the default stroke.
        if ( timeToXMapper.getBarWidth() > 3 ) {
            g2d.setStroke(YANG_STROKE);
        }

        g2d.setColor(yangColor);
        g2d.draw(yangPath);

        g2d.dispose();
    }
}
