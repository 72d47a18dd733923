/*
 * Contract taking one log4j event as level, logger name, rendered message, string trace and
 * throwable information.
 */
package com.dalralix.login.controller;

import org.apache.log4j.Level;
import org.apache.log4j.spi.ThrowableInformation;

public interface ILocalLogMessageQueue {

    public void put(Level level, String loggerName, String renderedMessage, String[] throwableStrRep, ThrowableInformation throwableInformation);

}
