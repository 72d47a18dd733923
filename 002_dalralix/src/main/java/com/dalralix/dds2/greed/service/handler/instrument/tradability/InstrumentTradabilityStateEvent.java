package com.dalralix.dds2.greed.service.handler.instrument.tradability;

import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;

/**
 * A new trading state of an instrument, as the server reported it.
 */
public class InstrumentTradabilityStateEvent {

    private final InstrumentStatusUpdateMessage message;

    public InstrumentTradabilityStateEvent(InstrumentStatusUpdateMessage message) {
        this.message = message;
    }

    public InstrumentStatusUpdateMessage getMessage() {
        return message;
    }
}
