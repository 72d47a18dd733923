package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * An order request sent to the server and when it was sent.
 */
public class OrderResponseItem {

    final ProtocolMessage message;
    final long time = System.currentTimeMillis();

    public OrderResponseItem(ProtocolMessage message) {
        this.message = message;
    }
}
