package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;

/**
 * Hands the market states (best prices) that the server sends to the listening widgets.
 */
public interface IMarketStateController {

    void addListener(IMarketStateListener listener);

    void removeListener(IMarketStateListener listener);

    void fireMarketState(CurrencyMarketWrapper state);

    void clear();
}
