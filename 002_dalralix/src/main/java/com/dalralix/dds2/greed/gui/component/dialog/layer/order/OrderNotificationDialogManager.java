package com.dalralix.dds2.greed.gui.component.dialog.layer.order;

import com.dalralix.dds2.greed.gui.component.dialog.layer.AbstractLayerDialogManager;

/**
 * Stacks the order notification dialogs at the right edge of the main window (the first column).
 */
public class OrderNotificationDialogManager extends AbstractLayerDialogManager<OrderNotificationDialog> {

    public OrderNotificationDialogManager() {
        column = 0;
    }
}
