package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;

/**
 * Supplies AbstractCurrencyConverter with the latest market prices from the default feed data
 * provider, through one shared instance that is created on first request.
 */
public class CurrencyConverter extends AbstractCurrencyConverter {

    private static CurrencyConverter converter;

    private CurrencyConverter() {
    }

    public static CurrencyConverter getCurrencyConverter() {
        if (null == converter) {
            converter = new CurrencyConverter();
        }
        return converter;
    }

    @Override
    protected double  getLastMarketPrice(Instrument instrument, OfferSide side) {
        TickData lastTick = FeedDataProvider.getDefaultInstance().getLastTick(instrument);
        if (lastTick == null) {
            // With no tick received yet for the instrument, NaN is returned rather than a price.
            return Double.NaN;
        }
        if (side == OfferSide.ASK) {
            return lastTick.getAsk();
        }
        if (side == OfferSide.BID) {
            return lastTick.getBid();
        }
        // Any other side gets the mid price, e.g. bid 1.1000 and ask 1.1002 give 1.1001.
        return (lastTick.getBid() + lastTick.getAsk()) / 2.0;
    }

}
