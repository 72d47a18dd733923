package com.dalralix.dds2.greed.gui.component.orders;

/**
 * What the orders table's menu, double click and cancel column ask the
 * {@link OrdersTableActionExecutor} to do; the key is the menu text.
 */
public enum OrdersTableAction {
    EDIT_ORDER("item.edit.order"),
    CANCEL_SELECTED_ORDERS("item.cancel.selected"),
    CANCEL_ORDER_FROM_TABLE("item.cancel.order"),
    ADD_STOP_LOSS("item.add.stop.loss"),
    EDIT_STOP_LOSS("item.edit.stop.loss"),
    CANCEL_STOP_LOSS("item.cancel.stop.loss"),
    ADD_TAKE_PROFIT("item.add.take.profit"),
    EDIT_TAKE_PROFIT("item.edit.take.profit"),
    CANCEL_TAKE_PROFIT("item.cancel.take.profit"),
    GROUP_TO_OCO("item.group.to.oco"),
    UNGROUP_OCO("item.ungroup.oco");

    private final String key;

    OrdersTableAction(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
