package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;

/**
 * Receives the order group a {@link ConditionalOrderEntryPanel} builds when its submit button is
 * pressed.
 */
public interface SubmitActionListener {

    void submitButtonPressed(OrderGroupMessage orderGroup);
}
