/*
 * Draws a price label on the Y axis for the latest value of each shown output of indicators that
 * are drawn over the main chart and are not placed in a sub-panel. draw checks the indicators
 * layer, sets the axis font and delegates to drawIndicatorValueLabels. That method filters
 * outputs, maps the latest time and value to screen coordinates and paints a background plus text
 * through GraphicHelper. The text color is picked by getTextForeground for contrast against the
 * output color. The Graphics color and font are restored afterwards.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JComponent;

/**
 * Draw indicator value label along the axis Y.
 *
 * @param <T> Type of timed data sequence element
 * @param <TDS> Type of timed data sequence
 */
public class MainAxisYIndicatorValueLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    final IValueToYMapper valueToYMapper;
    final ITimeToXMapper timeToXMapper;
    final ChartState chartState;
    final ValueFormatter valueFormatter;

    public MainAxisYIndicatorValueLabelDrawingStrategy(
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            IValueToYMapper valueToYMapper,
            ITimeToXMapper timeToXMapper,
            ChartState chartState,
            ValueFormatter valueFormatter
    ) {
        this.dataSequenceProvider = dataSequenceProvider;
        this.valueToYMapper = valueToYMapper;
        this.timeToXMapper = timeToXMapper;
        this.chartState = chartState;
        this.valueFormatter = valueFormatter;
    }

    @Override
    public void draw(Graphics g, JComponent component) {
        if (!chartState.isLayerVisible(ChartLayer.INDICATORS)) {
            return;
        }

        // Color and font are saved so the finally block restores them even if drawing throws,
        // leaving the shared Graphics as it was for later strategies.
        Color colorStored = g.getColor();
        Font fontStored = g.getFont();
        try {
            g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));

            drawIndicatorValueLabels(g, component);
        } finally {
            g.setColor(colorStored);
            g.setFont(fontStored);
        }
    }

    protected void drawIndicatorValueLabels(Graphics g, JComponent jComponent) {
        List<IndicatorWrapper> indicators = dataSequenceProvider.getIndicators();
        for (IndicatorWrapper indicatorWrapper : indicators) {
            if (indicatorWrapper.isHidden()) {
                continue;
            }
            IIndicator i = indicatorWrapper.getIndicator();
            IndicatorInfo indicatorInfo = i.getIndicatorInfo();
            // Only indicators drawn over the chart and with sub-panel id -1 get labels here;
            // others are skipped.
            if (!indicatorInfo.isOverChart() || indicatorWrapper.getSubPanelId() != -1) {
                continue;
            }
            for (int oId = 0; oId < indicatorInfo.getNumberOfOutputs(); oId++) {
                // The show-outputs array is indexed by output id, so it must have at least
                // getNumberOfOutputs entries.
                if (!indicatorWrapper.getShowOutputs()[oId]) {
                    continue;
                }
                if (!indicatorWrapper.showValueOnChart(oId)) {
                    continue;
                }

                // A null or non-positive latest time means there is no data yet, so no label is
                // drawn.
                Long lastTime = dataSequenceProvider.getIndicatorLatestTime(indicatorWrapper.getId());
                if (lastTime == null || lastTime <= 0) {
                    continue;
                }
                // Even with a known value, the label is skipped when the latest bar's X lies
                // outside the visible range.
                int dataX = timeToXMapper.xt(lastTime);
                if (timeToXMapper.isXOutOfRange(dataX)) {
                    continue;
                }

                OutputParameterInfo outputParameterInfo = i.getOutputParameterInfo(oId);
                // An instrument set on the output takes precedence over the wrapper's instrument.
                Instrument instrument = outputParameterInfo.getInstrument() != null
                        ? outputParameterInfo.getInstrument()
                        : indicatorWrapper.getInstrument();
                // Falls back to index 0 both when no instrument is set and when the mapper returns
                // -1 for it.
                int instrumentIdx = 0;
                if (instrument != null) {
                    instrumentIdx = valueToYMapper.findInstrument(instrument);
                    if (instrumentIdx == -1) {
                        instrumentIdx = 0;
                    }
                }
                // With the default implementation only index 0 passes, so outputs mapped to other
                // instruments are skipped unless a subclass overrides the check.
                if (!isAppropriateInstrumentIndex(instrumentIdx)) {
                    continue;
                }

                // Values that are not a Number, including null, and NaN values produce no label.
                Object lastValue = dataSequenceProvider.getIndicatorLatestValue(indicatorWrapper.getId(), oId);
                if (lastValue instanceof Number) {
                    double vVal = ((Number) lastValue).doubleValue();
                    if (Double.isNaN(vVal)) {
                        continue;
                    }
                    int y = valueToYMapper.yv(instrumentIdx, vVal);
                    if (!valueToYMapper.isYOutOfRange(y)) {
                        // The output's own color becomes the label background; the theme's axis
                        // label background is used when it is null.
                        Color bgColor = indicatorWrapper.getOutputColors()[oId];
                        if (bgColor == null) {
                            bgColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND);
                        }
                        GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, Color.BLACK, bgColor, y);
                        Color fColor = getTextForeground(bgColor);

                        String label = valueFormatter.formatPrice(instrumentIdx, vVal);

                        GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y, label, fColor);
                    }
                }
            }
        }

    }

    /**
     * Compares the theme foreground and its RGB inverse by brightness distance from the background
     * and returns the more distant one, preferring the theme color on a tie. For example, a white
     * foreground has brightness 255 and its black inverse 0. On a yellow (255,255,0) background of
     * about 236.6, the distances are 18.4 and 236.6, so black is returned.
     */
    protected Color getTextForeground(Color background) {
        Color foreground = this.chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        // XOR with 0xFFFFFF flips only the RGB bits, and the Color(int) constructor yields an
        // opaque color.
        Color inverted = new Color(foreground.getRGB() ^ 0xFFFFFF);
        double irr1 = Math.abs(getBrightness(foreground) - getBrightness(background));
        double irr2 = Math.abs(getBrightness(inverted) - getBrightness(background));
        return irr1 >= irr2 ? foreground : inverted;
    }

    /**
     * The channel weights sum to 1, so the result ranges from 0 to 255.
     */
    protected double getBrightness(Color c) {
        return 0.2125 * c.getRed() + 0.7154 * c.getGreen() + 0.0721 * c.getBlue();
    }

    protected boolean isAppropriateInstrumentIndex(int instrumentIndex) {
        return instrumentIndex == 0;
    }

}
