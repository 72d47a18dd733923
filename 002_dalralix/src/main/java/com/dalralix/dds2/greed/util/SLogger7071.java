package com.dalralix.dds2.greed.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The issue log of {@link SLogger} for issue JFOREX_7071 (order buttons handled late on the
 * Event Dispatch Thread), with the log names of that issue: the last entries of each name are
 * kept and written to the log while the issue is active (see SLogger's activation rule).
 */
public final class SLogger7071 {

    private static final Logger LOGGER = LoggerFactory.getLogger(SLogger7071.class);

    /**
     * The issue this log is for.
     */
    public static final class ISSUE {
        public static final SLogger.ISSUE JFOREX_7071 = SLogger.ISSUE.JFOREX_7071;

        private ISSUE() {
        }
    }

    public enum LogName {
        ORDER_SUBMIT_IN_EDT_CHART("OrderSubmitInEdtChart", 5),
        ORDER_SUBMIT_IN_EDT_MARKET_OVERVIEW("OrderSubmitInEdtMarketOverview", 5);

        private final String logName;
        private final int maxEntriesQuantity;

        LogName(String logName, int maxEntriesQuantity) {
            this.logName = logName;
            this.maxEntriesQuantity = maxEntriesQuantity;
        }

        @Override
        public String toString() {
            return logName;
        }
    }

    /**
     * Reusable buffer of the calling thread, empty on each get.
     */
    public static final ThreadLocal<StringBuffer> STRING_BUFFER = SLogger.STRING_BUFFER;

    private static final Map<LogName, Deque<String>> ENTRIES = new EnumMap<>(LogName.class);

    private SLogger7071() {
    }

    public static boolean isLogActive() {
        return SLogger.getInstance(ISSUE.JFOREX_7071).isLogActive(ISSUE.JFOREX_7071);
    }

    public static String getCurrentTimeAsString(long time) {
        return SLogger.getCurrentTimeAsString(time);
    }

    public static synchronized void add(SLogger.ISSUE issue, Object owner, LogName logName, StringBuffer description, boolean stackTrace) {
        if (!SLogger.getInstance(issue).isLogActive(issue)) {
            return;
        }
        String entry = getCurrentTimeAsString(System.currentTimeMillis()) + " *" + (owner == null ? 0 : owner.hashCode()) + "* " + logName
            + " : " + description + " : " + Thread.currentThread().getName()
            + (stackTrace ? System.lineSeparator() + LoggerUtils.getStackTraceEx("Invoked from:") : "");
        Deque<String> entries = ENTRIES.computeIfAbsent(logName, name -> new ArrayDeque<>());
        entries.addLast(entry);
        if (entries.size() > logName.maxEntriesQuantity) {
            entries.removeFirst();
        }
        LOGGER.info("{} {}", issue, entry);
    }
}
