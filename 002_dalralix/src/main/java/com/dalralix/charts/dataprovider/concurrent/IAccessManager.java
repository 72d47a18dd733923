package com.dalralix.charts.dataprovider.concurrent;

/**
 * Hands out exclusive access to one shared object; the same thread may hold it several times.
 */
public interface IAccessManager<T> {

    /**
     * Waits until the object is free and takes it.
     */
    IAccess<T> getAccess();
}
