/*
 * Holds the date and value formatters of one chart, so drawing strategies reach both through one
 * object; it is built either from the chart state or from two formatters made elsewhere.
 */
package com.dalralix.charts.utils.formatter;

import com.dalralix.charts.chartbuilder.ChartState;

/**
 * The date and value formatters of one chart.
 */
public class FormattersManager {

    private final DateFormatter dateFormatter;
    private final ValueFormatter valueFormatter;

    public FormattersManager(ChartState chartState) {
        this(new DateFormatter(chartState), new ValueFormatter(chartState));
    }

    public FormattersManager(DateFormatter dateFormatter, ValueFormatter valueFormatter) {
        this.dateFormatter = dateFormatter;
        this.valueFormatter = valueFormatter;
    }

    public DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
