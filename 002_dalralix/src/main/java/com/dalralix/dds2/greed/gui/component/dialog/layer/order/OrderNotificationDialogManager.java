package com.dalralix.dds2.greed.gui.component.dialog.layer.order;

import com.dalralix.dds2.greed.gui.component.dialog.layer.AbstractLayerDialogManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLayer;

/**
 * Stacks the order notification dialogs at the right edge of the main window (the first column).
 * A dialog counts down to its fade only while its owner has the focus, so the countdowns of the
 * dialogs shown meanwhile start when the owner gains it.
 */
public class OrderNotificationDialogManager extends AbstractLayerDialogManager<OrderNotificationDialog> {

    private JFrame listenedOwner;

    public OrderNotificationDialogManager() {
        column = 0;
    }

    @Override
    public OrderNotificationDialog show(OrderNotificationDialog dialog) {
        if (listenedOwner != dialog.getOwner()) {
            listenedOwner = dialog.getOwner();
            listenedOwner.addWindowFocusListener(new WindowAdapter() {
                @Override
                public void windowGainedFocus(WindowEvent e) {
                    for (JLayer<OrderNotificationDialog> layer : DIALOGS.values()) {
                        layer.getView().initTimer();
                    }
                }
            });
        }
        return super.show(dialog);
    }
}
