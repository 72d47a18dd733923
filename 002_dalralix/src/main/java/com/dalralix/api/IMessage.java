package com.dalralix.api;

/**
 * A message from the platform to a strategy: an order event, a notification or a status.
 */
public interface IMessage {

    enum Type {
        ORDER_SUBMIT_OK,
        ORDER_SUBMIT_REJECTED,
        ORDER_CHANGED_OK,
        ORDER_CHANGED_REJECTED,
        ORDER_FILL_OK,
        ORDER_FILL_REJECTED,
        ORDER_CLOSE_OK,
        ORDER_CLOSE_REJECTED,
        ORDERS_MERGE_REJECTED,
        NOTIFICATION,
        MAIL,
        WITHDRAWAL,
        CONNECTION_STATUS,
        INSTRUMENT_STATUS
    }

    Type getType();

    String getContent();

    /**
     * The order the message is about, or null.
     */
    IOrder getOrder();
}
