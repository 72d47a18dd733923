package com.dalralix.api.instrument.subscribe;

/**
 * The server's answer to the subscription of one instrument (status, last tick, instrument info,
 * first times), as listeners receive it: the transport message of the same name.
 */
public class InstrumentSubscriptionResult extends com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult {

    private static final long serialVersionUID = 1L;

    public InstrumentSubscriptionResult(com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult result) {
        super(result);
    }
}
