package com.dalralix.dds2.greed.gui;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs work of the GUI off the Event Dispatch Thread, on a thread of its own: construct() there,
 * then finished() on the Event Dispatch Thread.
 */
public abstract class SwingWorker<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwingWorker.class);

    /**
     * The work, run on the worker thread; a failure is logged.
     */
    protected abstract T construct() throws Exception;

    /**
     * Called on the Event Dispatch Thread once construct() has ended.
     */
    protected void finished() {
    }

    public void start() {
        Thread thread = new Thread(() -> {
            try {
                construct();
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            } finally {
                SwingUtilities.invokeLater(this::finished);
            }
        }, "SwingWorker");
        thread.setDaemon(true);
        thread.start();
    }
}
