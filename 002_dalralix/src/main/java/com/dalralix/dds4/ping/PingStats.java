/*
 * Holds seven StatsStruct series for one session's pings: the round trip time, plus socket write
 * time, system CPU and process CPU for each side. Each series is created once with the object and
 * never replaced. The getters therefore hand out live accumulators, and callers add samples to
 * them directly.
 */
package com.dalralix.dds4.ping;

/**
 * Statistics of the pings of one session. The initiator is this side; the opponent figures come
 * from the server when it reports them.
 */
public class PingStats {

    private final StatsStruct pingInterval = new StatsStruct();
    private final StatsStruct opponentSocketWriteInterval = new StatsStruct();
    private final StatsStruct opponentSystemCpu = new StatsStruct();
    private final StatsStruct opponentProcessCpu = new StatsStruct();
    private final StatsStruct initiatorSocketWriteInterval = new StatsStruct();
    private final StatsStruct initiatorSystemCpu = new StatsStruct();
    private final StatsStruct initiatorProcessCpu = new StatsStruct();

    /**
     * Returns the live series; PingManager adds each completed round trip time to it.
     */
    public StatsStruct getPingInterval() {
        return pingInterval;
    }

    public StatsStruct getOpponentSocketWriteInterval() {
        return opponentSocketWriteInterval;
    }

    public StatsStruct getOpponentSystemCpu() {
        return opponentSystemCpu;
    }

    public StatsStruct getOpponentProcessCpu() {
        return opponentProcessCpu;
    }

    public StatsStruct getInitiatorSocketWriteInterval() {
        return initiatorSocketWriteInterval;
    }

    public StatsStruct getInitiatorSystemCpu() {
        return initiatorSystemCpu;
    }

    public StatsStruct getInitiatorProcessCpu() {
        return initiatorProcessCpu;
    }
}
