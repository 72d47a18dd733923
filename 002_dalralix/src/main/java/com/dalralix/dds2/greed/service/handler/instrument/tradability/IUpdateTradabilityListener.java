/*
 * Receives trading-state events wrapping the server's instrument status message.
 */
package com.dalralix.dds2.greed.service.handler.instrument.tradability;

public interface IUpdateTradabilityListener {

    void updateTradability(InstrumentTradabilityStateEvent event);
}
