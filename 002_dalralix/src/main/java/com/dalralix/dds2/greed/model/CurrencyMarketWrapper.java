package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.util.List;

/**
 * A market state (the depth of one instrument's bids and asks) as the widgets read it.
 */
public class CurrencyMarketWrapper {

    private final CurrencyMarket currencyMarket;

    public CurrencyMarketWrapper(CurrencyMarket currencyMarket) {
        this.currencyMarket = currencyMarket;
    }

    public String getInstrument() {
        return currencyMarket.getInstrument();
    }

    public CurrencyMarket getCurrencyMarket() {
        return currencyMarket;
    }

    /**
     * The best bid or ask (the first of its side), null when that side is empty.
     */
    public CurrencyOffer getBestOffer(OfferSide side) {
        List<CurrencyOffer> offers = side == OfferSide.BID ? currencyMarket.getBids() : currencyMarket.getAsks();
        return offers == null || offers.isEmpty() ? null : offers.get(0);
    }
}
