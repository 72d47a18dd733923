package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.feed.IPriceAggregationBar;

import java.util.Date;

/**
 * Bars made of ticks (tick bars, and the base of range bars, renko and the others) as
 * "Start Time, End Time, Open, High, Low, Close, Volume, Ticks", times to the millisecond.
 */
public class TickBarConverter extends CandleConverter {

    public TickBarConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }

    @Override
    public String getHeader() {
        return columns(headerColumns());
    }

    protected String[] headerColumns() {
        return new String[] {timeColumn("Start Time"), timeColumn("End Time"), "Open", "High", "Low", "Close", "Volume", "Ticks"};
    }

    @Override
    public String createRow(ITimedData data) {
        return columns(rowColumns((IPriceAggregationBar) data));
    }

    protected String[] rowColumns(IPriceAggregationBar bar) {
        return new String[] {dateFormatMillisec.format(new Date(bar.getTime())), dateFormatMillisec.format(new Date(bar.getEndTime())),
                number(bar.getOpen()), number(bar.getHigh()), number(bar.getLow()), number(bar.getClose()),
                number(bar.getVolume()), String.valueOf(bar.getFormedElementsCount())};
    }

    /**
     * The columns followed by more columns.
     */
    protected static String[] append(String[] columns, String... more) {
        String[] all = new String[columns.length + more.length];
        System.arraycopy(columns, 0, all, 0, columns.length);
        System.arraycopy(more, 0, all, columns.length, more.length);
        return all;
    }
}
