package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;

import java.awt.Frame;

/**
 * Serves as layout for all edit-order dialogs.
 * <p/>
 *
 */
public class OrderEditConfirmationDialog extends OrderCommonConfirmationDialog {

    private static final long serialVersionUID = 2035640493099549643L;


    /**
     * Constructs new order dialog.
     *
     * @param owner parent frame
     * @param order the order
     * @param group order group (rather simplified unfortunately)
     */
    public OrderEditConfirmationDialog(Frame owner, OrderMessage order, OrderGroupMessage group) {
        // This fixes the edit title. The group supplies the instrument.
        super(owner, order , group, "dialog.order.edit.title");
    }


    @Override
    protected String getSubmitButtonKey() {
        // The submit button uses the order-submit label for edits.
        return "button.submit.order";
    }

}
