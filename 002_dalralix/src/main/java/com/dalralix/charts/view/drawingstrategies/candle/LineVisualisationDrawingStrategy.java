/*
 * Builds a line chart from candle data by joining one point per candle into two paths: one for
 * rising segments and one for falling segments. The parent class supplies the paths, the mappers
 * and the current provider index, then calls plotCandles with a buffered sequence. The theme
 * colours returned here are used to paint the two paths, and the presentation type marks this
 * strategy as the line view.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.GeneralPath;

/**
 * Only the point positions and the rising or falling choice are decided here; the parent owns
 * positivePath and negativePath and renders them.
 */
public class LineVisualisationDrawingStrategy extends AbstractCandleVisualisationDrawingStrategy {

    public LineVisualisationDrawingStrategy(DateFormatter dateFormatter,
            ChartState chartState, MICombinedCandlesSequenceProvider miCandlesDataSequenceProvider,
            GeometryCalculator candlesGeometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper,
            PathHelper pathHelper) {
        super(dateFormatter, chartState, miCandlesDataSequenceProvider,
                candlesGeometryCalculator, timeToXMapper,
                valueToYMapper, pathHelper, false);
    }

    /**
     * Each non-null candle in the visible range, widened by one candle on each side, becomes a
     * point. The segment leading to that point goes into the rising path when the candle's price
     * is not below the previous one, and into the falling path otherwise.
     */
    @Override
    protected void plotCandles(Graphics g, BufferedCandlesSequence dataSequence) {
        // The -1 values mark that no earlier point exists yet, so the first candle only sets a
        // start point and draws no segment.
        double previousAveragePrice = -1;
        float previousMiddleX = -1;
        double previousMiddleY = -1;
        CandleData[] data = dataSequence.getData();
        int dataSequenceSize = data.length;
        int extraBefore = dataSequence.getExtraBefore();
        // Despite the name, this holds an end index. For example, 10 candles with 2 extra after
        // gives 8, and the widening step below raises it to 9, so the loop stops before index 9.
        int extraAfter = dataSequenceSize - dataSequence.getExtraAfter();
        //if extraAfter less than dataSequence.length() it means that there is
        //last candle included in the calculation of the trend (red/green color) of the line between previous and current candles
        //if extraBefore > 0 it means that there's candle before the beginning, which should be included in the
        //trend calculation (red/green color)

        extraBefore = extraBefore > 0 ? extraBefore - 1 : extraBefore;
        // The widening is capped at data.length so the loop index never runs past the array.
        extraAfter = extraAfter + 1 <= data.length ? extraAfter + 1 : extraAfter;

        for (int idx = extraBefore; idx < extraAfter; idx++) {
            CandleData candleData = data[idx];
            // Null candles are skipped without clearing the previous point, so the line bridges
            // straight across the gap.
            if (candleData == null) {
                continue;
            }
            float currentMiddleX = timeToXMapper.xt(candleData.time);
            float highPriceY = valueToYMapper.yv(currentProviderIdx, candleData.high);
            float lowPriceY = valueToYMapper.yv(currentProviderIdx, candleData.low);
            float openPriceY = valueToYMapper.yv(currentProviderIdx, candleData.open);
            float closePriceY = valueToYMapper.yv(currentProviderIdx, candleData.close);

            // The construction method is read from global settings for every candle, so a change
            // takes effect on the next repaint.
            ChartSettings.LineConstructionMethod method =
                    (ChartSettings.LineConstructionMethod) ChartSettings.get(ChartSettings.Option.LINE_CONSTRUCTION_METHOD);
            // The same method is applied twice: to pixel values to place the point, and to raw
            // prices to decide the colour, because pixel Y grows downward and cannot be compared
            // as a price.
            double currentMiddleY = method.getY(openPriceY, closePriceY, highPriceY, lowPriceY);
            double currentAveragePrice = method.getY(candleData.open, candleData.close,
                    candleData.high, candleData.low);
            GeneralPath path = null;
            // The first drawn segment compares against a previous price of -1, so a positive price
            // always starts in the rising path.
            if (previousAveragePrice <= currentAveragePrice) {
                path = positivePath;
            } else {
                path = negativePath;
            }
            //if it's last candle, which potentially could be only 'in progress'
            //painting it's close price instead of chart price
            if (idx == dataSequenceSize - 1) {
                currentMiddleY = valueToYMapper.yv(currentProviderIdx, candleData.close);
            }
            if (previousMiddleX != -1 && previousMiddleY != -1) {
                path.moveTo(previousMiddleX, previousMiddleY);
                path.lineTo(currentMiddleX, currentMiddleY);
            }
            previousMiddleX = currentMiddleX;
            previousMiddleY = currentMiddleY;
            previousAveragePrice = currentAveragePrice;
        }
    }

    @Override
    protected Color getPositiveColor() {
        // The up colour comes from the current theme on every call, so theme switches apply
        // without rebuilding the strategy.
        final Color color = chartState.getTheme().getColor(IChartTheme.ColoredElement.LINE_UP);
        return color;
    }

    @Override
    protected Color getNegativeColor() {
        final Color color = chartState.getTheme().getColor(IChartTheme.ColoredElement.LINE_DOWN);
        return color;
    }

    @Override
    protected DataType.DataPresentationType getPresentationType() {
        return DataType.DataPresentationType.LINE;
    }
}
