package com.dalralix.dds2.greed.util;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CurrencyMarketUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(CurrencyMarketUtils.class);

    /**
     * Told the last tick of an instrument, or null when none could be had.
     */
    public interface ILastTickListener {
        void newTick(Instrument instrument, ITick tick);
    }

    private CurrencyMarketUtils() {
    }

    /**
     * Gives the listener the feed's last tick of the instrument (loading it when the feed has
     * none); a failure gives it null. Blocks while loading.
     */
    public static void getSafeLastTick(Instrument instrument, FeedDataProvider feedDataProvider, ILastTickListener listener) {
        ITick tick = null;
        try {
            tick = feedDataProvider.getLastTick(instrument);
            if (tick == null) {
                tick = feedDataProvider.loadLastTick(instrument);
            }
        } catch (Exception e) {
            LOGGER.warn("No last tick of {}: {}", instrument, e.getMessage());
        }
        listener.newTick(instrument, tick);
    }
}
