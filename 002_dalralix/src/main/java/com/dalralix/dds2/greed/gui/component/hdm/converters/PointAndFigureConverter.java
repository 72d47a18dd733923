package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.JFTimeZone;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPriceAggregationBar;

/**
 * Point and figure columns: those of tick bars and whether the column rises (X) or falls (O).
 */
public class PointAndFigureConverter extends TickBarConverter {

    public PointAndFigureConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }

    @Override
    protected String[] headerColumns() {
        return append(super.headerColumns(), "Rising");
    }

    @Override
    protected String[] rowColumns(IPriceAggregationBar bar) {
        Boolean rising = ((IPointAndFigure) bar).isRising();
        return append(super.rowColumns(bar), rising == null ? "" : rising.toString());
    }
}
