/*
 * Declares subscribing and unsubscribing a set of instruments, both allowed to throw any
 * Throwable, and returning the feed data provider the subscriber needs.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.listener;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.IFeedDataProvider;

import java.util.Set;

public interface IInstrumentSubscriber {

    void subscribe(Set<Instrument> instruments) throws Throwable;

    void unsubscribe(Set<Instrument> instruments) throws Throwable;

    IFeedDataProvider getRequiredFDP();
}
