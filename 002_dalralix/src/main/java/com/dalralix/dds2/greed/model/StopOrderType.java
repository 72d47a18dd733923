package com.dalralix.dds2.greed.model;

/**
 * The conditional orders of an order group that the order forms edit: the entry order (open if),
 * its stop loss and take profit, and the stop and limit orders of an "if done" order.
 */
public enum StopOrderType {
    OPEN_IF, STOP_LOSS, TAKE_PROFIT, IFD_STOP, IFD_LIMIT
}
