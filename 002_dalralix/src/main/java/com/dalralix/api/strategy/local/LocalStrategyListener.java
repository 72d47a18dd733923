package com.dalralix.api.strategy.local;

/**
 * Notified when local strategies start and stop.
 */
public interface LocalStrategyListener {

    void onStrategyRun(ILocalStrategyDescriptor descriptor);

    void onStrategyStop(ILocalStrategyDescriptor descriptor);
}
