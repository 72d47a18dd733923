/*
 * Holds the collaborators that every visualisation strategy shares and wraps each draw call around
 * the subclass's drawData. draw takes a Graphics2D copy and turns antialiasing off on it. It then
 * lets drawData paint and disposes the copy in a finally block, so hint, colour and stroke changes
 * never reach the caller's graphics.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * Base of the strategies that draw the chart's data of one provider. Drawing happens on a copy of the
 * graphics, so subclasses may change colour and stroke freely.
 */
public abstract class AbstractVisualisationDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IVisualisationDrawingStrategy {

    /**
     * These are shared with subclasses and assigned only in the constructor.
     */
    protected final DateFormatter dateFormatter;
    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final IValueToYMapper valueToYMapper;

    public AbstractVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper) {
        this.dateFormatter = dateFormatter;
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            // This applies to everything drawData paints, whatever hint the caller's graphics
            // carried.
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            drawData(g2d, jComponent);
        } finally {
            // Runs even when drawData throws, so the copy is always released.
            g2d.dispose();
        }
    }

    /**
     * Receives the Graphics2D copy made in draw, so implementations may cast it to Graphics2D.
     */
    protected abstract void drawData(Graphics g, JComponent chartPanel);

    /**
     * A shortcut to the CANDLES layer check for subclasses.
     */
    protected boolean isCandlesLayerVisible() {
        return chartState.isLayerVisible(ChartLayer.CANDLES);
    }
}
