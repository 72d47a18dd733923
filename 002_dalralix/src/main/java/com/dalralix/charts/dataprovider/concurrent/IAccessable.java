package com.dalralix.charts.dataprovider.concurrent;

/**
 * An object whose use is guarded by an access manager.
 */
public interface IAccessable<T> {

    IAccessManager<T> getAccessManager();
}
