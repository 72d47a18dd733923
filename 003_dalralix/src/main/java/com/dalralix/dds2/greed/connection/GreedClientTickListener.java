/*
 * Takes each incoming tick and drops it if its instrument is unknown or not subscribed. Otherwise
 * it hands the tick to the feed data provider held in the shared context, and only if that
 * provider accepts it does the tick go on to strategies and a market state event. Returning false
 * ends handling of that tick.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.TickListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.MarketStateAction;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener for ticks received by the client.
 */
public class GreedClientTickListener implements TickListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedClientTickListener.class);

    @Override
    public boolean tickReceived(CurrencyMarket hTick, boolean realTime) {
        Instrument instrument = Instrument.fromString(hTick.getInstrument());
        if (instrument == null) {
            LOGGER.warn("Tick with unknown instrument received " + hTick.getInstrument());
            return false;
        }

        // With no default provider, the subscription check is skipped and the tick goes on.
        FeedDataProvider provider = FeedDataProvider.getDefaultInstance();
        if (provider != null && !provider.isSubscribedToInstrument(instrument)) {
            return false;
        }

        FeedDataProvider feedDataProvider = null;
        // The last tick is read before the provider takes the new one, so it shows the state from
        // before this tick.
        TickData previousTick = null;
        boolean result = false;
        if (GreedContext.get("feedDataProvider") != null) {
            feedDataProvider = (FeedDataProvider) GreedContext.get("feedDataProvider");
            previousTick = feedDataProvider.getLastTick(instrument);
            result = feedDataProvider.tickReceived(hTick, realTime);
        }

        // With no provider in the context the result stays false, so nothing below runs.
        if (!result) {
            return result;
        }

        // Strategies get the tick only when the provider already had a tick for this instrument,
        // so they never see the first one.
        if (GreedContext.isStrategyAllowed() && (feedDataProvider == null || previousTick != null)) {
            JFRunnables.get().processMessage(hTick);
        }

        MarketStateAction updateMarketState = new MarketStateAction(this, hTick);
        GreedContext.publishEvent(updateMarketState);
        return result;
    }
}
