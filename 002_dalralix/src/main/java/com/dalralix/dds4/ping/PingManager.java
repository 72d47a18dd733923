package com.dalralix.dds4.ping;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Collects the round trips of one session's requests, with this process's CPU load at each.
 */
public class PingManager {

    private volatile PingStats latestStats = new PingStats();

    /**
     * Adds one round trip: the time from sending a request to its answer, and the time the write
     * took.
     */
    public void pingCompleted(long pingInterval, long socketWriteInterval) {
        PingStats stats = latestStats;
        stats.getPingInterval().addValue(pingInterval);
        stats.getInitiatorSocketWriteInterval().addValue(socketWriteInterval);
        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        if (os instanceof com.sun.management.OperatingSystemMXBean) {
            com.sun.management.OperatingSystemMXBean sunOs = (com.sun.management.OperatingSystemMXBean) os;
            double systemCpu = sunOs.getCpuLoad();
            double processCpu = sunOs.getProcessCpuLoad();
            if (systemCpu >= 0) {
                stats.getInitiatorSystemCpu().addValue(systemCpu);
            }
            if (processCpu >= 0) {
                stats.getInitiatorProcessCpu().addValue(processCpu);
            }
        }
    }

    public PingStats getLatestStats() {
        return latestStats;
    }
}
