package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one test, in the order they were submitted.
 */
public class TesterOrdersProvider {

    private final List<IOrder> orders = new ArrayList<IOrder>();

    public synchronized void add(IOrder order) {
        orders.add(order);
    }

    public synchronized List<IOrder> getOrders() {
        return new ArrayList<IOrder>(orders);
    }

    /**
     * The orders in the given state.
     */
    public synchronized List<IOrder> getOrders(IOrder.State state) {
        List<IOrder> result = new ArrayList<IOrder>();
        for (IOrder order : orders) {
            if (order.getState() == state) {
                result.add(order);
            }
        }
        return result;
    }

    public synchronized void close() {
        orders.clear();
    }
}
