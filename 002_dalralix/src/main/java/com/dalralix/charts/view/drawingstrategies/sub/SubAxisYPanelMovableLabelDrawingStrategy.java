/*
 * Shows the value under the mouse as a label on a sub window's y axis. It draws only when the
 * cross cursor is visible, a cursor point exists, and the cursor's window matches the group's sub
 * window id. It then turns the cursor's y into a value through the scale shared by the group's
 * basic indicators, and formats it with the shared formatter prepared for that scale.
 */
package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.text.DecimalFormat;

import javax.swing.JComponent;

/**
 * The value under the mouse on the y axis of a sub window, while the cross cursor is over that window.
 */
public class SubAxisYPanelMovableLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    private final SubIndicatorGroup subIndicatorGroup;
    private final ChartState chartState;
    private final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    private final SubValueToYMapper subValueToYMapper;

    public SubAxisYPanelMovableLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup, ChartState chartState,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, SubValueToYMapper subValueToYMapper) {
        this.subIndicatorGroup = subIndicatorGroup;
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.subValueToYMapper = subValueToYMapper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Point mouse = chartState.getMouseCursorPoint();
        // These checks return before the Graphics is touched, so nothing needs restoring on these
        // paths.
        if (!chartState.isMouseCrossCursorVisible() || mouse == null
                || chartState.getMouseCursorWindowLocation() != subIndicatorGroup.getSubWindowId()) {
            return;
        }
        // Without a shared mapper there is no scale to read a value from.
        IValueToYMapper mapper = subValueToYMapper.getSharedMapper(subIndicatorGroup.getBasicSubIndicators());
        if (mapper == null) {
            return;
        }
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
        DecimalFormat format = DalralixDecimalFormat.getSharedFormatter();
        // The decimals follow the scale. At 0.25 values per pixel, ceil(-log10 0.25) is 1, giving
        // one decimal.
        SubAxisYFormatterUtils.setup(format, mapper);
        Color foreground = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        // Background first, then text, both at mouse.y so the label tracks the cursor.
        GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foreground,
                chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND), mouse.y);
        // vy maps the cursor's pixel row to a value on the group's scale.
        GraphicHelper.drawAxisYMovableLabelText(g, jComponent, mouse.y, format.format(mapper.vy(0, mouse.y)), foreground);
        g.setFont(oldFont);
        g.setColor(oldColor);
    }
}
