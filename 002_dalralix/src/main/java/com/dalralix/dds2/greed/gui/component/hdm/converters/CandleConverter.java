package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Candles as "Time, Open, High, Low, Close, Volume", times in the client's time zone. The base of
 * the other converters, which add or change columns.
 */
public class CandleConverter implements IExportDataConverter {

    protected final SimpleDateFormat dateFormat;
    protected final SimpleDateFormat dateFormatMillisec;
    protected final String delimiter;
    protected final JFTimeZone clientTimeZone;

    public CandleConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        this.dateFormat = new SimpleDateFormat(dateFormat);
        this.dateFormatMillisec = new SimpleDateFormat(dateFormatMillisec);
        this.delimiter = delimiter;
        this.clientTimeZone = clientTimeZone;
        this.dateFormat.setTimeZone(clientTimeZone.getTimeZone());
        this.dateFormatMillisec.setTimeZone(clientTimeZone.getTimeZone());
    }

    @Override
    public String getHeader() {
        return columns(timeColumn("Time"), "Open", "High", "Low", "Close", "Volume");
    }

    @Override
    public String createRow(ITimedData data) {
        IBar bar = (IBar) data;
        return columns(dateFormat.format(new Date(bar.getTime())), number(bar.getOpen()), number(bar.getHigh()),
                number(bar.getLow()), number(bar.getClose()), number(bar.getVolume()));
    }

    /**
     * E.g. "Time (UTC)": the name with the zone the times are given in.
     */
    protected String timeColumn(String name) {
        return name + " (" + clientTimeZone.getTzJavaName() + ")";
    }

    /**
     * The values joined by the delimiter, with a line break.
     */
    protected String columns(String... values) {
        return String.join(delimiter, values) + "\n";
    }

    /**
     * The number in plain notation, e.g. 1.12345 and never 1.12345E0; empty for none.
     */
    protected static String number(Number value) {
        return value == null ? "" : BigDecimal.valueOf(value.doubleValue()).stripTrailingZeros().toPlainString();
    }

    protected static String number(double value) {
        return number(Double.valueOf(value));
    }
}
