package com.dalralix.api;

import java.util.List;

/**
 * Places and finds orders. Amounts are in millions.
 */
public interface IEngine {

    enum OrderCommand {
        BUY,
        SELL,
        BUYLIMIT,
        SELLLIMIT,
        BUYSTOP,
        SELLSTOP,
        /** Buy stop triggered by the bid price. */
        BUYSTOP_BYBID,
        /** Sell stop triggered by the ask price. */
        SELLSTOP_BYASK;

        /**
         * @return true for the buy commands
         */
        public boolean isLong() {
            return this == BUY || this == BUYLIMIT || this == BUYSTOP || this == BUYSTOP_BYBID;
        }
    }

    IOrder submitOrder(String label, Instrument instrument, OrderCommand orderCommand, double amount, double price,
            double slippage, double stopLossPrice, double takeProfitPrice, long goodTillTime) throws JFException;

    /**
     * Returns the active order (pending, or filled and not closed) with this label, or null.
     */
    IOrder getOrder(String label) throws JFException;

    /**
     * Returns the active orders.
     */
    List<IOrder> getOrders() throws JFException;
}
