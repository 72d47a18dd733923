package com.dalralix.charts.data.orders;

/**
 * The provider of the account's orders that the charts and the strategies' history share: one
 * instance for the platform.
 */
public class OrdersProvider {

    private static final OrdersProvider INSTANCE = new OrdersProvider();

    public static OrdersProvider getInstance() {
        return INSTANCE;
    }
}
