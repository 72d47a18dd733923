package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;

/**
 * Sends a group of entry orders that cancel each other (one cancels the other) to the trading
 * server, or a single order taken out of such a group.
 */
public class OcoOrderGroupingAction extends TimingOrderAction {

    private static final long serialVersionUID = 2216716437624187624L;

    private final OrderGroupMessage ocoGroup;

    public OcoOrderGroupingAction(Object source, OrderGroupMessage ocoGroup) {
        super(source, false, false);
        this.ocoGroup = ocoGroup;
    }

    @Override
    protected void doActionImpl() {
        OrderEntryAction.send(ocoGroup);
    }
}
