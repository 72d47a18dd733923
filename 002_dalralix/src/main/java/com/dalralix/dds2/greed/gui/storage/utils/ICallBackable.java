package com.dalralix.dds2.greed.gui.storage.utils;

/**
 * Receives the result of a remote storage call, on the event thread.
 */
public interface ICallBackable<T> {

    void callBack(T param);
}
