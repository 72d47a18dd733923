/*
 * Collects short in-memory histories of formatted diagnostic entries per issue and per source,
 * then flushes each issue's history once as a single report. add obtains the issue's instance
 * through getInstance and decides once whether the issue is active. It then formats an entry into
 * the shared SB and stores it in the source's list, trimmed to that source's limit. sendToALS
 * marks the instance sent, merges its lists in global order through getLog, delivers the text and
 * clears the lists, after which add and sendToALS ignore that issue. add, sendToALS, getLog and
 * getInstance synchronize on the class, and that lock serializes access to SB, INSTANCES and each
 * instance's map.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.service.IAlsSendingService;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SLogger {

    private static Logger LOGGER = LoggerFactory.getLogger(SLogger.class);

    /**
     * Identifies a tracked problem; toString returns the stored label, which heads the report
     * built by getLog and appears in error messages.
     */
    public enum ISSUE {

        JFOREX_5892("JFOREX-5892"),
        JFOREX_1111("JFOREX_1111"),
        JFOREX_1112("JFOREX_1112"),
        JFOREX_1113("JFOREX_1113"),
        JFOREX_7071("JFOREX_7071"), 
        JFOREX_9102("JFOREX-9102"); 

        private final String name;

        ISSUE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Names the source of an entry; the label is written into each entry, and maxEntriesQuantity
     * caps how many recent entries are kept for that source, the oldest dropped first.
     */
    public enum LogName {

        AUTHENTICATED_ACTION("AuthenticatedAction", 5),
        CLIENTFORM_REF_CHANGES("ClientFormRefChanges", 5),
        LOGIN_DIALOG("LoginDialog", 5),
        HANDLING_NO_ACCOUNT("HandlingNoAccount", 5),
        REMOTE_STRATEGY("RemoteStrategy", 5),
        FEED_DATA_PROVIDER("FeedDataProvider", 5),
        TRANSPORT_CLIENT("<TransportClient>", 10),
        AUTHORIZATION_CLIENT("<AuthorizationClient>", 5),
        APLICATION_LOGOUT_EVENT("<AplicationLogoutEvent>", 5),
        APLICATION_CLOSE_EVENT("<AplicationCloseEvent>", 5),
        DISCONNECT_ACTION("<DisconnectAction>", 5),
        TICKET_AUTOCONNECT_ACTION("<TicketAutoConnectAction>", 5),
        ACCOUNT_UPDATE_ACTION("<AccountUpdateAction>", 5),
        KICK_ACTION("<KickAction>", 5),
        TRANSPORT_INITIALIZER("<TransportInitializer>", 10),
        API_SERVER("<Api server>", 10),
        MAIN_FRAME("<Main frame>", 5),
        TRANSPORT_EVENTS("TransportEvents", 5),
        TRANSPORT_LIFECYCLE("TransportLifecycle", 5);

        private final String logName;
        private final int maxEntriesQuantity;

        LogName(String logName, int maxEntriesQuantity) {
            this.logName = logName;
            this.maxEntriesQuantity = maxEntriesQuantity;
        }

        public String getLogName() {
            return logName;
        }

        public int getMaxEntriesQuantity() {
            return maxEntriesQuantity;
        }

        @Override
        public String toString() {
            return logName;
        }
    }
    /**
     * Holds one instance per issue, created on first use by getInstance; it is a plain HashMap, so
     * it is touched only under the class lock.
     */
    private static final Map<ISSUE, SLogger> INSTANCES = new HashMap<>();
    private static String NEW_LINE = System.getProperty("line.separator");
    /**
     * Shared by add and getLog, which each clear it before use, so its contents are overwritten by
     * every such call made under the class lock.
     */
    private static final StringBuilder SB = new StringBuilder(5 * 1024);
    /**
     * Read when a thread first creates its formatter, so a later init affects only threads that
     * format for the first time afterwards.
     */
    private static TimeZone defaultTimeZone = java.util.TimeZone.getDefault();
    /**
     * Counts entries across all issues and sources, giving getLog a single ordering for the merged
     * report.
     */
    private static AtomicLong globalEntryIndex = new AtomicLong(0);

    /**
     * Null until checkLogActivation decides it; after that it stays fixed for the life of the
     * instance.
     */
    private Boolean logActive = null;
    /**
     * Once true it is never reset, so the issue stops collecting entries after its first report.
     */
    private volatile boolean sentToAls = false;

    private Map<LogName, List<LogHolderBean>> allLogs = new HashMap<>();
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter with millisecond
     * precision.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_THREAD_LOCAL = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            simpleDateFormat.setTimeZone(defaultTimeZone);
            return simpleDateFormat;
        }

    };

    /**
     * Thread local reusable buffer, cleared on each get
     */
    public static final ThreadLocal<StringBuffer> STRING_BUFFER = new ThreadLocal<StringBuffer>() {
        @Override
        protected StringBuffer initialValue() {
            StringBuffer stringBuffer = new StringBuffer(5 * 1024);
            return stringBuffer;
        }

        @Override
        public StringBuffer get() {
            // The same buffer comes back on every call within a thread, so a caller must be done
            // with it before that thread calls get again.
            StringBuffer sb = super.get();
            sb.delete(0, sb.length());
            return sb;
        }
    };

    /**
     * Private, so instances come only from getInstance.
     */
    private SLogger() {
    }

    public static synchronized void init() {
        defaultTimeZone = java.util.TimeZone.getDefault();
    }

    /**
     * Adds log entry to the specified key
     * @param issue a greed issue to log activate
     * @param owner an owner of this entry
     * @param logName a class which invokes the log entry
     * @param description a text to log
     */
    public static synchronized void add(ISSUE issue, Object owner, LogName logName, StringBuffer description) {
        // Same as the five-argument form with the caller's stack trace appended.
        add(issue, owner, logName, description, true);
    }

    /**
     * Adds log entry to the specified key
     * @param issue a greed issue to log activate
     * @param owner an owner of this entry
     * @param logName a class which invokes the log entry
     * @param description a text to log
     * @param stackTrace whether a stack trace must be added or not
     */
    public static synchronized void add(ISSUE issue, Object owner, LogName logName, StringBuffer description, boolean stackTrace) {
        try {
            SLogger sLogger = getInstance(issue);
            // Activation must be decided first: isLogActive returns a Boolean that is null until
            // then, and unboxing it in the test below would throw.
            sLogger.checkLogActivation(issue);
            if (!sLogger.isLogActive()) {
                return;
            }
            if (sLogger.isSentToAls()) {
                return;
            }
            // A null owner is logged as 0; otherwise the hash lets entries from the same owner be
            // matched in the report.
            int ownerHash = 0;
            if (owner != null) {
                ownerHash = owner.hashCode();
            }
            long currentLocalTime = System.currentTimeMillis();
            String currentTime = getCurrentTimeAsString(currentLocalTime);
            String threadName = Thread.currentThread().getName();
            if (threadName != null) {
                threadName = threadName.trim();
            }
            if (threadName == null || threadName.isEmpty()) {
                threadName = "unknown thread name";
            }
            List<LogHolderBean> logList = sLogger.allLogs.get(logName);
            if (logList == null) {
                logList = new ArrayList<>();
                sLogger.allLogs.put(logName, logList);
            }
            // The per-source number continues from the last kept entry, so numbering keeps rising
            // after trimming: with a limit of 5, the sixth entry gets 6 while entry 1 is removed.
            long lastIndex = 0;
            long maxIndex;
            int logSize = logList.size();
            if (logSize > 0) {
                LogHolderBean lastLog = logList.get(logSize - 1);
                maxIndex = lastLog.getIndex();
                lastIndex = maxIndex;
            }
            lastIndex += 1;
            String stackElements = LoggerUtils.getStackTraceEx("Invoked from:");
            SB.delete(0, SB.length());
            // The entry reads index, time, owner hash between asterisks, source, description and
            // thread name, separated by colons; %03d pads the index, so 7 becomes 007 while 1234
            // stays unchanged.
            SB.append(String.format("%" + "03d", lastIndex))
                    .append(" : ").append(currentTime)
                    .append(" *").append(ownerHash).append("* ")
                    .append(logName)
                    .append(" : ").append(description.toString())
                    .append(" : ").append(threadName);
            if (stackTrace) {
                SB.append(NEW_LINE);
                SB.append(stackElements);
            }
            // Only add increments this counter, and it does so under the class lock, so the value
            // read on the next line is the one this call produced.
            globalEntryIndex.incrementAndGet();
            LogHolderBean lhb = new LogHolderBean(currentLocalTime, SB.toString(), lastIndex, globalEntryIndex.longValue());
            logList.add(lhb);
            // Each call adds exactly one entry, so removing a single head entry brings the list
            // back to the limit.
            if (logList.size() > logName.getMaxEntriesQuantity()) {
                logList.remove(0);
            }
        } catch (Exception e) {
            // Failures are logged and not passed on, so logging never interrupts the calling code.
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Formats the current time with the calling thread's formatter.
     */
    private static String getCurrentTimeAsString() {
        SimpleDateFormat sdf = DATE_FORMAT_THREAD_LOCAL.get();
        String ret = sdf.format(new java.util.Date(System.currentTimeMillis()));

        return ret;
    }

    /**
     * Retrieves the given time as formatted string
     *
     * @param currentTime time in milliseconds
     * @return formatted time
     */
    public static String getCurrentTimeAsString(long currentTime) {
        SimpleDateFormat sdf = DATE_FORMAT_THREAD_LOCAL.get();
        String ret = sdf.format(new java.util.Date(currentTime));

        return ret;
    }

    /**
     * Collects log entries and sends them to an ALS server
     *
     * @param issue greed issue to log
     */
    public static synchronized void sendToALS(ISSUE issue) {
        try {
            SLogger sLogger = getInstance(issue);
            if (sLogger == null) {
                LOGGER.error("The " + issue + " is not registered for logging.");
                return;
            }
            sLogger.checkLogActivation(issue);
            if (!sLogger.isLogActive()) {
                return;
            }
            if (sLogger.isSentToAls()) {
                return;
            }
            // The flag is set before the report is built, so if delivery throws, the issue still
            // counts as sent and its entries are not cleared.
            sLogger.setSentToAls(true);
            String logAsString = getLog(issue);
            // A client version of 99.99.99 writes the report to the local error log instead of the
            // ALS service.
            if (CommonContext.CLIENT_VERSION.equals("99.99.99")) {
                LOGGER.error(logAsString);
            } else {
                PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
                IAlsSendingService alsSendingService = platformServiceProvider.getAlsSendingService();
                alsSendingService.put(Level.ERROR, "", logAsString);
            }
            // Frees the collected entries; sentToAls stays true, so no new ones are gathered.
            sLogger.clearData();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Copies every source's list into one, sorts it by global index so entries from different
     * sources appear in the order they were added, and prints the issue label, " LOGS:" and one
     * entry per line. On any Throwable it returns the empty string.
     */
    private static synchronized String getLog(ISSUE issue) {
        String value = "";
        try {
            SLogger sLogger = getInstance(issue);
            List<LogHolderBean> allLogHolderBeans = new ArrayList<>();
            Collection<List<LogHolderBean>> values = sLogger.allLogs.values();
            for (List<LogHolderBean> list : values) {
                allLogHolderBeans.addAll(list);
            }
            Collections.sort(allLogHolderBeans, new Comparator<LogHolderBean>() {

                @Override
                public int compare(LogHolderBean o1, LogHolderBean o2) {
                    if (o1.getGlobalEntryIndex() > o2.getGlobalEntryIndex()) {
                        return 1;
                    } else if (o1.getGlobalEntryIndex() < o2.getGlobalEntryIndex()) {
                        return -1;
                    }
                    return 0;
                }
            });
            SB.delete(0, SB.length());
            SB.append(issue.getName());
            SB.append(" LOGS:");
            for (LogHolderBean logHolderBean : allLogHolderBeans) {
                SB.append(NEW_LINE);
                SB.append(logHolderBean.getEntry());
            }
            value = SB.toString();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return value;
    }

    /**
     * One stored entry: the preformatted text plus its capture time, its per-source number and its
     * global number.
     */
    private static class LogHolderBean {

        private long index = 0;
        private long time;
        private String entry;
        private long globalEntryIndex;

        public LogHolderBean(long time, String entry, long index, long globalEntryIndex) {
            this.time = time;
            this.entry = entry;
            this.index = index;
            this.globalEntryIndex = globalEntryIndex;
        }

        public long getIndex() {
            return index;
        }

        public long getTime() {
            return time;
        }

        public String getEntry() {
            return entry;
        }

        public long getGlobalEntryIndex() {
            return globalEntryIndex;
        }
    }

    private void clearData() {
        this.allLogs.clear();
    }

    private boolean isSentToAls() {
        return sentToAls;
    }

    private void setSentToAls(boolean sentToAls) {
        this.sentToAls = sentToAls;
    }

    /**
     * Retrieves {@link SLogger} instance
     *
     * @param issue greed issue to log
     * @return {@link SLogger} instance
     */
    public static synchronized SLogger getInstance(ISSUE issue) {
        // Creates the instance on first request, so the result is never null.
        SLogger sLogger = INSTANCES.get(issue);
        if (sLogger == null) {
            sLogger = new SLogger();
            INSTANCES.put(issue, sLogger);
        }
        return sLogger;
    }

    private boolean isLogActiveImpl(ISSUE issue) {
        boolean active = false;
        // Only JFOREX_9102 yields true; JFOREX_7071 and every other issue yield false.
        if (ISSUE.JFOREX_7071 == issue) {
            active = false;
        } else if (ISSUE.JFOREX_9102 == issue) {
            active = true;
        }
        return active;
    }

    private void checkLogActivation(ISSUE issue) {
        // Decided once per instance; later calls keep the first result.
        if (this.logActive == null) {
            this.logActive = isLogActiveImpl(issue);
        }
    }

    /**
     * Checks whether the specified greedIssue is activated for logging or
     * not
     *
     * @param issue greed issue to log
     * @return <code>true</code> a greed issue to log is active, <code>false</code> - a greed
     * issue to log is deactivated
     */
    public synchronized boolean isLogActive(ISSUE issue) {
        // Synchronizes on this instance rather than on the class, so it does not take the lock
        // that add and sendToALS hold.
        checkLogActivation(issue);
        return isLogActive();
    }

    private Boolean isLogActive() {
        return logActive;
    }

    public static void main(String[] args) {
        // Only JFOREX_9102 is active, so only this entry is recorded. The other add calls return
        // early, and of the sendToALS calls only the last delivers a report, holding just this
        // entry.
        add(ISSUE.JFOREX_9102, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX1"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX1"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX2"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX3"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX4"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX5"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX6"));
        add(ISSUE.JFOREX_1111, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("set null to the XXX7"));

        add(ISSUE.JFOREX_1112, new Object(), LogName.AUTHENTICATED_ACTION, new StringBuffer().append("auth 1"));
        add(ISSUE.JFOREX_1113, new Object(), LogName.TRANSPORT_EVENTS, new StringBuffer().append("tr event 1"));
        add(ISSUE.JFOREX_1113, new Object(), LogName.TRANSPORT_EVENTS, new StringBuffer().append("tr event 2"));

        sendToALS(ISSUE.JFOREX_1111);
        sendToALS(ISSUE.JFOREX_1113);
        sendToALS(ISSUE.JFOREX_9102);

    }

}
