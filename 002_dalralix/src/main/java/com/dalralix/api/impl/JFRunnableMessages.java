package com.dalralix.api.impl;

import com.dalralix.api.IStrategy;
import com.dalralix.api.plugins.Plugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Messages about running strategies and plugins whose parameters the user changed.
 */
public final class JFRunnableMessages {

    private static final Logger LOGGER = LoggerFactory.getLogger(JFRunnableMessages.class);

    private JFRunnableMessages() {
    }

    /**
     * @param restartNeeded true when the change takes effect only after a restart
     */
    public static void strategyIsModified(IStrategy strategy, boolean restartNeeded) {
        log("Strategy", strategy, restartNeeded);
    }

    public static void runnableIsModified(Plugin plugin, boolean restartNeeded) {
        log("Plugin", plugin, restartNeeded);
    }

    private static void log(String kind, Object runnable, boolean restartNeeded) {
        LOGGER.info("{} {} parameters changed{}", kind, runnable.getClass().getSimpleName(),
                restartNeeded ? ", restart it to apply them" : "");
    }
}
