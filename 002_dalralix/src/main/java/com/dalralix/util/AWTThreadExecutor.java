package com.dalralix.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs {@link #invoke()} on the AWT event dispatch thread. When the caller already is that thread,
 * the body runs at once, unless execute(true) asks for it to be queued.
 */
public abstract class AWTThreadExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(AWTThreadExecutor.class);

    protected abstract void invoke();

    public void execute() {
        execute(false);
    }

    public void execute(boolean invokeLater) {
        if (!invokeLater && SwingUtilities.isEventDispatchThread()) {
            run();
        } else {
            SwingUtilities.invokeLater(this::run);
        }
    }

    public void executeAndWait() {
        if (SwingUtilities.isEventDispatchThread()) {
            run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(this::run);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void run() {
        try {
            invoke();
        } catch (Throwable t) {
            LOGGER.error(t.getMessage(), t);
        }
    }
}
