/*
 * Replaces the candle header and row with tick columns while reusing the parent's time zone,
 * delimiter and number formatting. Unlike candles, tick times are written with the millisecond
 * format.
 */
package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.ITick;
import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;

import java.util.Date;

/**
 * Ticks as "Time, Ask, Bid, AskVolume, BidVolume", times to the millisecond.
 */
public class TickConverter extends CandleConverter {

    public TickConverter(String dateFormat, String dateFormatMillisec, String delimiter, JFTimeZone clientTimeZone) {
        super(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
    }

    @Override
    public String getHeader() {
        return columns(timeColumn("Time"), "Ask", "Bid", "AskVolume", "BidVolume");
    }

    @Override
    public String createRow(ITimedData data) {
        ITick tick = (ITick) data;
        // Ask comes before bid here, matching the order of the header.
        return columns(dateFormatMillisec.format(new Date(tick.getTime())), number(tick.getAsk()), number(tick.getBid()),
                number(tick.getAskVolume()), number(tick.getBidVolume()));
    }
}
