package com.dalralix.dds2.greed.util;

import com.dalralix.api.IEngine;
import com.dalralix.api.Instrument;

import java.awt.Window;
import java.math.BigDecimal;

/**
 * What the charts need of the platform's order handling: profit figures of the order lines, the
 * default stop loss and take profit, and orders placed by dropping on a chart.
 */
public interface IOrderUtils {

    /**
     * @return the pips won (negative: lost) from the open price to the price, on that side
     */
    BigDecimal calculatePlPips(BigDecimal openPrice, BigDecimal price, Instrument instrument, boolean isLong);

    /**
     * @param profitLoss in the instrument's secondary currency
     * @return the amount in the account's currency, with the currency
     */
    String getProfitLossInAccountCurrencyLabel(BigDecimal profitLoss, Instrument instrument);

    /**
     * @return the default distance in pips of a take profit (or of a stop loss)
     */
    BigDecimal getTpSlOffset(Instrument instrument, boolean takeProfit);

    boolean isApplyStopLossStopLimitMitOrders();

    boolean isApplyTakeProfitStopLimitMitOrders();

    /**
     * Places an order of the command at the price (a market order for BUY and SELL).
     *
     * @param amount in units of the instrument
     */
    void submitNewOrder(Window parent, Instrument instrument, IEngine.OrderCommand command, double price, BigDecimal amount);
}
