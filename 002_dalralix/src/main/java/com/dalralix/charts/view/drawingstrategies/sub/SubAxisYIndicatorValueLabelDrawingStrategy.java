/*
 * Labels the sub window's y axis with the latest value of each indicator output. For every
 * indicator in the group, it reads the latest time and value from the data sequence provider. It
 * maps the value through the scale shared by the group's basic indicators, then paints a label
 * there in the shared number format prepared for that scale. A whole indicator is skipped when its
 * latest time is missing or off screen. A single output is skipped when it is hidden, its value is
 * not a Number or is NaN, or it maps outside the window. The Graphics font and colour are put back
 * once the loop ends.
 */
package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.JComponent;

/**
 * The latest value of each shown output of the sub window's indicators, as a label in the output's
 * colour on the window's y axis, while the latest bar is on screen.
 */
public class SubAxisYIndicatorValueLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    private final SubIndicatorGroup subIndicatorGroup;
    private final ChartState chartState;
    private final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    private final SubValueToYMapper subValueToYMapper;
    private final ITimeToXMapper timeToXMapper;

    public SubAxisYIndicatorValueLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup, ChartState chartState,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, SubValueToYMapper subValueToYMapper, ITimeToXMapper timeToXMapper) {
        this.subIndicatorGroup = subIndicatorGroup;
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.subValueToYMapper = subValueToYMapper;
        this.timeToXMapper = timeToXMapper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.INDICATORS)) {
            return;
        }
        // The scale comes from the basic sub indicators, but labels are drawn for every sub
        // indicator in the group, so all of them are placed on that one scale.
        IValueToYMapper mapper = subValueToYMapper.getSharedMapper(subIndicatorGroup.getBasicSubIndicators());
        if (mapper == null) {
            return;
        }
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
        // The formatter is shared and prepared again on each draw. Its decimals come from
        // ceil(-log10) of the values per pixel, with grouping off; for example, 0.004 per pixel
        // gives 3 decimals.
        DecimalFormat format = DalralixDecimalFormat.getSharedFormatter();
        SubAxisYFormatterUtils.setup(format, mapper);
        for (IndicatorWrapper wrapper : subIndicatorGroup.getSubIndicators()) {
            Long lastTime = dataSequenceProvider.getIndicatorLatestTime(wrapper.getId());
            // A null, zero or negative latest time skips the indicator, as does a time whose x
            // lies outside the visible range.
            if (lastTime == null || lastTime <= 0 || timeToXMapper.isXOutOfRange(timeToXMapper.xt(lastTime))) {
                continue;
            }
            int outputs = wrapper.getIndicator().getIndicatorInfo().getNumberOfOutputs();
            for (int o = 0; o < outputs; o++) {
                // An output is shown unless the flags array exists, reaches index o and holds
                // false there. A null or short array shows the output.
                boolean[] show = wrapper.getShowOutputs();
                if (show != null && o < show.length && !show[o]) {
                    continue;
                }
                Object value = dataSequenceProvider.getIndicatorLatestValue(wrapper.getId(), o);
                // Null and non-Number values fail the instanceof test and are skipped, as are NaN
                // values. Infinite values pass this check.
                if (!(value instanceof Number) || Double.isNaN(((Number) value).doubleValue())) {
                    continue;
                }
                int y = mapper.yv(0, ((Number) value).doubleValue());
                if (mapper.isYOutOfRange(y)) {
                    continue;
                }
                Color[] colors = wrapper.getOutputColors();
                // An output with no colour of its own at index o uses the theme's axis label
                // background.
                Color background = colors != null && o < colors.length && colors[o] != null ? colors[o]
                        : chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND);
                Color foreground = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
                // The background is painted before the text, so the text sits on top of it.
                GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foreground, background, y);
                GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y, format.format(((Number) value).doubleValue()), foreground);
            }
        }
        // Only this path changes the font and colour. The early returns above touch neither, so
        // nothing needs restoring there.
        g.setFont(oldFont);
        g.setColor(oldColor);
    }
}
