/*
 * Wraps another live feed listener: every tick passes straight through, while a candle is handed
 * on only when the filter manager reports that it matches the configured filter.
 */
package com.dalralix.charts.data.datacache.listener;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;

/**
 * Passes on the ticks, and the candles that the filter lets through.
 */
public class FilteredDataLiveFeedListener implements LiveFeedListener {

    private final IFilterManager filterManager;
    private final Filter filter;
    private final LiveFeedListener listener;

    public FilteredDataLiveFeedListener(IFilterManager filterManager, Filter filter, LiveFeedListener listener) {
        this.filterManager = filterManager;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        // Ticks are never checked against the filter.
        listener.newTick(instrument, time, ask, bid, askVol, bidVol);
    }

    @Override
    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high,
            double vol) {
        // The filter manager gets the period, filter, time and all candle values; a candle it
        // rejects is dropped with no callback at all.
        if (filterManager.matchedFilter(period, filter, time, open, close, low, high, vol)) {
            listener.newCandle(instrument, period, side, time, open, close, low, high, vol);
        }
    }
}
