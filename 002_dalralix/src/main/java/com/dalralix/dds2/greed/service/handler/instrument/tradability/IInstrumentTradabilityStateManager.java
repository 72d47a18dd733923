package com.dalralix.dds2.greed.service.handler.instrument.tradability;

import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;

/**
 * Hands the instruments' trading states that the server reports to the subscribed widgets.
 */
public interface IInstrumentTradabilityStateManager {

    void subscribe(IUpdateTradabilityListener listener);

    void unsubscribe(IUpdateTradabilityListener listener);

    void fireTradabilityStateChanged(InstrumentStatusUpdateMessage message);
}
