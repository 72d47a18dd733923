package com.dalralix.api;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * What a running strategy gets from the platform.
 */
public interface IContext {

    IAccount getAccount();

    IEngine getEngine();

    /**
     * The console the strategy prints to.
     */
    IConsole getConsole();

    IHistory getHistory();

    Set<Instrument> getSubscribedInstruments();

    /**
     * Runs the task on the strategy's thread.
     */
    <T> Future<T> executeTask(Callable<T> callable);

    void setSubscribedInstruments(Set<Instrument> instruments);

    /**
     * With lock true, returns only once the instruments are subscribed.
     */
    void setSubscribedInstruments(Set<Instrument> instruments, boolean lock);
}
