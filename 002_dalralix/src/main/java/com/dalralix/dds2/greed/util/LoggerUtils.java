package com.dalralix.dds2.greed.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BUF is shared by both methods. They are static synchronized so that only one thread fills it at
 * a time.
 */
public class LoggerUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoggerUtils.class);
    private static final StringBuilder BUF = new StringBuilder(2048);

    /**
     * @param messageBefore - could be null
     * @return - the message followed by the full printed stack trace of the caller
     */
    public synchronized static String getStackTrace(String messageBefore){
        // Returned unchanged if building the text throws.
        String stackTrace = "n/a";
        try {
            BUF.delete(0, BUF.length());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);

            // The exception is created only to capture the current stack. Its first printed line
            // is "java.lang.Exception: Stack trace", and its frames include this method.
            Throwable throwable = new Exception("Stack trace");
            throwable.printStackTrace(ps);
            String str = baos.toString();

            if(! ObjectUtils.isNullOrEmpty(messageBefore)){
                BUF.append(messageBefore);
                BUF.append("\n");
            }
            BUF.append(str);

            stackTrace = BUF.toString();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return stackTrace;
    }

    /**
     * @param messageBefore - could be null
     * @return - the message followed by the caller's stack frames of dalralix classes, logger classes excluded
     */
    public synchronized static String getStackTraceEx(String messageBefore){
        String stackTrace = "n/a";
        try {
            BUF.delete(0, BUF.length());

            if(! ObjectUtils.isNullOrEmpty(messageBefore)){
                BUF.append(messageBefore);
                BUF.append("\n");
            }

            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                String className = stackTraceElement.getClassName();
                if(className == null){
                    continue;
                }
                // Keeps only frames whose class name contains "dalralix" and drops the logging
                // helpers among them. The output therefore starts at the first frame outside those
                // helpers.
                if(className.contains("dalralix")) {
                    if (className.contains("SLogger") || className.contains("CallStacksLogger") || className.contains("LoggerUtils")){
                        continue;
                    }
                } else{
                    continue;
                }

                String method = stackTraceElement.getMethodName();
                String file = stackTraceElement.getFileName();
                int lineNumber = stackTraceElement.getLineNumber();

                BUF.append("    at ");
                BUF.append(className);
                if(! ObjectUtils.isNullOrEmpty(method)) {
                    BUF.append(".");
                    BUF.append(method);
                }
                // The line number is printed only together with a file name. It can be negative
                // when the line is unknown.
                if(! ObjectUtils.isNullOrEmpty(file)) {
                    BUF.append("(");
                    BUF.append(file);
                    BUF.append(":");
                    BUF.append(lineNumber);
                    BUF.append(")");
                }
                BUF.append("\n");
            }
            stackTrace = BUF.toString();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        return stackTrace;
    }
}
