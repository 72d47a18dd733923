package com.dalralix.dds2.greed.gui.component.lazytree;

/**
 * Worker interface.
 * 
 * @param <T> The data model
 */
public interface IWorker<T> {
    /**
     * Override this method for data population.
     * 
     * @return data model
     */
    public T doInBackground();

    /**
     * Override this method for data manipulation after data population.
     * 
     * @param models data model
     */
    public void done(T models);
}
