package com.dalralix.dds2.greed.model;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last market state and the trading state of each instrument, as the server sent them (and
 * as a subscription to an instrument brings them). Registered as "marketView".
 */
public class MarketView implements IMarketView, InstrumentListener {

    private final Map<String, CurrencyMarketWrapper> marketStates = new ConcurrentHashMap<>();

    public void updateMarketState(CurrencyMarket currencyMarket) {
        marketStates.put(currencyMarket.getInstrument(), new CurrencyMarketWrapper(currencyMarket));
    }

    public void updateInstrumentState(InstrumentStatusUpdateMessage state) {
        InstrumentTradability.getInstance().setInstrumentState(state);
    }

    /**
     * @param instrument the instrument's name (Instrument.toString())
     * @return the last market state, null before the first
     */
    public CurrencyMarketWrapper getLastMarketState(String instrument) {
        return marketStates.get(instrument);
    }

    /**
     * @return the best price on that side of the instrument's last market state, null when unknown
     */
    public CurrencyOffer getBestOffer(String instrument, OfferSide side) {
        CurrencyMarketWrapper state = marketStates.get(instrument);
        return state == null ? null : state.getBestOffer(side);
    }

    /**
     * @return the instrument's last trading state, null before the first
     */
    public InstrumentStatusUpdateMessage getInstrumentState(String instrument) {
        return InstrumentTradability.getInstance().getInstrumentState(instrument);
    }

    /**
     * The instruments that have a market state.
     */
    public Set<Instrument> getActiveInstruments() {
        Set<Instrument> instruments = new HashSet<>();
        for (String name : marketStates.keySet()) {
            Instrument instrument = Instrument.fromString(name);
            if (instrument != null) {
                instruments.add(instrument);
            }
        }
        return instruments;
    }

    @Override
    public void init(Set<Instrument> initialSubscribed) {
    }

    /**
     * Takes the last tick and trading state that came with each subscribed instrument.
     */
    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result, IInstrumentManager instrumentManager, boolean fullDepth) {
        for (InstrumentSubscriptionResult subscriptionResult : result.values()) {
            if (subscriptionResult == null) {
                continue;
            }
            if (subscriptionResult.getLastTick() != null) {
                updateMarketState(subscriptionResult.getLastTick());
            }
            if (subscriptionResult.getInstrumentStatus() != null) {
                updateInstrumentState(subscriptionResult.getInstrumentStatus());
            }
        }
    }

    @Override
    public boolean isTradable(Instrument instrument) {
        return InstrumentTradability.getInstance().isTradable(instrument);
    }
}
