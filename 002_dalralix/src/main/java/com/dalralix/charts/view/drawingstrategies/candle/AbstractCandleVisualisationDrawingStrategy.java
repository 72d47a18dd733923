/*
 * Paints candles for as many instruments as both the chart state and the multi-instrument provider
 * report, then last-price lines for instrument 0. draw walks instruments from the highest index
 * down and skips hidden ones and those in another presentation type. For each remaining one it
 * sets currentProviderIdx, resets the five shared paths, lets the subclass fill them through
 * plotCandles, and paints them with drawCandles. Instrument 0 gets theme colours that depend on
 * fillable, while every other instrument is drawn in one instrument colour. The paths and
 * currentProviderIdx are instance state that holds only during one draw call.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Draws the candles of every instrument of the chart shown in this strategy's presentation type.
 * Subclasses put each candle into the positive, negative or neutral path (and the border paths);
 * the first instrument takes the theme's candle colours, the others their instrument colour.
 */
public abstract class AbstractCandleVisualisationDrawingStrategy implements IVisualisationDrawingStrategy {

    /**
     * Indexed by instrument; slot 0 is never read because instrument 0 takes the candle colours.
     * Indices past the end reuse the last entry: instrument 6 gives min(6, 4) = 4, the fifth
     * instrument colour.
     */
    private static final IChartTheme.ColoredElement[] INSTRUMENT_COLORS = {
            null,
            IChartTheme.ColoredElement.SECOND_INSTRUMENT,
            IChartTheme.ColoredElement.THIRD_INSTRUMENT,
            IChartTheme.ColoredElement.FOURTH_INSTRUMENT,
            IChartTheme.ColoredElement.FIFTH_INSTRUMENT};

    protected final DateFormatter dateFormatter;
    protected final ChartState chartState;
    protected final MICombinedCandlesSequenceProvider miDataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final IValueToYMapper valueToYMapper;
    protected final PathHelper pathHelper;
    /**
     * True when candle bodies are filled, false when the paths are stroked lines.
     */
    protected final boolean fillable;

    /**
     * Emptied per instrument by resetPaths, so each instrument paints only its own candles; there
     * is no neutral border path in this class.
     */
    protected final GeneralPath positivePath = new GeneralPath();
    protected final GeneralPath negativePath = new GeneralPath();
    protected final GeneralPath neutralPath = new GeneralPath();
    protected final GeneralPath positiveBorderPath = new GeneralPath();
    protected final GeneralPath negativeBorderPath = new GeneralPath();

    /**
     * Index of the instrument being drawn; the value mapper takes it to use that instrument's scale.
     */
    protected int currentProviderIdx;

    public AbstractCandleVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            MICombinedCandlesSequenceProvider miDataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper, boolean fillable) {
        this.dateFormatter = dateFormatter;
        this.chartState = chartState;
        this.miDataSequenceProvider = miDataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
        this.pathHelper = pathHelper;
        this.fillable = fillable;
    }

    protected abstract void plotCandles(Graphics g, BufferedCandlesSequence dataSequence);

    protected abstract DataType.DataPresentationType getPresentationType();

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            // Only instruments known to both sides are drawn; 3 instruments in the state and 2
            // providers draw indices 1 and then 0.
            int count = Math.min(chartState.getInstrumentsCount(), miDataSequenceProvider.getNumOfProviders());
            // the others are drawn first, so the chart's own instrument stays on top
            for (int idx = count - 1; idx >= 0; idx--) {
                if (chartState.isInstrumentHidden(idx) || chartState.getInstrumentPresentationType(idx) != getPresentationType()) {
                    continue;
                }
                // Set before plotCandles so the subclass maps this instrument's prices.
                currentProviderIdx = idx;
                ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> provider =
                        miDataSequenceProvider.getDataSequenceProvider(idx);
                BufferedCandlesSequence dataSequence = provider.getDataSequence().getTimedDataSequence();
                // An empty sequence skips both the candles and, for instrument 0, the price lines.
                if (dataSequence.isEmpty()) {
                    continue;
                }
                if (chartState.isLayerVisible(ChartLayer.CANDLES)) {
                    // Paths from the previous instrument are discarded before this one is plotted.
                    resetPaths();
                    plotCandles(g2d, dataSequence);
                    if (idx == 0) {
                        IChartTheme theme = chartState.getTheme();
                        // Neutral paths take the doji or neutral bar colour; borders take the
                        // candle border colours when filled, or the bar up and down colours when
                        // stroked.
                        drawCandles(g2d, theme.getColor(fillable ? IChartTheme.ColoredElement.DOJI_CANDLE : IChartTheme.ColoredElement.NEUTRAL_BAR),
                                getPositiveColor(), getNegativeColor(),
                                theme.getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BULL_BORDER : IChartTheme.ColoredElement.BAR_UP),
                                theme.getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BEAR_BORDER : IChartTheme.ColoredElement.BAR_DOWN));
                    } else {
                        // Bodies, neutral paths and borders all share the instrument colour, so
                        // only shape tells trends apart.
                        Color color = chartState.getTheme().getColor(INSTRUMENT_COLORS[Math.min(idx, INSTRUMENT_COLORS.length - 1)]);
                        drawCandles(g2d, color, color, color, color, color);
                    }
                }
                // The price lines are drawn even when the candles layer is hidden, but only for
                // instrument 0.
                if (idx == 0) {
                    drawLastCandleMarkers(g2d, jComponent, provider, dataSequence);
                }
            }
        } finally {
            g2d.dispose();
        }
    }

    protected void resetPaths() {
        positivePath.reset();
        negativePath.reset();
        neutralPath.reset();
        positiveBorderPath.reset();
        negativeBorderPath.reset();
    }

    /**
     * Candle colour for filled bodies, bar colour for stroked ones; subclasses can override both
     * getters.
     */
    protected Color getPositiveColor() {
        return chartState.getTheme().getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BULL : IChartTheme.ColoredElement.BAR_UP);
    }

    protected Color getNegativeColor() {
        return chartState.getTheme().getColor(fillable ? IChartTheme.ColoredElement.CANDLE_BEAR : IChartTheme.ColoredElement.BAR_DOWN);
    }

    protected void drawCandles(Graphics g, Color neutralColor, Color positiveColor, Color negativeColor, Color positiveBorderColor,
            Color negativeBorderColor) {
        // Paint order is positive, negative, neutral, then borders, so the borders lie over both
        // bodies.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(positiveColor);
        if (fillable) {
            g2d.fill(positivePath);
        } else {
            g2d.draw(positivePath);
        }
        g2d.setColor(negativeColor);
        if (fillable) {
            g2d.fill(negativePath);
        } else {
            g2d.draw(negativePath);
        }
        g2d.setColor(neutralColor);
        // The neutral path is always stroked, even for fillable presentations.
        g2d.draw(neutralPath);
        g2d.setColor(positiveBorderColor);
        g2d.draw(positiveBorderPath);
        g2d.setColor(negativeBorderColor);
        g2d.draw(negativeBorderPath);
    }

    /**
     * Lines at the last tick prices of the chart's instrument, while the newest candle is shown (or always
     * with throughout tracking).
     */
    protected void drawLastCandleMarkers(Graphics2D g2d, JComponent jComponent,
            ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> provider,
            BufferedCandlesSequence dataSequence) {
        boolean throughout = ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING);
        if (!throughout && !dataSequence.isLatestDataIncluded()) {
            return;
        }
        CandleData last = dataSequence.getLastData();
        // The line starts at the last candle's x; throughout tracking, or no last candle, makes it
        // start at the left edge.
        int fromX = throughout || last == null ? 0 : timeToXMapper.xt(last.time);
        if (chartState.isLayerVisible(ChartLayer.OPPOSITE_BEST_PRICE)) {
            drawPriceLine(g2d, jComponent, provider.getOppositeLastTickPrice(), fromX,
                    IChartTheme.ColoredElement.LAST_OPPOSITE_CANDLE_TRACKING_LINE);
        }
        if (chartState.isLayerVisible(ChartLayer.CURRENT_BEST_PRICE)) {
            drawPriceLine(g2d, jComponent, provider.getLastTickPrice(), fromX, IChartTheme.ColoredElement.LAST_CANDLE_TRACKING_LINE);
        }
    }

    private void drawPriceLine(Graphics2D g2d, JComponent jComponent, double price, int fromX, IChartTheme.ColoredElement element) {
        // A price equal to Double.MIN_VALUE draws nothing.
        if (price == Double.MIN_VALUE) {
            return;
        }
        // Passes 0 as the mapper's first argument; draw calls this path only while
        // currentProviderIdx is 0.
        int y = valueToYMapper.yv(0, price);
        g2d.setColor(chartState.getTheme().getColor(element));
        g2d.setStroke(chartState.getTheme().getStroke(IChartTheme.StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE));
        // The line starts one pixel right of fromX and runs to the component's width; colour and
        // stroke stay on the copy made in draw.
        g2d.drawLine(fromX + 1, y, jComponent.getWidth(), y);
    }
}
