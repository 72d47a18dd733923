/*
 * Holds one LocalLogMessageQueue entry: a type tag plus a log4j event's level, logger name,
 * rendered message, trace lines and throwable information. Fields are set only in the constructors
 * and read through getters, with no setters; isEndMarker tells END_MARKER entries apart from
 * MESSAGE ones.
 */
package com.dalralix.login.controller;

import org.apache.log4j.Level;
import org.apache.log4j.spi.ThrowableInformation;

public class LocalLogMessageBean {

    public enum LocalLogMessageBeanType {
        MESSAGE, END_MARKER;
    }

    private LocalLogMessageBeanType localLogMessageBeanType;

    private Level level;
    private String loggerName;
    private String renderedMessage;
    private String[] throwableStrRep;
    private ThrowableInformation throwableInformation;

    /**
     * Builds a bare entry with every event field null; MESSAGE is rejected, while END_MARKER, and
     * also null since only MESSAGE is compared, are stored.
     */
    public LocalLogMessageBean(LocalLogMessageBeanType localLogMessageBeanType) {
        if (LocalLogMessageBeanType.MESSAGE == localLogMessageBeanType) {
            throw new IllegalArgumentException("Only LocalLogMessageBeanType.END_MARKER is allowed.");
        }

        this.localLogMessageBeanType = localLogMessageBeanType;
    }

    /**
     * The type is not checked, so this form can also build an END_MARKER carrying event data; the
     * trace array is kept by reference.
     */
    public LocalLogMessageBean(LocalLogMessageBeanType localLogMessageBeanType, Level level, String loggerName, String renderedMessage, String[] throwableStrRep, ThrowableInformation throwableInformation) {
        this.localLogMessageBeanType = localLogMessageBeanType;

        this.level = level;
        this.loggerName = loggerName;
        this.renderedMessage = renderedMessage;
        this.throwableStrRep = throwableStrRep;
        this.throwableInformation = throwableInformation;
    }

    public LocalLogMessageBeanType getLocalLogMessageBeanType() {
        return localLogMessageBeanType;
    }

    public Level getLevel() {
        return level;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public String getRenderedMessage() {
        return renderedMessage;
    }

    public String[] getThrowableStrRep() {
        return throwableStrRep;
    }

    public ThrowableInformation getThrowableInformation() {
        return throwableInformation;
    }

    /**
     * A null type, possible through either constructor, gives false.
     */
    public boolean isEndMarker() {
        return (localLogMessageBeanType == LocalLogMessageBeanType.END_MARKER);
    }

}
