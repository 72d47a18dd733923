/*
 * Draws period separator lines across the panel. draw walks every bar of the provider's data
 * sequence and reads, for each bar's time, the calendar field chosen by getSeparatorField. When
 * that value changes from the previous bar, it draws a line half a bar left of the bar's x.
 * Drawing uses a copy of the graphics with a dashed stroke, which is disposed afterwards.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Calendar;

import javax.swing.JComponent;

/**
 * With the period separators layer on, a dashed vertical line before the first bar of every new
 * separator period: days for intraday data, weeks for daily bars, months for weekly bars and years
 * above.
 */
public class MainChartPeriodSeparatorsDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> implements IDrawingStrategy {

    /**
     * Dashes of 4 pixels with gaps of 3, starting at phase 0.
     */
    private static final BasicStroke SEPARATOR_STROKE = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0,
            new float[] {4, 3}, 0);

    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final ITimeToXMapper timeToXMapper;

    public MainChartPeriodSeparatorsDrawingStrategy(ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            ITimeToXMapper timeToXMapper) {
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.timeToXMapper = timeToXMapper;
    }

    /**
     * Calendar field whose change starts a new separator period.
     */
    protected int getSeparatorField() {
        // Ticks and any other data type that is not time period aggregation are separated by day.
        if (chartState.getDataType() != DataType.TIME_PERIOD_AGGREGATION) {
            return Calendar.DAY_OF_YEAR;
        }
        Period period = chartState.getPeriod();
        // Periods are compared by interval: below daily gives day, from daily up to below weekly
        // gives week, from weekly up to below monthly gives month, and monthly or longer gives
        // year; e.g. a 4 hour period is below daily, so lines fall at day changes.
        if (period.getInterval() < Period.DAILY.getInterval()) {
            return Calendar.DAY_OF_YEAR;
        } else if (period.getInterval() < Period.WEEKLY.getInterval()) {
            return Calendar.WEEK_OF_YEAR;
        } else if (period.getInterval() < Period.MONTHLY.getInterval()) {
            return Calendar.MONTH;
        }
        return Calendar.YEAR;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.PERIOD_SEPARATORS)) {
            return;
        }
        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (dataSequence.isEmpty()) {
            return;
        }
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.PERIOD_SEPARATORS));
            g2d.setStroke(SEPARATOR_STROKE);
            int field = getSeparatorField();
            Calendar calendar = DateFormatter.getCalendar();
            // Integer.MIN_VALUE marks that no bar has been seen yet, so the first bar never gets a
            // line.
            int previous = Integer.MIN_VALUE;
            int halfBar = timeToXMapper.getBarWidth() / 2;
            for (int i = 0; i < dataSequence.size(); i++) {
                T data = dataSequence.getData(i);
                // Null bars are skipped without updating previous, so the next bar is compared
                // with the last non-null one.
                if (data == null) {
                    continue;
                }
                calendar.setTimeInMillis(data.getTime());
                // The year is folded in so that equal field values in different years still
                // differ; e.g. week 5 in year Y becomes 1000 * Y + 5, and no day, week or month
                // field reaches 1000.
                int value = calendar.get(field) + 1000 * calendar.get(Calendar.YEAR);
                if (previous != Integer.MIN_VALUE && value != previous) {
                    // The line is shifted left by half the bar width, rounded down by integer
                    // division.
                    int x = timeToXMapper.xt(data.getTime()) - halfBar;
                    g2d.drawLine(x, 0, x, jComponent.getHeight());
                }
                previous = value;
            }
        } finally {
            g2d.dispose();
        }
    }
}
