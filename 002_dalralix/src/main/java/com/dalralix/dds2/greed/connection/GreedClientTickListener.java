/*
 * Feeds each incoming tick into the feed data provider stored in GreedContext, and for accepted
 * ticks hands them to strategies and publishes a market state event. Ticks for unknown or
 * unsubscribed instruments are dropped with a false result.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.TickListener;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.MarketStateAction;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GreedClientTickListener implements TickListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedClientTickListener.class);
    private static final long startTime = System.currentTimeMillis();

    public boolean tickReceived(CurrencyMarket hTick, boolean realTime) {
        Instrument instrument = Instrument.fromString(hTick.getInstrument());
        if (instrument != null) {
            FeedDataProvider provider = FeedDataProvider.getDefaultInstance();
            // Ticks for instruments the default provider is not subscribed to are rejected before
            // the context provider is asked.
            if (provider != null && !provider.isSubscribedToInstrument(instrument)) {
                return false;
            }
            FeedDataProvider feedDataProvider = null;
            TickData previousTick = null;
            boolean result = false;
            // Without a provider in the context, result stays false, so nothing is forwarded or
            // published.
            if (GreedContext.get("feedDataProvider") != null) {
                feedDataProvider = (FeedDataProvider) GreedContext.get("feedDataProvider");
                // The last tick is read before tickReceived so it reflects the state before this
                // tick.
                previousTick = feedDataProvider.getLastTick(instrument);
                result = feedDataProvider.tickReceived(hTick, realTime);
            }
            if (result) {
                // When a provider exists, strategies get the tick only if that provider already
                // held a tick for the instrument, so the first accepted tick is not forwarded.
                if (CommonContext.isStrategyAllowed() && (feedDataProvider == null || previousTick != null)) {                
                    JFRunnables.get().processMessage(hTick);
                }
                // Published for every accepted tick, whether or not strategies are allowed.
                MarketStateAction updateMarketState = new MarketStateAction(this, hTick);                
                GreedContext.publishEvent(updateMarketState);
            }
            return result;
        } else {
            LOGGER.warn("Tick with unknown instrument received " + hTick.getInstrument());
        }
        return false;
    }
}
