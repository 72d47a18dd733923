/*
 * Immutable sentiment index bar holding two timestamps plus low, high, open and close prices. All
 * are set once in the constructor and read back through the interface getters, and
 * FXSentimentIndexManager builds one per bar message in a response.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.IFXSentimentIndexBar;
import com.dalralix.api.util.DateUtils;

public class FXSentimentIndexBar implements IFXSentimentIndexBar {
    /**
     * Returned by getIndexTime, while barTime is returned by getTime; toString shows only barTime,
     * so the two must not be swapped.
     */
    private final long time;
    private final long barTime;
    private final double low;
    private final double high;
    private final double open;
    private final double close;

    public FXSentimentIndexBar(long time, long barTime, double low, double high, double open, double close) {
        this.time = time;
        this.barTime = barTime;
        this.low = low;
        this.high = high;
        this.open = open;
        this.close = close;
    }

    @Override
    public long getIndexTime() {
        return time;
    }

    @Override
    public double getLow() {
        return low;
    }

    @Override
    public double getHigh() {
        return high;
    }

    @Override
    public double getOpen() {
        return open;
    }

    @Override
    public double getClose() {
        return close;
    }

    @Override
    public long getTime() {
        return barTime;
    }

    @Override
    public String toString() {
        // Prices are printed with two decimals, so finer precision is lost in the text but kept in
        // the fields.
        return String.format("%s O: %.2f H: %.2f L: %.2f C: %.2f", DateUtils.format(getTime()), getOpen(), getHigh(), getLow(), getClose());
    }

}
