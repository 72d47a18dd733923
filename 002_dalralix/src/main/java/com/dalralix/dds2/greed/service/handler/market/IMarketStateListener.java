/*
 * Receives market states with best prices fired by a market state controller.
 */
package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;

public interface IMarketStateListener {

    void onMarketState(CurrencyMarketWrapper state);
}
