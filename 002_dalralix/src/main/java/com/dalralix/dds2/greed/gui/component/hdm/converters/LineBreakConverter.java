/*
 * Adds three line break columns after the tick bar columns, reusing the parent's arrays so that
 * the header and the rows stay aligned.
 */
package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.JFTimeZone;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPriceAggregationBar;

/**
 * Line break lines: the columns of tick bars, whether the line rises, its wick and its
 * turnaround price.
 */
public class LineBreakConverter extends TickBarConverter {

    public LineBreakConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }

    @Override
    protected String[] headerColumns() {
        return append(super.headerColumns(), "Rising", "Wick", "Turnaround");
    }

    @Override
    protected String[] rowColumns(IPriceAggregationBar bar) {
        ILineBreak line = (ILineBreak) bar;
        // A null direction is written as an empty cell rather than dropped. This keeps each row at
        // eleven columns, the parent's eight plus these three, to match the header.
        return append(super.rowColumns(bar), line.isRising() == null ? "" : line.isRising().toString(), number(line.getWickPrice()),
                number(line.getTurnaroundPrice()));
    }
}
