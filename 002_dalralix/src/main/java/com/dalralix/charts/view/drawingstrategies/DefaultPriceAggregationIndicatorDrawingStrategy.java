/*
 * Paints indicator outputs over the bar chart from the provider's indicator data sequence. draw
 * picks the indicators through getIndicatorsToDraw and the y mapping through getValueToYMapper,
 * the two hooks a subclass overrides. For each shown output it sets the output's colour and hands
 * the raw output array to drawOutput. drawOutput builds one GeneralPath per output, then fills it
 * for histograms and dots and strokes it at the output width otherwise. Values are paired with
 * bars by array index, so output element i is drawn at the time of bar i.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.drawings.DrawingsLabelHelper;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Draws the outputs of the indicators shown over the main chart: each shown numeric output as a line
 * through its values at the bars' x, as a histogram from zero, or as dots, in the output's colour.
 */
public class DefaultPriceAggregationIndicatorDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final PathHelper pathHelper;
    protected final DrawingsLabelHelper drawingsLabelHelper;
    protected final FormattersManager formattersManager;
    protected final ChartState chartState;
    /**
     * Private and read only through getValueToYMapper, so a subclass that overrides that method
     * can pass null here.
     */
    private final IValueToYMapper valueToYMapper;

    public DefaultPriceAggregationIndicatorDrawingStrategy(ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, IValueToYMapper valueToYMapper, ITimeToXMapper timeToXMapper, PathHelper pathHelper,
            DrawingsLabelHelper drawingsLabelHelper, FormattersManager formattersManager, ChartState chartState) {
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.valueToYMapper = valueToYMapper;
        this.timeToXMapper = timeToXMapper;
        this.pathHelper = pathHelper;
        this.drawingsLabelHelper = drawingsLabelHelper;
        this.formattersManager = formattersManager;
        this.chartState = chartState;
    }

    /**
     * The indicators this strategy draws: those not shown in a sub window.
     */
    protected List<IndicatorWrapper> getIndicatorsToDraw() {
        // Builds a new list on every call, keeping the provider's order.
        List<IndicatorWrapper> result = new ArrayList<IndicatorWrapper>();
        for (IndicatorWrapper wrapper : dataSequenceProvider.getIndicators()) {
            if (!wrapper.shouldBeShownOnSubWin()) {
                result.add(wrapper);
            }
        }
        return result;
    }

    /**
     * The same mapper serves every indicator; a null return makes draw skip the indicator.
     */
    protected IValueToYMapper getValueToYMapper(IndicatorWrapper indicatorWrapper) {
        return valueToYMapper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // A hidden INDICATORS layer draws nothing.
        if (!chartState.isLayerVisible(ChartLayer.INDICATORS)) {
            return;
        }
        ICombinedDataSequence<T, TDS> sequence = dataSequenceProvider.getDataSequence();
        IIndicatorDataSequence indicatorDataSequence = sequence.getIndicatorDataSequence();
        TDS dataSequence = sequence.getTimedDataSequence();
        // Without an indicator sequence or without bars there is nothing to pair outputs with.
        if (indicatorDataSequence == null || dataSequence.isEmpty()) {
            return;
        }
        // the indicators of a tick chart are calculated on its one-second candles
        TimedData[] bars = dataSequence instanceof BufferedTicksSequence ? ((BufferedTicksSequence) dataSequence).getOneSecCandlesAsk()
                : dataSequence.getData();
        // Colour and stroke changes stay on this copy, which is disposed in finally.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            for (IndicatorWrapper wrapper : getIndicatorsToDraw()) {
                // A null result skips this indicator, as does a null mapper.
                Object[] outputs = indicatorDataSequence.getFormulaOutputs(wrapper.getId());
                IValueToYMapper mapper = getValueToYMapper(wrapper);
                if (outputs == null || mapper == null) {
                    continue;
                }
                for (int o = 0; o < outputs.length; o++) {
                    boolean[] show = wrapper.getShowOutputs();
                    // An output is hidden only when a flag exists for it and is false; a null or
                    // shorter flags array shows it.
                    if (show != null && o < show.length && !show[o]) {
                        continue;
                    }
                    Color[] colors = wrapper.getOutputColors();
                    // Falls back to blue when no colour is set for this output.
                    g2d.setColor(colors != null && o < colors.length && colors[o] != null ? colors[o] : Color.BLUE);
                    // Outputs are drawn in index order, so later outputs paint over earlier ones.
                    drawOutput(g2d, bars, outputs[o], wrapper.getOutputDrawingStyles()[o], wrapper.getOutputWidths()[o], mapper);
                }
            }
        } finally {
            g2d.dispose();
        }
    }

    private void drawOutput(Graphics2D g2d, TimedData[] data, Object output, OutputParameterInfo.DrawingStyle style, int width, IValueToYMapper mapper) {
        // Only indices that both arrays hold are drawn; 200 bars and 150 values stop at 150.
        int count = Math.min(data.length, outputLength(output));
        GeneralPath path = new GeneralPath();
        boolean histogram = style == OutputParameterInfo.DrawingStyle.HISTOGRAM;
        boolean dots = style == OutputParameterInfo.DrawingStyle.DOTS;
        // True while a line subpath is open; it is reset on gaps, so the next valid value starts a
        // new segment with moveTo and the gap is not bridged.
        boolean open = false;
        // Half the bar width, at least 1: width 7 gives 3 and 6-pixel histogram bars, width 1
        // gives 1 and 2-pixel bars.
        int halfWidth = Math.max(1, geometryCalculator.getDataUnitWidthWithoutOverhead() / 2);
        // Histogram bars grow from the y of value 0.
        int zeroY = mapper.yv(0, 0);
        for (int i = 0; i < count; i++) {
            double value = valueAt(output, i);
            // A null bar or a NaN or infinite value is a gap: it is skipped and breaks the line.
            if (data[i] == null || Double.isNaN(value) || Double.isInfinite(value)) {
                open = false;
                continue;
            }
            int x = timeToXMapper.xt(data[i].getTime());
            int y = mapper.yv(0, value);
            if (histogram) {
                // The top is whichever of y and zeroY is smaller, so values on either side of zero
                // work; zeroY 200 and y 150 give top 150 and height 50.
                path.append(new Rectangle2D.Float(x - halfWidth, Math.min(y, zeroY), 2 * halfWidth, Math.abs(zeroY - y)), false);
            } else if (dots) {
                // A 3 by 3 square centred on the point.
                path.append(new Rectangle2D.Float(x - 1, y - 1, 3, 3), false);
            } else if (open) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                open = true;
            }
        }
        // Shapes are filled; lines are stroked with a BasicStroke of the output width, so width 2
        // gives 2-pixel lines.
        if (histogram || dots) {
            g2d.fill(path);
        } else {
            g2d.setStroke(new BasicStroke(width));
            g2d.draw(path);
        }
    }

    /**
     * Only double[] and int[] have values; any other output gives 0 and is not drawn.
     */
    private static int outputLength(Object output) {
        if (output instanceof double[]) {
            return ((double[]) output).length;
        } else if (output instanceof int[]) {
            return ((int[]) output).length;
        }
        return 0;
    }

    /**
     * Reached only for indices below outputLength, which is 0 for other types, so the int[] cast
     * only meets an int[].
     */
    private static double valueAt(Object output, int i) {
        if (output instanceof double[]) {
            return ((double[]) output)[i];
        }
        return ((int[]) output)[i];
    }
}
