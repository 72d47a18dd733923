/*
 * Paints a sub window's y axis panel. It first fills the whole component with the theme
 * background. Then, if the group's shared scale exists and has a positive height, it draws a tick
 * and a value at each round step from the top of the scale downwards. The step is GridUtils' nice
 * value near the value span of PIXELS_PER_GRID_STEP pixels. The labels use the shared formatter
 * prepared for the scale.
 */
package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.util.GridUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.JComponent;

/**
 * The y axis of a sub window: ticks and values at round steps of the scale its indicators share.
 */
public class SubAxisYPanelGridDrawingStrategy implements IDrawingStrategy {

    private final SubIndicatorGroup subIndicatorGroup;
    private final SubValueToYMapper subValueToYMapper;
    private final ChartState chartState;

    public SubAxisYPanelGridDrawingStrategy(SubIndicatorGroup subIndicatorGroup, SubValueToYMapper subValueToYMapper, ChartState chartState) {
        this.subIndicatorGroup = subIndicatorGroup;
        this.subValueToYMapper = subValueToYMapper;
        this.chartState = chartState;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_BACKGROUND));
        // The fill runs even with no mapper, so the panel is always cleared to the theme colour.
        g.fillRect(0, 0, jComponent.getWidth(), jComponent.getHeight());
        IValueToYMapper mapper = subValueToYMapper.getSharedMapper(subIndicatorGroup.getBasicSubIndicators());
        if (mapper != null && mapper.getHeight() > 0) {
            g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
            g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_FOREGROUND));
            FontMetrics fm = g.getFontMetrics();
            DecimalFormat format = DalralixDecimalFormat.getSharedFormatter();
            SubAxisYFormatterUtils.setup(format, mapper);
            // Values per pixel times the pixel spacing gives a raw step, which niceStep turns into
            // the step used.
            double step = GridUtils.niceStep(mapper.getValuesInOnePixel(0) * GridUtils.PIXELS_PER_GRID_STEP);
            // Pixel row 0 is the top edge, so max is the value there and min is the value at the
            // component's height.
            double max = mapper.vy(0, 0);
            double min = mapper.vy(0, mapper.getHeight());
            int i = 0;
            // Starting at floor(max / step) * step keeps ticks on multiples of the step. With max
            // 13.7 and step 5, ticks fall at 10, 5, 0 and on down to min. The counter stops the
            // loop after 1000 ticks, whatever the step.
            for (double value = Math.floor(max / step) * step; value >= min && i < 1000; value -= step, i++) {
                int y = mapper.yv(0, value);
                g.drawLine(0, y, 4, y);
                // Shifting the baseline by half of ascent minus descent centres the digits on the
                // tick, which runs from x 0 to 4; the text starts at x 6.
                g.drawString(format.format(value), 6, y + (fm.getAscent() - fm.getDescent()) / 2);
            }
        }
        g.setColor(oldColor);
        g.setFont(oldFont);
    }
}
