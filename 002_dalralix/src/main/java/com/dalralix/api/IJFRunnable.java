package com.dalralix.api;

/**
 * A runnable of the platform, strategy or plugin, started with its context.
 *
 * @param <CONTEXT> the context type it is started with
 */
public interface IJFRunnable<CONTEXT> {

    void onStart(CONTEXT context) throws JFException;

    void onStop() throws JFException;
}
