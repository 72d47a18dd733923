/*
 * Paints the main panel background and, when the grid layer is visible, its grid lines in the
 * theme's grid colour and stroke. Horizontal lines come from
 * MainAxisYPanelGridDrawingStrategy.getGridLines for instrument 0, so they match the y axis ticks.
 * Vertical lines depend on the data type: time period aggregation and tick charts use the time
 * coordinates held by the path helper, while other types put a line at the time of every
 * barsPerLabel-th bar.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Background of the main chart panel and, with the grid layer on, its grid: horizontal lines at the y
 * axis' grid prices and vertical lines where the x axis put its ticks (time charts) or every few bars
 * (price aggregations).
 */
public class MainChartPanelGridDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> implements IDrawingStrategy {

    private final ChartState chartState;
    private final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    private final ITimeToXMapper timeToXMapper;
    private final IValueToYMapper valueToYMapper;
    private final PathHelper pathHelper;

    public MainChartPanelGridDrawingStrategy(ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
        this.pathHelper = pathHelper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // Drawing uses a copy of the graphics so the stroke change does not reach later
        // strategies; the copy is disposed in finally, also after the early return.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            int width = jComponent.getWidth();
            int height = jComponent.getHeight();
            g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND));
            // The background is painted even when the grid layer is off.
            g2d.fillRect(0, 0, width, height);
            if (!chartState.isLayerVisible(ChartLayer.GRID)) {
                return;
            }
            g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.GRID));
            g2d.setStroke(chartState.getTheme().getStroke(IChartTheme.StrokeElement.GRID_STROKE));
            for (int y : MainAxisYPanelGridDrawingStrategy.getGridLines(chartState, valueToYMapper, 0, height)) {
                g2d.drawLine(0, y, width, y);
            }
            DataType dataType = chartState.getDataType();
            if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
                // With a second y axis shown, each time coordinate is moved left by the width of
                // the sample axis label in the axis font; otherwise the shift is 0.
                int x0 = chartState.isSecondYAxisVisible()
                        ? g2d.getFontMetrics(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS))
                                .stringWidth(CommonAxisXPanelGridDrawingStrategy.AXIS_Y_SAMPLE)
                        : 0;
                for (int x : pathHelper.getTimeGridCoordinates()) {
                    g2d.drawLine(x - x0, 0, x - x0, height);
                }
            } else {
                TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
                // getBarsPerLabel turns the bar width into a step in bars; e.g. a step of 5 puts
                // lines at bars 0, 5, 10 and so on.
                int barsPerLabel = CommonAxisXPanelGridDrawingStrategy.getBarsPerLabel(timeToXMapper.getBarWidth());
                // Null bars are skipped but still count toward the step, so the spacing in bars
                // stays even.
                for (int i = 0; !dataSequence.isEmpty() && i < dataSequence.size(); i += barsPerLabel) {
                    T data = dataSequence.getData(i);
                    if (data != null) {
                        int x = timeToXMapper.xt(data.getTime());
                        g2d.drawLine(x, 0, x, height);
                    }
                }
            }
        } finally {
            g2d.dispose();
        }
    }
}
