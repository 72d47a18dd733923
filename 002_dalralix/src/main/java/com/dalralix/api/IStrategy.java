package com.dalralix.api;

/**
 * A strategy run by the platform; every call comes on the strategy's own thread.
 */
public interface IStrategy extends IJFRunnable<IContext> {

    void onStart(IContext context) throws JFException;

    void onTick(Instrument instrument, ITick tick) throws JFException;

    void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException;

    void onMessage(IMessage message) throws JFException;

    void onAccount(IAccount account) throws JFException;

    void onStop() throws JFException;
}
