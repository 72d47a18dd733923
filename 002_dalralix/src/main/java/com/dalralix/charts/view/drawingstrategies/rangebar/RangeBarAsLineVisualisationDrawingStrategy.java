/*
 * Draws range bars as one polyline through the close prices of neighbouring bars. Each segment
 * goes into an up path or a down path according to how its two closes compare. Both paths are
 * built in full before any stroke, then each is drawn once in the theme's line up or line down
 * colour, so every segment has one of just two colours. Nothing is drawn while the sequence is
 * empty or the candles layer is hidden.
 */
package com.dalralix.charts.view.drawingstrategies.rangebar;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractVisualisationDrawingStrategy;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Range bars as one line through their close prices, each segment coloured by its direction.
 */
public class RangeBarAsLineVisualisationDrawingStrategy extends AbstractVisualisationDrawingStrategy<PriceRangeData, BufferedRangeBarSequence> {

    public RangeBarAsLineVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<PriceRangeData, BufferedRangeBarSequence, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    protected void drawData(Graphics g, JComponent chartPanel) {
        // The sequence is fetched from the provider on each draw rather than kept in a field.
        BufferedRangeBarSequence dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (dataSequence.isEmpty() || !chartState.isLayerVisible(ChartLayer.CANDLES)) {
            return;
        }
        GeneralPath up = new GeneralPath();
        GeneralPath down = new GeneralPath();
        PriceRangeData[] data = dataSequence.getData();
        PriceRangeData previous = null;
        for (PriceRangeData bar : data) {
            // Null slots are skipped without resetting previous, so the next segment runs from the
            // last non-null bar across the gap.
            if (bar == null) {
                continue;
            }
            if (previous != null) {
                // An equal close counts as up. With closes 1.10 then 1.10, the flat segment goes
                // into the up path.
                GeneralPath path = bar.getClose() >= previous.getClose() ? up : down;
                // Each segment begins with its own moveTo and so forms a separate subpath. The
                // first non-null bar only sets previous, so a sequence with one bar yields two
                // empty paths.
                path.moveTo(timeToXMapper.xt(previous.getTime()), valueToYMapper.yv(0, previous.getClose()));
                path.lineTo(timeToXMapper.xt(bar.getTime()), valueToYMapper.yv(0, bar.getClose()));
            }
            previous = bar;
        }
        // The cast requires the Graphics passed in to be a Graphics2D.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.LINE_UP));
        g2d.draw(up);
        g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.LINE_DOWN));
        g2d.draw(down);
    }
}
