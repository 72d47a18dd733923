/*
 * Reports facts about the host and JVM: system and process CPU load from the platform
 * operating-system MBean, the processor count, a LAN address for this machine and the current
 * time, preferring the feed's server time over the local clock. Every CPU read goes through
 * getCPULoad, which shares the class lock with init. Call init first: any read while the state is
 * still INITIAL logs an error, though the read still proceeds. Failures are logged and become
 * null, "null" or "n/a" instead of being thrown.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.time.ITimeManager;

import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfo {
    private enum InitState {
        INITIAL,
        INITIALIZING,
        INITIALIZED
    }
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SystemInfo.class);
    
    /**
     * Only init changes this. getCPULoad reads it only to decide whether to log the
     * not-initialized error.
     */
    private static volatile InitState initState = InitState.INITIAL;
    
    /**
     * INITIALIZING is set before the two reads so they do not log that error, and the loads read
     * here are discarded. The method is static synchronized like getCPULoad, so a concurrent read
     * waits until init has finished.
     */
    public static synchronized void init() {
        initState = InitState.INITIALIZING;
        getSystemCpuLoad();
        getProcessCpuLoad();
        initState = InitState.INITIALIZED;
    }
    
    public static BigDecimal getSystemCpuLoad() {
        return getCPULoad("SystemCpuLoad");
    }
    
    public static BigDecimal getProcessCpuLoad() {
        return getCPULoad("ProcessCpuLoad");
    }
    
    /**
     * Returns plain decimal text such as "25.00", or the literal string "null" when no reading is
     * available.
     */
    public static String getSystemCpuLoadAsString() {
        String value = "null";
        BigDecimal cpuLoad = getCPULoad("SystemCpuLoad");
        try {
            if (cpuLoad != null) {
                value = cpuLoad.toPlainString();
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return value;
    }
    
    public static String getProcessCpuLoadAsString() {
        String value = "null";
        BigDecimal cpuLoad = getCPULoad("ProcessCpuLoad");
        try {
            if (cpuLoad != null) {
                value = cpuLoad.toPlainString();
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return value;
    }
    
    public static int getAvailableProcessors() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        return availableProcessors;
    }
    
    /**
     * Fetches one attribute of java.lang:type=OperatingSystem and turns the fraction into a
     * percentage with two decimals, rounded half up: a reading of 0.25 becomes 25.00. Any failure,
     * including a missing attribute, is logged and yields null.
     */
    private static synchronized BigDecimal getCPULoad(String attributeName) {
        BigDecimal result = null;
        if (initState == InitState.INITIAL) {
            LOGGER.error("SystemInfo is not initialized.");
        }
        try {
            MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
            ObjectName objectName = ObjectName.getInstance("java.lang:type=OperatingSystem");
            AttributeList list = mBeanServer.getAttributes(objectName, new String[] { attributeName });
            if (list != null && !list.isEmpty()) {
                Attribute att = (Attribute)list.get(0);
                Double value  = (Double)att.getValue();
                // A reading of -1 marks the load as not available, so the result stays null.
                if(value.intValue() != -1) {
                    result = new BigDecimal(value * 100);
                    result = result.setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return result;
    }
    
    /**
     * Skips loopback addresses and returns the first site-local address on any interface. Failing
     * that, it uses the first other non-loopback address seen, then the JDK's local host address.
     * Any error gives "n/a".
     */
    public static String getLocalHostLANAddress() {
        String undefined = "n/a";
        try {
            InetAddress candidateAddress = null;
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                Enumeration<InetAddress> inetAddrs = iface.getInetAddresses();
                while (inetAddrs.hasMoreElements()) {
                    InetAddress inetAddr = inetAddrs.nextElement();
                    if (!inetAddr.isLoopbackAddress()) {
                        if (inetAddr.isSiteLocalAddress()) {
                            return inetAddr.getHostAddress();
                        }
                        if (candidateAddress == null) {
                            candidateAddress = inetAddr;
                        }
                    }
                }
            }
            if (candidateAddress != null) {
                return candidateAddress.getHostAddress();
            }
            InetAddress jdkSuppliedAddress = InetAddress.getLocalHost();
            if (jdkSuppliedAddress == null) {
                LOGGER.error("The JDK InetAddress.getLocalHost() method unexpectedly returned null.");
                return undefined;
            }
            return jdkSuppliedAddress.getHostAddress();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return undefined;
    }
    
    /**
     * Millisecond time that falls back to the local clock whenever getServerTime returns null.
     */
    public static long getTime() {
        Long serverTime = getServerTime();
        if (serverTime == null) {
            serverTime = Long.valueOf(System.currentTimeMillis());
        }
        return serverTime.longValue();
    }
    
    /**
     * Returns null, with a warning, when either the default FeedDataProvider or its time manager
     * is missing.
     */
    public static Long getServerTime() {
        Long serverTime = null;
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        if (feedDataProvider != null) {
            ITimeManager timeManager = feedDataProvider.getTimeManager();
            if (timeManager != null) {
                serverTime = Long.valueOf(timeManager.getServerTimeWithLatency());
                LOGGER.trace("Server time: " +serverTime);
            } else {
                LOGGER.warn("TimeManager is not initialized. Unable to get server time.");
            }
        } else {
            LOGGER.warn("FeedDataProvider is not initialized. Unable to get server time.");
        }
        return serverTime;
    }
}
