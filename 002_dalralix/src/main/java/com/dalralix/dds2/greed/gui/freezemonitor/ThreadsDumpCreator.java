/*
 * Builds a text dump of every live thread's name, state and stack frames, headed by a freeze
 * duration in nanoseconds. setFreeze and setThread store values in volatile fields that
 * createAndGet reads. The thread passed to setThread is checked for interruption, and if it is
 * interrupted the dump is abandoned and an empty string is returned. Two reused builders hold one
 * thread's trace and the whole dump, and createAndGet is synchronized so that concurrent calls
 * never share them.
 */
package com.dalralix.dds2.greed.gui.freezemonitor;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadsDumpCreator implements IThreadsDumpCreator {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadsDumpCreator.class);

    private final StringBuilder stackTraceBuf = new StringBuilder(2048);

    private final StringBuilder dumpBuf = new StringBuilder(5120);

    /**
     * Holds the last completed dump. It starts empty and is returned unchanged when a later call
     * throws.
     */
    private String threadDump = "";

    private volatile Thread thread;
    private volatile long freeze;

    @Override
    public synchronized String createAndGet() {
        try {
            final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            Set<Map.Entry<Thread, StackTraceElement[]>> entrySet = allStackTraces.entrySet();

            dumpBuf.delete(0, dumpBuf.length());
            dumpBuf.append("EDT-Freeze: ").append(freeze).append(" nanoseconds,").append("\n");

            // setThread must be called before the first dump. Otherwise reading thread raises an
            // exception, which is logged, and the previous dump is returned.
            for (Map.Entry<Thread, StackTraceElement[]> entry : entrySet) {
                // stop early when the dumping thread has been interrupted
                if (thread.isInterrupted()) {
                    return "";
                }

                stackTraceBuf.delete(0, stackTraceBuf.length());
                Thread key = entry.getKey();
                Thread.State state = key.getState();
                String name = key.getName();
                stackTraceBuf.append(" thread-name=").append(name)
                        .append(", state=").append(state).append("\n");
                StackTraceElement stackTraceElements[] = key.getStackTrace();

                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    String fileName = stackTraceElement.getFileName();
                    String className = stackTraceElement.getClassName();
                    String methodName = stackTraceElement.getMethodName();
                    int lineNumber = stackTraceElement.getLineNumber();

                    stackTraceBuf.append("    at ").append(className).append(".").append(methodName);
                    // A frame without a file name gets no suffix, so it prints "    at a.B.run"
                    // rather than "    at a.B.run(B.java:12)".
                    if (fileName != null && !fileName.isEmpty()) {
                        stackTraceBuf.append("(").append(fileName).append(":").append(lineNumber).append(")");
                    }
                    stackTraceBuf.append("\n");
                }

                String trace = stackTraceBuf.toString();
                // accept returns true for every trace, so each thread's trace is appended.
                if (accept(trace)) {
                    dumpBuf.append(trace);
                }
            }
            threadDump = dumpBuf.toString();
            dumpBuf.delete(0, dumpBuf.length());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return threadDump;
    }

    private static boolean accept(String trace) {
        return true;
    }

    @Override
    public void setThread(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void setFreeze(long freeze) {
        this.freeze = freeze;
    }
}
