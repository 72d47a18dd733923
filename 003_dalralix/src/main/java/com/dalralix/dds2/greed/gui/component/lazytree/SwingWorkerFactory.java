package com.dalralix.dds2.greed.gui.component.lazytree;

import javax.swing.SwingWorker;

/**
 * Factory for Swing Workers
 * 
 * @param <T> - The result type returned by this {@code SwingWorker's} {@code doInBackground} and {@code get} methods
 * @param <V> - The type used for carrying out intermediate results by this {@code SwingWorker's} {@code publish} and
 *            {@code process} methods
 */
public interface SwingWorkerFactory<T, V> {

    /**
     * The controller executes the returned worker, which should run doInBackground in the
     * background and pass its result to done.
     */
    public SwingWorker<T, V> getInstance(final IWorker<T> worker);
}
