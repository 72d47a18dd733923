package com.dalralix.dds2.greed.gui.storage.utils;

/**
 * A callback that also receives the failure of the call instead of the common error dialog.
 */
public interface ICallBackableWithError<T> extends ICallBackable<T> {

    void handleException(Throwable exception);
}
