/*
 * Runs a watchdog thread that waits 30 seconds once started and then halts the JVM with status 1,
 * which skips shutdown hooks. It returns at once if the development.mode system property parses as
 * true. A static flag lets only the first instance in the JVM run the countdown, and later ones
 * log an error and return. Being a daemon, it does not keep the JVM alive if the JVM exits
 * normally within the wait.
 */
package com.dalralix.dds2.greed.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformTerminator extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformTerminator.class);
    private static final long TERMINATION_TIMEOUT = 30 * 1000;

    private static volatile boolean started = false;

    public PlatformTerminator() {
        this.setDaemon(true);
        this.setPriority(Thread.MAX_PRIORITY);
    }

    @Override
    public void run() {
        if (isDevelopmentMode()) {
            return;
        }
        synchronized (PlatformTerminator.class) {
            if (started) {
                LOGGER.error("The PlatformTerminator is already started, only one instance is allowed.");
                return;
            } else {
                started = true;
            }
        }
        // An interrupt only cuts the wait short, and termination still follows.
        try {
            sleep(TERMINATION_TIMEOUT);
        } catch (InterruptedException e) {
            LOGGER.error("The pause of PlatformTerminator is interrupted");
            LOGGER.error(e.getMessage(), e);
        }
        LOGGER.error("The platform cannot shutdown for " + TERMINATION_TIMEOUT / 1000 + " seconds. Termination in progress...");
        try {
            sleep(100);
        } catch (Exception e) {
        } finally {
            Runtime.getRuntime().halt(1);
        }

    }

    private boolean isDevelopmentMode() {
        String devModeAsString = System.getProperty("development.mode");
        if (!ObjectUtils.isNullOrEmpty(devModeAsString)) {
            // Boolean.valueOf ignores case, so "TRUE" also counts, while any other text counts as
            // false.
            Boolean devMode = Boolean.valueOf(devModeAsString);
            if (devMode.booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
