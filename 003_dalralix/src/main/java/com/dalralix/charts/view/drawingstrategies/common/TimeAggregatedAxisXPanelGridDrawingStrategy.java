/*
 * Paints the time axis panel under a chart as two rows: an upper row of finer time marks and,
 * except at the yearly step, a lower row for the enclosing coarser unit. draw picks a
 * TimeScaleStep from the bar width and bar interval. It then walks the panel left to right one bar
 * at a time, passing each bar's time to appendBarTime. appendBarTime compares calendar fields with
 * the previous bar's values and, when they change, draws a tick and a label for the segment that
 * just closed. The last-mark positions, times and scale values are fields shared by both methods,
 * so draw resets them before each walk, and upper tick positions are also stored in the
 * PathHelper.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.AbstractDataSequenceProvider;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.math.dataprovider.AbstractDataSequence;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Calendar;

import javax.swing.JComponent;

public class TimeAggregatedAxisXPanelGridDrawingStrategy<T extends Data, TDS extends AbstractDataSequence<T>> extends CommonAxisXPanelGridDrawingStrategy<TDS, T> {

    /**
     * Pixel x and start time of the most recent upper and lower marks; each label describes the
     * span from these to the new mark.
     */
    private int lastUpperX;
    private int lastLowerX;
    private long lastUpperTime;
    private long lastLowerTime;
    /**
     * Calendar values of the current upper segment (already divided by the step's group size) and
     * lower segment; the lower value is -1 at the YEAR step, which has no lower row.
     */
    private int upperScaleValue;
    private int lowerScaleValue;
    private PathHelper pathHelper;

    public TimeAggregatedAxisXPanelGridDrawingStrategy(ChartState chartState, ITimeToXMapper timeToXMapper, AbstractDataSequenceProvider<TDS, T> dataSequenceProvider, DateFormatter dateFormatter, PathHelper pathHelper) {
        super(chartState, timeToXMapper, dataSequenceProvider, dateFormatter);
        this.pathHelper = pathHelper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        int barWidth = timeToXMapper.getBarWidth();
        // Aims for cells of about 60 pixels: a barWidth of 5 gives 13 bars, and one-minute bars
        // give 13 * 60000 = 780000 ms, which getStepByInterval rounds up to HOUR.
        int numOfBarsInOneCell = 60 / barWidth + 1;
        long stepInterval = numOfBarsInOneCell * timeToXMapper.getInterval();
        TimeScaleStep step = TimeScaleStep.getStepByInterval(stepInterval);
        stepInterval = step.getInterval();
        int height = getTimePanelHeight(jComponent, step);
        setupHeight(jComponent, height);
        Font prevFont = g.getFont();
        Color prevColor = g.getColor();
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_BACKGROUND));
        g.fillRect(0, 0, jComponent.getWidth(), jComponent.getHeight());
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_FOREGROUND));
        int width = jComponent.getWidth() - getAxisYWidth(g) - 1;
        int y = getTimePanelY(jComponent);
        // At YEAR only the upper row exists, so the divider sits at the bottom edge.
        int middle = step == TimeScaleStep.YEAR ? height : height / 2;
        g.drawLine(0, middle, width, middle);
        TDS dataSequence = dataSequenceProvider.getDataSequence();
        TimedData[] data = dataSequence.getData();
        // Nothing more is drawn unless some datum lies past the leading extra entries; the
        // background and divider are still painted.
        if (data.length > 0 && data.length > dataSequence.getExtraBefore()) {
            int x = barWidth;
            int lastIdx = dataSequence.size() - dataSequence.getExtraAfter();
            lastUpperX = 0;
            lastLowerX = 0;
            // For tick data the starting time comes from the mapper at pixel 0, otherwise from the
            // first visible datum.
            lastUpperTime = chartState.getDataType() == DataType.TICKS ? timeToXMapper.tx(0, false) : data[dataSequence.getExtraBefore()].getTime();
            lastLowerTime = lastUpperTime;
            Calendar calendar = DateFormatter.getCalendar();
            calendar.setTimeInMillis(lastUpperTime);
            upperScaleValue = calendar.get(step.getUpperScaleUnit()) / step.getNumOfUpperUnits();
            lowerScaleValue = step == TimeScaleStep.YEAR ? -1 : calendar.get(step.getLowerScaleUnit());
            pathHelper.resetTimeGridCoordinates();
            // For aggregated periods, real datum times are used where data exist, and bars left of
            // the first datum get mapped times.
            if (chartState.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
                int firstX = timeToXMapper.xt(lastUpperTime, false);
                if (firstX > x) {
                    for (; x < firstX; x += barWidth) {
                        long time = timeToXMapper.tx(x, false);
                        appendBarTime(time, g, calendar, step, x, y, middle, height, false);
                    }
                }
                // Starts one past the first visible datum, whose time already seeded the scale
                // values, and stops before the trailing extra entries.
                for (int i = dataSequence.getExtraBefore() + 1; i < lastIdx; i++, x += barWidth) {
                    appendBarTime(data[i].getTime(), g, calendar, step, x, y, middle, height, false);
                }
            }
            // Fills the rest of the panel, beyond the data, with times from the mapper.
            for (; x < width; x += barWidth) {
                long time = timeToXMapper.tx(x, false);
                appendBarTime(time, g, calendar, step, x, y, middle, height, false);
            }
            // A forced mark at the right edge closes and labels the final segments; it is not
            // added to the grid coordinates.
            long time = timeToXMapper.tx(width, false);
            appendBarTime(time, g, calendar, step, width, y, middle, height, true);
            g.setColor(prevColor);
            g.setFont(prevFont);
        }
    }

    /**
     * Handles one bar: on a change of calendar values it draws ticks and labels for the segment
     * that just ended, then moves the stored mark to this bar. At TEN_MIN, 10:37 and 10:42 give
     * upper values 3 and 4, so a mark is drawn at the second bar.
     */
    private void appendBarTime(long time, Graphics g, Calendar calendar, TimeScaleStep step, int x, int y, int middle, int height, boolean last) {
        calendar.setTimeInMillis(time);
        int newUpperValue = calendar.get(step.getUpperScaleUnit()) / step.getNumOfUpperUnits();
        int newLowerValue = step == TimeScaleStep.YEAR ? -1 : calendar.get(step.getLowerScaleUnit());

        // Upper scale refresh
        if (last || newUpperValue != upperScaleValue || (step != TimeScaleStep.WEEK && newLowerValue != lowerScaleValue)) {
            // A lower-unit change also starts a new upper segment, since upper values repeat in
            // every lower unit, and hour 9 recurs each day; WEEK is exempt because weeks cross
            // month boundaries.
            upperScaleValue = newUpperValue;
            g.drawLine(x, y, x, middle);
            if (!last) {
                pathHelper.addTimeGridCoordinate(x);
            }
            String label = null;
            int strWidth;
            if (step == TimeScaleStep.QUARTER) {
                // quarter label is built from the month of the previous upper mark
                calendar.setTimeInMillis(lastUpperTime);
                int monthForQuarter = calendar.get(Calendar.MONTH);
                String localizedLabelQuarter = LocalizationManager.getText("label.quarter");
                if("label.quarter".equals(localizedLabelQuarter)) localizedLabelQuarter = "Q"; //default value
                // Calendar months are zero-based, so May (4) gives 4 / 3 + 1 = 2.
                label = localizedLabelQuarter + (monthForQuarter / 3 + 1);
                strWidth = g.getFontMetrics().stringWidth(label);
            } else {
                label = dateFormatter.formatUpperScaleValue(lastUpperTime, step, false);
                if (step == TimeScaleStep.WEEK) {
                    String localizedLabelWeek = LocalizationManager.getText("label.week");
                    if("label.week".equals(localizedLabelWeek)) localizedLabelWeek = "week"; //default value
                    label = label + " " + localizedLabelWeek;
                }
                strWidth = g.getFontMetrics().stringWidth(label);
                // The 5-pixel left padding counts against the space available: if the full form
                // does not fit, the short form is tried, and the label is dropped if that does not
                // fit either.
                if (strWidth > x - lastUpperX - 5) {
                    label = dateFormatter.formatUpperScaleValue(lastUpperTime, step, true);
                    strWidth = g.getFontMetrics().stringWidth(label);
                }
            }
            if (strWidth <= x - lastUpperX - 5) {
                g.drawString(label, lastUpperX + 5, middle - 2);
            }
            lastUpperX = x;
            lastUpperTime = time;
        }

        // Lower scale refresh
        if (step != TimeScaleStep.YEAR && (last || newLowerValue != lowerScaleValue)) {
            // Lower labels have no padding and are centred in their segment: marks at 100 and 300
            // with a 40-pixel label give labelX 180.
            lowerScaleValue = newLowerValue;
            g.drawLine(x, middle, x, height);
            String label = dateFormatter.formatLowerScaleValue(lastLowerTime, step, false);
            int strWidth = g.getFontMetrics().stringWidth(label);
            if (strWidth > x - lastLowerX) {
                label = dateFormatter.formatLowerScaleValue(lastLowerTime, step, true);
                strWidth = g.getFontMetrics().stringWidth(label);
            }
            if (strWidth <= x - lastLowerX) {
                int labelX = (x + lastLowerX) / 2 - strWidth / 2;
                g.drawString(label, labelX, height - 2);
            }
            lastLowerX = x;
            lastLowerTime = time;
        }
    }

    /**
     * 24 pixels holds two rows split at the middle; YEAR has only the single upper row.
     */
    protected int getTimePanelHeight(JComponent jComponent, TimeScaleStep step) {
        return step == TimeScaleStep.YEAR ? 12 : 24;
    }
}
