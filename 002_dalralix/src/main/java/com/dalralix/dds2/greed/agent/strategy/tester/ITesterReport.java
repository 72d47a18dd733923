package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IOrder;
import com.dalralix.api.Instrument;

import java.util.List;
import java.util.Set;

/**
 * The outcome of one test, as its report shows it.
 */
public interface ITesterReport {

    String getStrategyName();

    Set<Instrument> getInstruments();

    long getFrom();

    long getTo();

    double getInitialDeposit();

    double getFinishBalance();

    double getFinishEquity();

    double getCommission();

    /**
     * Every order the strategy submitted, in submission order.
     */
    List<IOrder> getOrders();

    /**
     * What happened during the test, a line per event with its time.
     */
    List<String> getEventLog();
}
