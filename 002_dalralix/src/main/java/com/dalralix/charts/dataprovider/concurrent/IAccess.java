package com.dalralix.charts.dataprovider.concurrent;

/**
 * Exclusive access to a shared object, held until it is closed.
 */
public interface IAccess<T> extends AutoCloseable {

    T getTarget();

    /**
     * Releases the access.
     */
    @Override
    void close();
}
