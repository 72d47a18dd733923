package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds3.transport.msg.ord.OrderCancelMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;

/**
 * Asks the trading server to cancel one order of a group.
 */
public class CancelOrderAction extends TimingOrderAction {

    private static final long serialVersionUID = -1419669396577599616L;

    private final OrderMessageExt order;

    /**
     * @param orderGroup the group the order belongs to
     */
    public CancelOrderAction(Object source, OrderGroupMessage orderGroup, OrderMessageExt order) {
        super(source, false, false);
        this.order = order;
    }

    @Override
    protected void doActionImpl() {
        OrderCancelMessage cancel = new OrderCancelMessage();
        cancel.setOrderId(order.getOrderId());
        OrderEntryAction.send(cancel);
    }
}
