/*
 * A static entry point for pop-ups over the main window. Order dialogs go through one shared
 * manager, and webinar dialogs are bounded on the right by that manager's current x position.
 */
package com.dalralix.dds2.greed.gui.component.dialog.layer;

import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dialog.WebinarNotificationDialogManager;
import com.dalralix.dds2.greed.gui.component.dialog.layer.order.OrderNotificationDialog;
import com.dalralix.dds2.greed.gui.component.dialog.layer.order.OrderNotificationDialogManager;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;

/**
 * Shows the notifications that pop up over the main window: order notifications in the right
 * column, webinar notifications left of them.
 */
public class LayerDialogManager {

    private static final OrderNotificationDialogManager ORDER_DIALOG_MANAGER = new OrderNotificationDialogManager();

    private LayerDialogManager() {
    }

    public static OrderNotificationDialog showOrderDialog(ClientForm clientForm, NotificationMessageCode code, Notification notification) {
        // When there is no main form, nothing is shown and callers get null back.
        if (clientForm == null) {
            return null;
        }
        OrderNotificationDialog dialog = ORDER_DIALOG_MANAGER.show(new OrderNotificationDialog(clientForm, ORDER_DIALOG_MANAGER, code, notification));
        // After each order dialog, the right bound for webinar dialogs moves to the order column's
        // x position, so webinar pop-ups stay to its left.
        WebinarNotificationDialogManager.setRightXCoordinate(ORDER_DIALOG_MANAGER.getXLocation());
        return dialog;
    }

    public static void showWebinarDialog(ClientForm clientForm, NewsStoryMessage webinarMessage) {
        // The bound is refreshed before every webinar pop-up because the order column may have
        // moved since the last order dialog.
        WebinarNotificationDialogManager.setRightXCoordinate(ORDER_DIALOG_MANAGER.getXLocation());
        WebinarNotificationDialogManager.show(clientForm, webinarMessage);
    }
}
