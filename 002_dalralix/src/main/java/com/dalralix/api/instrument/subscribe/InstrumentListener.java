/*
 * Callbacks receiving the initially subscribed instruments, then per-instrument subscription
 * results flagged as full depth or not.
 */
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;

import java.util.Map;
import java.util.Set;

public interface InstrumentListener {

    void init(Set<Instrument> initialSubscribed);
    
    void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result, IInstrumentManager instrumentManager, boolean fullDepth);

}
