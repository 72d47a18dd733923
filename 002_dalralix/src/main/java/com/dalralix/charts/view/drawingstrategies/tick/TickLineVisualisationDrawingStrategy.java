/*
 * Paints tick prices as connected lines, one per visible instrument that is shown as LINE. draw is
 * skipped unless the CANDLES layer is visible. It walks the instruments from last to first, so
 * instrument 0 is painted last and ends up on top. For each instrument, drawLine maps every tick's
 * time to x and its chosen price to y, and builds a path plus, on wide enough slots, a shape of
 * small squares. It then hands both to the overridable draw(Graphics2D, ...), which can also read
 * firstX and lastX for the line just built.
 */
package com.dalralix.charts.view.drawingstrategies.tick;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Draws ticks as lines through their prices: the ask and the bid line of the chart's instrument, and
 * for every further instrument the line of the chart's offer side in that instrument's colour. When
 * the slots are wide enough each tick also gets a small mark.
 */
public class TickLineVisualisationDrawingStrategy implements IVisualisationDrawingStrategy {

    /**
     * Index 0 is null because instrument 0 uses the ASK and BID colours instead. Indexes above 4
     * are clamped in draw, so instrument 7 gives min(7, 4) = 4 and gets FIFTH_INSTRUMENT.
     */
    private static final IChartTheme.ColoredElement[] INSTRUMENT_COLORS = {
            null,
            IChartTheme.ColoredElement.SECOND_INSTRUMENT,
            IChartTheme.ColoredElement.THIRD_INSTRUMENT,
            IChartTheme.ColoredElement.FOURTH_INSTRUMENT,
            IChartTheme.ColoredElement.FIFTH_INSTRUMENT};

    protected final DateFormatter dateFormatter;
    protected final ChartState chartState;
    protected final MICombinedTicksSequenceProvider miDataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final IValueToYMapper valueToYMapper;
    protected final PathHelper pathHelper;

    /**
     * x of the first and last point of the line being drawn; Integer.MIN_VALUE when it has none.
     */
    protected int firstX = Integer.MIN_VALUE;
    /**
     * Both fields are reset at the start of each drawLine call, so while draw(Graphics2D, ...)
     * runs they describe only the line passed to it.
     */
    protected int lastX = Integer.MIN_VALUE;

    public TickLineVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            MICombinedTicksSequenceProvider miDataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        this.dateFormatter = dateFormatter;
        this.chartState = chartState;
        this.miDataSequenceProvider = miDataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
        this.pathHelper = pathHelper;
    }

    /**
     * draw paints only instruments whose presentation type equals this value; a subclass returns
     * another type to reuse the same loop and mapping for that type.
     */
    protected DataType.DataPresentationType getPresentationType() {
        return DataType.DataPresentationType.LINE;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.CANDLES)) {
            return;
        }
        // Colours are set on a copy, so they do not leak into strategies painted after this one;
        // the finally block disposes it even if mapping throws.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            // Taking the smaller count keeps getDataSequenceProvider(idx) within the providers;
            // with 3 instruments and 2 providers only indexes 1 and 0 are drawn.
            int count = Math.min(chartState.getInstrumentsCount(), miDataSequenceProvider.getNumOfProviders());
            for (int idx = count - 1; idx >= 0; idx--) {
                if (chartState.isInstrumentHidden(idx) || chartState.getInstrumentPresentationType(idx) != getPresentationType()) {
                    continue;
                }
                BufferedTicksSequence dataSequence = miDataSequenceProvider.getDataSequenceProvider(idx).getDataSequence()
                        .getTimedDataSequence();
                if (dataSequence.isEmpty()) {
                    continue;
                }
                // The chart's own instrument gets both lines; bid is drawn second, so it lies over
                // ask where they cross.
                if (idx == 0) {
                    drawLine(g2, dataSequence, idx, true, chartState.getTheme().getColor(IChartTheme.ColoredElement.ASK));
                    drawLine(g2, dataSequence, idx, false, chartState.getTheme().getColor(IChartTheme.ColoredElement.BID));
                } else {
                    Color color = chartState.getTheme().getColor(INSTRUMENT_COLORS[Math.min(idx, INSTRUMENT_COLORS.length - 1)]);
                    // Other instruments get a single line: ask prices when the chart's offer side
                    // is ASK, otherwise bid prices.
                    drawLine(g2, dataSequence, idx, chartState.getOfferSide() == com.dalralix.api.OfferSide.ASK, color);
                }
            }
        } finally {
            g2.dispose();
        }
    }

    private void drawLine(Graphics2D g2, BufferedTicksSequence dataSequence, int idx, boolean ask, Color color) {
        GeneralPath path = new GeneralPath();
        // Marks are added only when a bar slot is at least 4 pixels wide; null tells draw to skip
        // the fill.
        GeneralPath points = timeToXMapper.getBarWidth() >= 4 ? new GeneralPath() : null;
        // MIN_VALUE means no point yet, and the loop relies on it to choose moveTo for the first
        // point.
        firstX = Integer.MIN_VALUE;
        lastX = Integer.MIN_VALUE;
        TickData[] data = dataSequence.getData();
        // one tick beyond each visible edge keeps the line running to the panel border
        int from = Math.max(0, dataSequence.getExtraBefore() - 1);
        // Example: 100 entries, extraBefore 5, extraAfter 3 give from 4 and to 98, so indexes 4 to
        // 97 are drawn. When extraAfter is 0 the bound 101 is clamped to 100.
        int to = Math.min(data.length, data.length - dataSequence.getExtraAfter() + 1);
        for (int i = from; i < to; i++) {
            TickData tick = data[i];
            // A null tick is skipped, and the line joins its neighbours straight across the gap.
            if (tick == null) {
                continue;
            }
            int x = timeToXMapper.xt(tick.time);
            int y = valueToYMapper.yv(idx, ask ? tick.ask : tick.bid);
            // GeneralPath throws IllegalPathStateException on lineTo before any moveTo, so the
            // first non-null tick must start the path.
            if (firstX == Integer.MIN_VALUE) {
                firstX = x;
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            if (points != null) {
                // A 2×2 square centred on the point, appended unconnected (false) so the squares
                // do not join one another or the line.
                points.append(new Rectangle2D.Float(x - 1, y - 1, 2, 2), false);
            }
        }
        // When every tick in range is null nothing was added, and nothing is drawn.
        if (firstX != Integer.MIN_VALUE) {
            draw(g2, path, points, color);
        }
    }

    /**
     * Strokes the line and its tick marks.
     */
    protected void draw(Graphics2D g2, GeneralPath path, Shape pointsShape, Color color) {
        // The marks are filled in the line's colour after the line is stroked, so they sit on top
        // of it.
        g2.setColor(color);
        g2.draw(path);
        if (pointsShape != null) {
            g2.fill(pointsShape);
        }
    }
}
