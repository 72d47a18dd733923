/*
 * Extends the tick bar columns with two kagi columns by appending them to the header and row
 * arrays that the parent builds. The shared columns keep their order, and the new ones always come
 * last.
 */
package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.JFTimeZone;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.IPriceAggregationBar;

/**
 * Kagi lines: the columns of tick bars, whether the line rises, and its turnaround price.
 */
public class KagiConverter extends TickBarConverter {

    public KagiConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }

    @Override
    protected String[] headerColumns() {
        return append(super.headerColumns(), "Rising", "Turnaround");
    }

    @Override
    protected String[] rowColumns(IPriceAggregationBar bar) {
        IKagi kagi = (IKagi) bar;
        // An unknown direction becomes an empty cell, so the row keeps its column count.
        return append(super.rowColumns(bar), kagi.isRising() == null ? "" : kagi.isRising().toString(), number(kagi.getTurnaroundPrice()));
    }
}
