package com.dalralix.charts.data.datacache.time;

/**
 * Receives the server time once it is known; delta is positive when the server clock runs ahead of
 * the local clock.
 */
public interface IServerTimeListener {
    /**
     * This method is guaranteed to be called not ealier then @{link ITimeManager#getServerTime()}
     * will start to return not <code>null</code> value
     * 
     * @param serverTimeWithLatency
     * @param delta (serverTime - clientTime)
     */
    void serverTimeReceived(Long serverTimeWithLatency, Long delta);
}
