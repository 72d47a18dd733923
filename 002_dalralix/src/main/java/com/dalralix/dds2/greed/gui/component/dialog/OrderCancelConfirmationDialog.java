/*
 * Confirmation dialog for cancelling an order, which reuses the shared order confirmation dialog
 * and supplies its own title key and submit button key.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;

import java.awt.Frame;

public class OrderCancelConfirmationDialog extends OrderCommonConfirmationDialog {
    /**
     * Class Serial Version UID.
     */
    private static final long serialVersionUID = 7429948326642853898L;

    public OrderCancelConfirmationDialog(final Frame owner, final OrderMessage order,
            final OrderGroupMessage group) {
        super(owner, order, group, "dialog.order.cancel.title");
    }

    @Override
    protected String getSubmitButtonKey() {
        // Resource key for the submit button's label; the title key goes to the superclass
        // constructor.
        return "item.cancel.order";
    }
}
