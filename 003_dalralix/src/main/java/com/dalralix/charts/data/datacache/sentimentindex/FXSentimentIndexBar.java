/*
 * Holds one aggregated bar of sentiment index values (open, high, low and close) that cannot
 * change after construction. The manager builds these bars from server responses, and the cache
 * stores them keyed by their bar time.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.IFXSentimentIndexBar;
import com.dalralix.api.util.DateUtils;

public class FXSentimentIndexBar implements IFXSentimentIndexBar {
    /**
     * This is the index timestamp reported with the bar and returned by getIndexTime. It is
     * separate from barTime, which getTime returns and which the cache uses as its map key.
     */
    private final long time;
    private final long barTime;
    private final double low;
    private final double high;
    private final double open;
    private final double close;

    /**
     * Arguments come in the order low, high, open, close, not in OHLC order, so callers must match
     * that order.
     */
    public FXSentimentIndexBar(long time, long barTime, double low, double high, double open, double close) {
        super();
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
        return String.format("SWFX Sentiment Index aggregation at %s is O: %.2f, H: %.2f, L: %.2f, C: %.2f",
                DateUtils.format(getTime()), getOpen(), getHigh(), getLow(), getClose());
    }
}
