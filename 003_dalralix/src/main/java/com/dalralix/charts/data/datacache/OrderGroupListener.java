/*
 * Callback contract for order group updates, single order updates and position merges, each
 * delivered as its transport message object.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;

public interface OrderGroupListener {
    void updateOrderGroup(OrderGroupMessage orderGroupMessage);
    void updateOrder(OrderMessage orderMessage);
    void groupsMerged(MergePositionsMessage mergePositionsMessage);
}
