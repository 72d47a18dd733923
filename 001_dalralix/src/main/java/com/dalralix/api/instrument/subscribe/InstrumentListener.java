/*
 * Contract for objects that receive an initial instrument set and then subscription results per
 * instrument, along with the manager and currency market data.
 */
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface InstrumentListener {

    public void init(Set<Instrument> set);

    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, IInstrumentManager instrumentManager, Collection<CurrencyMarket> currencyMarketArray);
}
