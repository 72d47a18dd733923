/*
 * Runs as a background worker that takes log entries from the shared local log queue and forwards
 * each ERROR or FATAL entry to the remote dev log. Each forwarded entry carries a type, a level,
 * an optional exception group, the full text and a separate hash text. run keeps calling doWork
 * until an end-marker entry sets cancel, then raises canceled. shutdown puts that marker on the
 * same queue and polls canceled. The two reusable buffers are touched only by the worker thread.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.remotelog.IRemoteDevLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogExceptionGroupBean;
import com.dalralix.login.controller.LocalLogMessageBean;
import com.dalralix.login.controller.LocalLogMessageQueue;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.ThrowableInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalLogMessagesThread extends Thread {
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalLogMessagesThread.class);

    private StringBuilder messageBuffer = null;
    /**
     * Collects only the deduplicated stack lines whose array index is above zero, so the element
     * at index 0 never affects the hash text.
     */
    private StringBuilder bufferForMessageHash = null;
    /**
     * cancel is written by the worker when it sees the end marker; canceled is written only after
     * the loop has exited, and shutdown polls it from another thread.
     */
    private volatile boolean cancel = false;
    private volatile boolean canceled = false;

    public LocalLogMessagesThread() {
        super();
        this.setName("LocalLogMessagesThread");
    }

    public void run() {
        while(!cancel) {
            doWork();
        }
        // Set after the final doWork returns, so a caller waiting in shutdown resumes only once
        // processing has fully stopped.
        canceled = true;
    }

    private void doWork() {
        try {
            LocalLogMessageQueue localLogMessageQueue = LocalLogMessageQueue.getInstance();
            LocalLogMessageBean localLogMessageBean = localLogMessageQueue.poll();

            LocalLogMessageBean.LocalLogMessageBeanType localLogMessageBeanType = localLogMessageBean.getLocalLogMessageBeanType();
            // The marker is checked before any buffer work, so it ends the loop without producing
            // a remote message.
            if(localLogMessageBeanType == LocalLogMessageBean.LocalLogMessageBeanType.END_MARKER) {
                cancel = true;
                return;
            }

            // Both buffers are emptied before the level filter, so entries that are dropped still
            // leave them cleared.
            boolean stackTrace = false;
            if(this.messageBuffer == null) {
                this.messageBuffer = new StringBuilder(2048);
            } else {
                this.messageBuffer.delete(0, this.messageBuffer.length());
            }
            if(this.bufferForMessageHash == null) {
                this.bufferForMessageHash = new StringBuilder(2048);
            } else {
                this.bufferForMessageHash.delete(0, this.bufferForMessageHash.length());
            }
            org.apache.log4j.Level level = localLogMessageBean.getLevel();
            // Levels are compared by reference to the log4j constants; an entry at any other level
            // is consumed from the queue and discarded.
            if(org.apache.log4j.Level.FATAL != level && org.apache.log4j.Level.ERROR != level) {
                return;
            }

            String loggerName = localLogMessageBean.getLoggerName();
            String renderedMessage = localLogMessageBean.getRenderedMessage();
            // The logger name is written first, then a line separator and the message, each only
            // when non-blank, so a blank logger name makes the text start with a separator.
            if(loggerName != null) {
                loggerName = loggerName.trim();
                if(!loggerName.isEmpty()) {
                    this.messageBuffer.append(loggerName);
                }
            }
            if(renderedMessage != null) {
                renderedMessage = renderedMessage.trim();
                if(!renderedMessage.isEmpty()) {
                    this.messageBuffer.append(Layout.LINE_SEP);
                    this.messageBuffer.append(renderedMessage);
                }
            }

            String[] throwableStrRep = localLogMessageBean.getThrowableStrRep();
            if(throwableStrRep != null) {
                // Any non-empty array marks a stack trace, even if every line turns out blank.
                if(throwableStrRep.length > 0) {
                    stackTrace = true;
                }
                // Trimmed lines are deduplicated across the whole array. Example: ["X: boom", "at
                // a.B.c(B.java:1)", "at a.B.c(B.java:1)"] gives full text with each distinct line
                // once and hash text "at a.B.c(B.java:1)", since index 0 is excluded.
                Set<String> uniqueStackTraceLines = new HashSet<String>();
                for(int i=0; i<throwableStrRep.length; i++) {
                    String throwableLine = throwableStrRep[i];
                    if(throwableLine != null) {
                        throwableLine = throwableLine.trim();
                    }
                    if(throwableLine == null || throwableLine.isEmpty()) {
                        continue;
                    }
                    if(uniqueStackTraceLines.contains(throwableLine)) {
                        continue;
                    }
                    uniqueStackTraceLines.add(throwableLine);

                    this.messageBuffer.append(Layout.LINE_SEP);
                    this.messageBuffer.append(throwableLine);

                    if(i>0) {
                        this.bufferForMessageHash.append(throwableLine);
                    }
                }
            }

            IRemoteDevLog.RemoteLogMessageLevel remoteLogMessageLevel = null;
            if (org.apache.log4j.Level.FATAL == level) {
                remoteLogMessageLevel = IRemoteDevLog.RemoteLogMessageLevel.FATAL_MESSAGE;
            } else if (org.apache.log4j.Level.ERROR == level) {
                remoteLogMessageLevel = IRemoteDevLog.RemoteLogMessageLevel.ERROR_MESSAGE;
            } else {
                LogLog.error("Unsupported MessageType:" + level.toString());
            }
            IRemoteDevLog.RemoteLogMessageType remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.PLAIN_MESSAGE;
            if(stackTrace) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.STACK_TRACE;
            }

            // The marker checks run in order and each overwrites the type, so the last match wins:
            // text containing both "EDT-Freeze:" and the final marker ends as TICKS_STATISTICS.
            String tempMessage = messageBuffer.toString();
            if (tempMessage.contains("AccountInfoMessageInit") && tempMessage.contains("Timeout") && tempMessage.contains("ping")) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.STATISTICS;
            }
            if (tempMessage.contains("JFOREX_7071")) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.UI_STATISTICS_FREEZE;
            }
            if (tempMessage.contains("JFOREX-9102")) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.PING_INTERRUPT;
            }
            if (tempMessage.contains("EDT-Freeze:")) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.STATISTICS;
            }
            if (tempMessage.contains("JFOREX-8316:")) {
                remoteLogMessageType = IRemoteDevLog.RemoteLogMessageType.TICKS_STATISTICS;
            }

            RemoteLogExceptionGroupBean remoteLogExceptionGroupBean = null;
            StringBuffer exceptionClassNameSB = new StringBuffer(64);
            // Only messages still typed STACK_TRACE get an exception group; reclassified messages
            // are sent with a null group.
            if(IRemoteDevLog.RemoteLogMessageType.STACK_TRACE == remoteLogMessageType) {
                try {
                    ThrowableInformation throwableInformation = localLogMessageBean.getThrowableInformation();
                    if(throwableInformation != null) {
                        Throwable throwable = throwableInformation.getThrowable();
                        if(throwable != null) {
                            getClazz(throwable.getClass(), exceptionClassNameSB);
                            remoteLogExceptionGroupBean = new RemoteLogExceptionGroupBean(exceptionClassNameSB.toString());
                        }
                    }
                } catch (Throwable e) {
                    // can not handle this
                }
                // Falls back to a fixed group name when the throwable was absent, the lookup
                // threw, or the bean reports empty.
                if(remoteLogExceptionGroupBean == null || remoteLogExceptionGroupBean.isEmpty()) {
                    remoteLogExceptionGroupBean = new RemoteLogExceptionGroupBean("UNKNOWN_EXCEPTION_GROUP");
                }
            }

            RemoteDevLog remoteDevLog = RemoteDevLog.getInstance();
            remoteDevLog.addMessage(remoteLogMessageType, remoteLogMessageLevel, remoteLogExceptionGroupBean, this.messageBuffer.toString(), true, this.bufferForMessageHash.toString());

        } catch (Throwable e) {
            // Errors go to log4j's internal LogLog, and the loop moves on to the next entry.
            LogLog.error(e.getMessage(), e);
        }
    }


    /**
     * Being synchronized, a second caller waits for the first to finish and then sees canceled
     * already set. A thread in NEW state is rejected because no worker exists to take the marker.
     * The wait loop polls every 200 ms and ignores interrupts.
     */
    public synchronized void shutdown() {
        State state = this.getState();
        if(state == State.NEW) {
            LogLog.error("Cannot shutdown, the thread in NEW state.");
            return;
        }

        if(this.canceled) {
            LogLog.error("The shutdown is already done.");
            return;
        }

        LocalLogMessageQueue localLogMessageQueue = LocalLogMessageQueue.getInstance();
        LocalLogMessageBean endMarkerLogMessageBean = new LocalLogMessageBean(LocalLogMessageBean.LocalLogMessageBeanType.END_MARKER);
        localLogMessageQueue.put(endMarkerLogMessageBean);

        // wait until the worker loop has seen the end marker
        while(!this.canceled) {
            try {
                Thread.sleep(200);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Walks up the hierarchy to the class just below the first base class.
     * IllegalArgumentException gives itself, because its parent RuntimeException is a base class.
     * NumberFormatException recurses and gives "IllegalArgumentException". OutOfMemoryError climbs
     * to "Error", whose parent is Throwable.
     */
    private static void getClazz(Class<?> clazz, StringBuffer sb) {
        if(isBaseClass(clazz)) {
            sb.append(clazz.getSimpleName());
        } else {
            Class<?> superClazz = clazz.getSuperclass();
            if(isBaseClass(superClazz)) {
                sb.append(clazz.getSimpleName());
            } else {
                getClazz(superClazz, sb);
            }
        }
    }

    /**
     * Including Object guarantees the recursion stops before getSuperclass could return null.
     */
    private static boolean isBaseClass(Class<?> clazz){
        return
                clazz == RuntimeException.class
                    || clazz == Exception.class
                    || clazz == java.lang.Throwable.class
                    || clazz == java.lang.Object.class;
    }
}
