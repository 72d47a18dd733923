/*
 * Paints the time axis strip under a chart in two rows: the upper row marks each change of a fine
 * time unit, and the lower row marks each change of a coarser one. The YEAR step uses only the
 * upper row. draw picks a TimeScaleStep from the bar width and bar interval, paints the background
 * and the middle divider, then walks across the strip one bar width at a time, passing each bar's
 * time to appendBarTime. appendBarTime keeps the last boundary positions, times and calendar
 * values in fields between calls, so it must be called left to right after draw resets them. It
 * also records upper-row grid positions in the PathHelper.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Calendar;

import javax.swing.JComponent;

public class TimeAggregatedAxisXPanelGridDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> extends CommonAxisXPanelGridDrawingStrategy<T, TDS> {

    /**
     * Pixel x of the most recent upper and lower boundary; each label is fitted into the gap
     * between here and the next boundary.
     */
    private int lastUpperX;
    private int lastLowerX;
    
    /**
     * Times at which the current upper and lower segments began; a segment's label is formatted
     * from these, not from the time of the bar that closes it.
     */
    private long lastUpperTime;
    private long lastLowerTime;
    /**
     * Calendar values of the current segments, compared with each bar's values to detect a
     * boundary; the upper one is already divided by the step's unit count.
     */
    private int upperScaleValue;
    private int lowerScaleValue;
    private PathHelper pathHelper;

    public TimeAggregatedAxisXPanelGridDrawingStrategy(ChartState chartState, ITimeToXMapper timeToXMapper, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, DateFormatter dateFormatter, PathHelper pathHelper) {
        super(chartState, timeToXMapper, dataSequenceProvider, dateFormatter);
        this.pathHelper = pathHelper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        int barWidth = timeToXMapper.getBarWidth();
        // Aims at about 60 pixels per cell: with barWidth 6 this gives 11 bars, and with
        // one-minute bars 660000 ms, which getStepByInterval rounds up to FIFTEEN_MIN because
        // TEN_MIN is shorter.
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
        
        int x0 = getSecondAxisYWidth(g);
        // Usable width is the component width minus both Y axis widths and one pixel.
        int width = jComponent.getWidth() - getAxisYWidth(g) - x0 - 1;
        int y = getTimePanelY(jComponent);
        // With a single row for YEAR, the divider sits at the bottom edge.
        int middle = step == TimeScaleStep.YEAR ? height : height / 2;

        if (x0 > 0)
            g.drawLine(x0, y, x0, height);

        // horizontal line in the middle
        g.drawLine(x0, middle, x0 + width, middle);

        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        TimedData[] data = dataSequence.getData();

        // Nothing beyond the background and divider is drawn unless some data lies past the
        // leading extra elements.
        if (data.length > 0 && data.length > dataSequence.getExtraBefore()) {
            // Starts one bar in, because x0 is already the opening boundary held in lastUpperX and
            // lastLowerX.
            int x = x0 + barWidth;
            int lastIdx = dataSequence.size() - dataSequence.getExtraAfter();
            lastUpperX = x0;
            lastLowerX = x0;
            
            // For TICKS the start time is the time mapped at pixel 0; otherwise it is the first
            // element after the leading extras.
            lastUpperTime = chartState.getDataType() == DataType.TICKS ? timeToXMapper.tx(0, false) : data[dataSequence.getExtraBefore()].getTime();
            lastLowerTime = lastUpperTime;

            Calendar calendar = DateFormatter.getCalendar();
            calendar.setTimeInMillis(lastUpperTime);
            // Seeding the current values from the start time keeps the first bar from counting as
            // a boundary.
            upperScaleValue = calendar.get(step.getUpperScaleUnit()) / step.getNumOfUpperUnits();
            lowerScaleValue = step == TimeScaleStep.YEAR ? -1 : calendar.get(step.getLowerScaleUnit());

            pathHelper.resetTimeGridCoordinates();

            if (chartState.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
                int firstX = x0 + timeToXMapper.xt(lastUpperTime, false);

                // If the first element maps to the right of the first bar slot, the gap before it
                // is filled with times mapped back from pixels.
                if (firstX > x) {
                    for (; x < firstX; x += barWidth) {
                        long time = timeToXMapper.tx(x - x0, false);
                        appendBarTime(time, g, calendar, step, x, y, middle, height, false);
                    }
                }

                // The element at extraBefore already supplied the start time, so the walk starts
                // at the next one and stops before the trailing extras, placing bars by index.
                for (int i = dataSequence.getExtraBefore() + 1; i < lastIdx; i++, x += barWidth)
                    appendBarTime(data[i].getTime(), g, calendar, step, x, y, middle, height, false);                
            }

            // Any width left after the data, or the whole width for other data types, uses times
            // mapped back from pixel positions.
            for (; x < x0 + width; x += barWidth) {
                long time = timeToXMapper.tx(x - x0, false);
                appendBarTime(time, g, calendar, step, x, y, middle, height, false);
            }

            long time = timeToXMapper.tx(width, false);
            // A final call at the right edge with last set closes and labels both open segments
            // without adding a grid coordinate.
            appendBarTime(time, g, calendar, step, x0 + width, y, middle, height, true);

            g.setColor(prevColor);
            g.setFont(prevFont);
        }        
    }

    /**
     * Compares one bar's time with the current segment values and, on a change, draws the boundary
     * and labels the segment that just closed. For FIFTEEN_MIN, minute 37 gives an upper value of
     * 37 / 15 = 2, so the next line comes at minute 45, where the value becomes 3.
     */
    private void appendBarTime(long time, Graphics g, Calendar calendar, TimeScaleStep step, int x, int y, int middle, int height, boolean last) {
        calendar.setTimeInMillis(time);
        int newUpperValue = calendar.get(step.getUpperScaleUnit()) / step.getNumOfUpperUnits();
        int newLowerValue = step == TimeScaleStep.YEAR ? -1 : calendar.get(step.getLowerScaleUnit());

        // Except for WEEK, a change in the lower unit also closes the upper segment, since upper
        // values repeat from one day to the next. This test reads lowerScaleValue before the lower
        // block updates it, so the two blocks must stay in this order.
        if (last || newUpperValue != upperScaleValue || step != TimeScaleStep.WEEK && newLowerValue != lowerScaleValue) {
            
            //Draw vertical line
            upperScaleValue = newUpperValue;
            g.drawLine(x, y, x, middle);
            if(!last) {
                pathHelper.addTimeGridCoordinate(x);
            }            
            String label = null;
            int strWidth; 
            
            if (step == TimeScaleStep.QUARTER) {
                // Moves the shared calendar back to the segment start to read its month;
                // newLowerValue was read earlier, so the lower block is unaffected.
                calendar.setTimeInMillis(lastUpperTime);
                 
                int monthForQuarter = calendar.get(Calendar.MONTH);
                String localizedLabelQuarter = LocalizationManager.getText("label.quarter");
                // If the lookup returns the key itself, a built-in fallback is used.
                if("label.quarter".equals(localizedLabelQuarter)) {
                    localizedLabelQuarter = "Q";
                }
                // Zero-based months map to quarters: month 7 gives 7 / 3 + 1 = 3.
                label = localizedLabelQuarter + (monthForQuarter /3 +1);
                
                strWidth = g.getFontMetrics().stringWidth(label);
            }
            else {               
                label = dateFormatter.formatUpperScaleValue(lastUpperTime, step, false);
                if (step == TimeScaleStep.WEEK) {                    
                    String localizedLabelWeek = LocalizationManager.getText("label.week");
                    if("label.week".equals(localizedLabelWeek)) {
                        localizedLabelWeek = "week";
                    }
                    label = label + " " +localizedLabelWeek;
                }
                strWidth = g.getFontMetrics().stringWidth(label);
                // Falls back to the short form when the full label is wider than the segment minus
                // its 5 pixel left inset.
                if (strWidth > x - lastUpperX - 5) {
                    label = dateFormatter.formatUpperScaleValue(lastUpperTime, step, true);
                    strWidth = g.getFontMetrics().stringWidth(label);
                }
            }
        
            // A label that still does not fit is skipped rather than clipped.
            if (strWidth <= x - lastUpperX - 5)
                g.drawString(label, lastUpperX + 5, middle - 2);

            lastUpperX = x;
            lastUpperTime = time;
        }
       
        if (step != TimeScaleStep.YEAR && (last || newLowerValue != lowerScaleValue)) {
            lowerScaleValue = newLowerValue;
            g.drawLine(x, middle, x, height);
            String label = dateFormatter.formatLowerScaleValue(lastLowerTime, step, false);
            int strWidth = g.getFontMetrics().stringWidth(label);
            
            if (strWidth > x - lastLowerX) {
                label = dateFormatter.formatLowerScaleValue(lastLowerTime, step, true);
                strWidth = g.getFontMetrics().stringWidth(label);           
            }
            
            if (strWidth <= x - lastLowerX) {
                // Lower labels are centred between the segment's two boundaries.
                int labelX = (x + lastLowerX) / 2 - strWidth / 2;
                g.drawString(label, labelX, height - 2);
            }

            lastLowerX = x;
            lastLowerTime = time;            
        }    
    }

    protected int getTimePanelHeight(JComponent jComponent, TimeScaleStep step) {
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        // One row is 12 pixels scaled by the zoom ratio, e.g. 18 at ratio 1.5, and is doubled for
        // the two-row layout.
        int axisXPanelHeight = (int)(12 * zoomRatio);
        return step == TimeScaleStep.YEAR ? axisXPanelHeight : axisXPanelHeight * 2;
    }
    
}
