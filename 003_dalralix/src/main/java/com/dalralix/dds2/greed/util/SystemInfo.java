/*
 * Reports the CPU load of the whole system and of this JVM process as percentages, read from the
 * platform MBean server's OperatingSystem bean. It also gives the processor count and a current
 * time that prefers the feed's server time. `init` performs one read of each load and moves the
 * state past INITIAL. A read made before `init` logs an error but still returns a value. `getTime`
 * falls back to the local clock when server time is unavailable.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.time.ITimeManager;

import java.lang.management.ManagementFactory;
import java.math.BigDecimal;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfo {
    private static final Logger LOGGER = (Logger) LoggerFactory.getLogger(SystemInfo.class);

    /**
     * Only INITIAL makes `getCPULoad` log the not-initialized error, so the reads that `init`
     * makes while INITIALIZING do not log it.
     */
    private enum InitState {INITIAL, INITIALIZING, INITIALIZED}

    private static volatile InitState initState = InitState.INITIAL;

    public static synchronized void init() {
        // Warm-up reads of both CPU load attributes
        initState = InitState.INITIALIZING;

        getSystemCpuLoad();
        getProcessCpuLoad();

        initState = InitState.INITIALIZED;
    }

    public static BigDecimal getSystemCpuLoad() {
        // A percentage with two decimals, or null when the value is unavailable or the lookup
        // fails.
        return getCPULoad("SystemCpuLoad"); // NOI18N
    }

    public static BigDecimal getProcessCpuLoad() {
        return getCPULoad("ProcessCpuLoad"); // NOI18N
    }

    public static String getSystemCpuLoadAsString() {
        // The text "null" is returned when no load value is available.
        String result = "null"; // NOI18N
        BigDecimal value = getCPULoad("SystemCpuLoad");
        try {
            if (value != null) {
                result = value.toPlainString();
            }
        } catch (Throwable t) {
            LOGGER.error(t.getMessage(), t);
        }
        return result;
    }

    public static String getProcessCpuLoadAsString() {
        String result = "null"; // NOI18N
        BigDecimal value = getCPULoad("ProcessCpuLoad");
        try {
            if (value != null) {
                result = value.toPlainString();
            }
        } catch (Throwable t) {
            LOGGER.error(t.getMessage(), t);
        }
        return result;
    }

    public static int getAvailableProcessors() {
        final int result = Runtime.getRuntime().availableProcessors();
        return result;
    }


    /**
     * Synchronized on the class like `init`, so reads never overlap with each other or with
     * initialization.
     */
    private static synchronized BigDecimal getCPULoad(String systemTag) {
        BigDecimal result = null;
        if (initState == InitState.INITIAL) {
            LOGGER.error("SystemInfo is not initialized.");
        }

        try{
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = ObjectName.getInstance("java.lang:type=OperatingSystem"); // NOI18N
            // JMX leaves out attributes it cannot read, so an unknown name gives an empty list and
            // a null result.
            AttributeList list = mbeans.getAttributes(name, new String[]{systemTag});

            if(list != null && !list.isEmpty()) {
                Attribute att = (Attribute)list.get(0);
                Double value = (Double)att.getValue();
                // -1 means the load value is not available
                if(value.intValue() != -1) {
                    // The 0–1 fraction is scaled to a percent and rounded half up to two places.
                    // For example, 0.257 becomes about 25.7 and then 25.70.
                    result = new BigDecimal(value * 100);
                    result = result.setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }

        }catch(Throwable t) {
            LOGGER.error(t.getMessage(), t);
        }
        return result;
    }
    
    public static long getTime(){
        // Uses the server time including latency when available; otherwise
        // `System.currentTimeMillis`.
        Long serverTime = getServerTime();
        if(serverTime == null){
            serverTime = System.currentTimeMillis();
        }
        return serverTime;
    }
    
    public static Long getServerTime(){
        // Stays null when the feed data provider or its time manager is absent, and each case logs
        // a warning.
        Long serverTime = null;
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        if(feedDataProvider != null){
            ITimeManager timeManager = feedDataProvider.getTimeManager();
            if(timeManager != null){
                serverTime = timeManager.getServerTimeWithLatency();
                LOGGER.trace("Server time: " + serverTime);
            } else {
                LOGGER.warn("TimeManager is not initialized. Unable to get server time.");
            }
        } else {
            LOGGER.warn("FeedDataProvider is not initialized. Unable to get server time.");
        }
        return serverTime;
    }
}
