/*
 * Collects counts of thrown exceptions, grouped by exception type and throwing frame, and exposes
 * them over JMX through a single eagerly created instance. Callers report through registerError,
 * which delegates to registerErrorInst to update a shared concurrent map of ErrorDescription
 * entries. The JMX methods read or clear that map. Every public entry point first checks
 * isEnabled, which reads a system property once and caches the result. Internal failures are
 * logged and, where possible, recorded as errors themselves, rather than thrown back to the
 * caller.
 */
package com.dalralix.dds4.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PreDestroy;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for registering exceptions statistics
 * 
 */
public class ExceptionsStatisticService implements ExceptionsStatisticServiceMXBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionsStatisticService.class);
    /**
     * Fields are count, timestamp, key, registration position and full stack trace, separated by
     * tabs; the stack trace starts on its own line.
     */
    private static final String ERROR_STATS_DUMP_FORMAT = "%1$s\t%2$s\t%3$s\tregistered at %4$s\n%5$s";
    public static final String DEFAULT_JMX_BEAN_PATH = "jmx";
    public static final String DEFAULT_JMX_BEAN_NAME = "type=ExceptionsStatisticService";
    /**
     * Built during class initialisation; the constructor already registers the MBean under the
     * default name, so callers need not register it themselves.
     */
    private static ExceptionsStatisticService instance = new ExceptionsStatisticService();
    /**
     * Null until the first isEnabled call fills it; after that the value never changes.
     */
    private static Boolean enabled;
    
    public static final String ENABLE_ERROR_STATISTICS = "enable.error.statistics";
    public static final String ENABLE_ERROR_STATISTICS_DEFAULT_VALUE = "true";    
    
    private final ConcurrentHashMap<String, ErrorDescription> errorStats = new ConcurrentHashMap<>();
    private ObjectName beanName;
    
    private ExceptionsStatisticService() {
        registerJMXBeanInternal(DEFAULT_JMX_BEAN_PATH + ":" + DEFAULT_JMX_BEAN_NAME);
    }
    
    public static ExceptionsStatisticService getInstance() {
        return instance;
    }
    
    /**
     * Method for registering error
     * 
     * @param th Throwable
     * 
     */
    public static void registerError (Throwable th) {
        if(!ExceptionsStatisticService.isEnabled()) {
            return;
        }        
        instance.registerErrorInst(th, 0);
    }
    
    /* (non-Javadoc)
     * @see com.dalralix.dds4.common.ExceptionsStatisticServiceMXBean#resetErrors()
     */
    @Override
    public void resetErrors() {
        if(!ExceptionsStatisticService.isEnabled()) {
            return;
        }        
        LOGGER.info("Reset errors statistics");
        errorStats.clear();
    }
    
    /**
     * Instance method for registering error
     * 
     * @param th Throwable
     * @param recursionCount number of recursions
     * 
     */
    private void registerErrorInst(Throwable th, int recursionCount) {
        try {
            if (th == null) {
                return;
            }

            // Exceptions that declare they should not be reported are dropped before any map entry
            // is created.
            if (th instanceof StatisticsAwareException && !((StatisticsAwareException) th).isReportToStats()) {
                return;
            }

            StackTraceElement[] stackTrace = th.getStackTrace();
            // A throwable with an empty stack trace has no throw site to key on and is not
            // counted.
            if (stackTrace != null && stackTrace.length >= 1) {
                String errorKey = th.getClass().getSimpleName() + "@" + stackTrace[0];
                ErrorDescription errorDescription = errorStats.get(errorKey);
                if (errorDescription == null) {
                    errorDescription = new ErrorDescription();
                    // Another thread may have inserted the same key since the get; keeping the
                    // entry already in the map means no increment is lost.
                    ErrorDescription old = errorStats.putIfAbsent(errorKey, errorDescription);
                    if (old != null) {
                        errorDescription = old;
                    }
                }

                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                th.printStackTrace(printWriter);
                printWriter.close();

                // Time, trace and position are overwritten on every occurrence, so they describe
                // only the most recent one, while count accumulates.
                errorDescription.time = System.currentTimeMillis();
                errorDescription.stackTrace = writer.toString();
                
                StackTraceElement[] printerStackTrace = Thread.currentThread().getStackTrace();
                // Index 3 normally skips getStackTrace, this method and its direct caller to reach
                // the code that reported the error. Each extra level of recursion moves the index
                // one frame further out. If the stack is too short, the previous position is kept.
                if(printerStackTrace != null && printerStackTrace.length > (recursionCount + 3)) {
                    errorDescription.registeredAtPosition = printerStackTrace[recursionCount + 3].toString();
                }

                errorDescription.count.incrementAndGet();
            }
        } catch (Throwable ex) {
            LOGGER.error("Error while registering error", ex);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalralix.dds4.common.ExceptionsStatisticServiceMXBean#getErrorsCount()
     */
    @Override
    public long getErrorsCount() {
        
        if(!ExceptionsStatisticService.isEnabled()) {
            return 0;
        }
        
        try {
            long total = 0;
            for (String exceptionKey : errorStats.keySet()) {
                // If a reset removes a key during this loop, get returns null; the resulting
                // exception is caught below, and 0 is returned.
                total += errorStats.get(exceptionKey).count.get();
            }
            return total;
        } catch (Throwable th) {
            LOGGER.error("Error while getting errors count", th);
            registerErrorInst(th, 0);
        }
        
        return 0;
    }
    
    /* (non-Javadoc)
     * @see com.dalralix.dds4.common.ExceptionsStatisticServiceMXBean#dumpErrorsStats()
     */
    @Override
    public String[] dumpErrorsStats() {
        
        if(!ExceptionsStatisticService.isEnabled()) {
            return new String[0];
        }
        
        try {
            // Insertion order follows map iteration. Each line embeds its unique key, so the set
            // drops no entries.
            Collection<String> result = new LinkedHashSet<>();
            // Created per call, so concurrent JMX calls share no formatter; times are shown in GMT
            // regardless of server zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            for (String errorKey : errorStats.keySet()) {
                ErrorDescription errorDescription = errorStats.get(errorKey);
                result.add(String.format(ERROR_STATS_DUMP_FORMAT, errorDescription.count, format.format(errorDescription.time), errorKey, errorDescription.registeredAtPosition, errorDescription.stackTrace));
            }
            return result.toArray(new String[result.size()]);
        } catch (Throwable th) {
            LOGGER.error("Error while dumping errors stats", th);
            registerErrorInst(th, 0);
        }            
    // Null signals that dumping failed, whereas a disabled service returns an empty array.
    return null;
  }
    
    /**
     * Volatile fields make each value written by one thread visible to readers; the three fields
     * are not updated together atomically.
     */
    private static class ErrorDescription {
        public volatile long time;
        public volatile String stackTrace;
        public volatile String registeredAtPosition;
        public final AtomicLong count = new AtomicLong(0);
    }
    
    /* JMX */
    public static void registerJMXBean() {
        instance.registerJMXBeanInternal(DEFAULT_JMX_BEAN_PATH + ":" + DEFAULT_JMX_BEAN_NAME);
    }
    
    public static void registerJMXBean(String jmxName) {
        instance.registerJMXBeanInternal(jmxName);
    }
    
    private void registerJMXBeanInternal(String beanNameStr) {
        
        if(!ExceptionsStatisticService.isEnabled()) {
            return;
        }
        
        // Any bean this instance registered earlier is removed first, so re-registering under a
        // new name leaves only one registration.
        unRegisterJMXBean();

        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName beanName = new ObjectName(beanNameStr);
            // If the name is already taken, nothing is registered and beanName stays null.
            if (!mbs.isRegistered(beanName)) {
                mbs.registerMBean(this, beanName);
                this.beanName = beanName;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
    
    public static void unregisterJMXBean() {
        if(!ExceptionsStatisticService.isEnabled()) {
            return;
        }        
        instance.unRegisterJMXBean();
    }

    /**
     * The container may call this at shutdown; direct callers can also invoke it.
     */
    @PreDestroy
    public void unRegisterJMXBean() {
        
        if(!ExceptionsStatisticService.isEnabled()) {
            return;
        }        
        
        if (beanName != null) {
            try {
                MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
                if (mbs.isRegistered(beanName)) {
                    mbs.unregisterMBean(beanName);
                }
                // Cleared only after unregistering succeeds; on an exception the name is kept so a
                // later call can retry.
                beanName = null;
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }
    
    
    private static boolean isEnabled() {
        
        if(enabled == null) {
            // Boolean.valueOf yields true only for "true" in any letter case, so any other value
            // disables the service. The property is read once, and later changes are ignored.
            String value = System.getProperty(ENABLE_ERROR_STATISTICS, ENABLE_ERROR_STATISTICS_DEFAULT_VALUE);
            try {
                enabled = Boolean.valueOf(value);
            } catch(Throwable t) {
                LOGGER.error("Failed to get system property <" + ENABLE_ERROR_STATISTICS + "> value,using default one <" + ENABLE_ERROR_STATISTICS_DEFAULT_VALUE + ">",t);
                enabled = Boolean.valueOf(ENABLE_ERROR_STATISTICS_DEFAULT_VALUE);
            }finally {
                if(enabled == null ) {
                    enabled = Boolean.TRUE;
                }
            }
        }
        
        return enabled;
    }
}
