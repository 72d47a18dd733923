/*
 * Passes one CurrencyMarket state to the market view, when the context has one. Then, wrapped in a
 * CurrencyMarketWrapper, it goes to the market state controller's listeners.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

/**
 * A new market state: kept by the market view and handed to the widgets that show prices.
 */
public class MarketStateAction extends AppActionEvent {

    private static final long serialVersionUID = -5311806414462536102L;

    private final CurrencyMarket currencyMarket;

    public MarketStateAction(Object source, CurrencyMarket currencyMarket) {
        super(source, false, false);
        this.currencyMarket = currencyMarket;
    }

    @Override
    public void doAction() {
        MarketView marketView = GreedContext.getMarketView();
        if (marketView != null) {
            marketView.updateMarketState(currencyMarket);
        }
        // Reached whether or not a market view exists, so the controller's listeners get the state
        // either way.
        GreedContext.getMarketStateController().fireMarketState(new CurrencyMarketWrapper(currencyMarket));
    }
}
