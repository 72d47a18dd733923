package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The x axis of charts whose bars are not evenly spaced in time (price aggregations): a tick and the
 * bar's time every few bars, about {@link #PIXELS_PER_LABEL} pixels apart. The axis panel runs under
 * the second y axis, the chart and the y axis; chart x = 0 is at the second y axis' width.
 */
public class CommonAxisXPanelGridDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    public static final int PIXELS_PER_LABEL = 100;
    /**
     * Sample the y axis widths are measured with, so they stay the same while prices change.
     */
    public static final String AXIS_Y_SAMPLE = "12345.67890";
    public static final int AXIS_Y_PADDING = 8;

    protected final ChartState chartState;
    protected final ITimeToXMapper timeToXMapper;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final DateFormatter dateFormatter;

    public CommonAxisXPanelGridDrawingStrategy(ChartState chartState, ITimeToXMapper timeToXMapper,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, DateFormatter dateFormatter) {
        this.chartState = chartState;
        this.timeToXMapper = timeToXMapper;
        this.dataSequenceProvider = dataSequenceProvider;
        this.dateFormatter = dateFormatter;
    }

    /**
     * How many bars lie between two labels of the axis for the given bar width.
     */
    public static int getBarsPerLabel(int barWidth) {
        return Math.max(1, (PIXELS_PER_LABEL + barWidth - 1) / Math.max(1, barWidth));
    }

    /**
     * Width of the main y axis panel for the font of the graphics.
     */
    public static int getAxisYWidth(FontMetrics fontMetrics) {
        return fontMetrics.stringWidth(AXIS_Y_SAMPLE) + AXIS_Y_PADDING;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Font prevFont = g.getFont();
        Color prevColor = g.getColor();
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
        int height = getTimePanelHeight(g);
        setupHeight(jComponent, height);

        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_BACKGROUND));
        g.fillRect(0, 0, jComponent.getWidth(), jComponent.getHeight());
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_FOREGROUND));

        int x0 = getSecondAxisYWidth(g);
        int width = jComponent.getWidth() - getAxisYWidth(g) - x0 - 1;
        int y = getTimePanelY(jComponent);
        g.drawLine(x0, y, x0 + width, y);

        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (!dataSequence.isEmpty()) {
            int barsPerLabel = getBarsPerLabel(timeToXMapper.getBarWidth());
            FontMetrics fm = g.getFontMetrics();
            int lastLabelEnd = Integer.MIN_VALUE;
            for (int i = 0; i < dataSequence.size(); i++) {
                if (i % barsPerLabel != 0) {
                    continue;
                }
                T data = dataSequence.getData(i);
                if (data == null) {
                    continue;
                }
                int x = x0 + timeToXMapper.xt(data.getTime());
                if (x < x0 || x > x0 + width) {
                    continue;
                }
                g.drawLine(x, y, x, y + 3);
                String label = dateFormatter.formatTime(data.getTime());
                int labelX = x - fm.stringWidth(label) / 2;
                if (labelX > lastLabelEnd && labelX + fm.stringWidth(label) <= x0 + width) {
                    g.drawString(label, labelX, y + 3 + fm.getAscent());
                    lastLabelEnd = labelX + fm.stringWidth(label) + 5;
                }
            }
        }
        g.setColor(prevColor);
        g.setFont(prevFont);
    }

    protected int getTimePanelHeight(Graphics g) {
        return g.getFontMetrics().getHeight() + 5;
    }

    protected int getTimePanelY(JComponent jComponent) {
        return 0;
    }

    /**
     * Sets the panel's preferred height, relaying out only on a change.
     */
    protected void setupHeight(JComponent jComponent, int height) {
        if (jComponent.getPreferredSize().height != height) {
            jComponent.setPreferredSize(new Dimension(jComponent.getWidth(), height));
            jComponent.revalidate();
        }
    }

    protected int getAxisYWidth(Graphics g) {
        return getAxisYWidth(g.getFontMetrics(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS)));
    }

    /**
     * Width of the second y axis (left of the chart), 0 while it is hidden.
     */
    protected int getSecondAxisYWidth(Graphics g) {
        if (!chartState.isSecondYAxisVisible()) {
            return 0;
        }
        return g.getFontMetrics(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS)).stringWidth(AXIS_Y_SAMPLE);
    }

    protected float getZoomRatio() {
        return UICoreServiceProvider.getAppearanceThemeManager() == null ? 1f
                : UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
    }
}
