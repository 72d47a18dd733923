package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OrderSide;

/**
 * Places the instant (market) order that a click on a {@link TickButton} asks for, with the amount
 * it holds.
 */
public interface IInstantOrderSubmitter {

    void quickieOrder(Instrument instrument, OrderSide side);
}
