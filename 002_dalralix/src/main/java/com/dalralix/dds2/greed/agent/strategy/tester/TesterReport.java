/*
 * Collects the result of one strategy test. The constructor fixes the strategy, instruments,
 * period and deposit, addEvent appends time-stamped lines while the test runs, and finish copies
 * the closing balance, equity, commission and orders from the test's account, custodian and order
 * list. Until finish is called the report shows the deposit as both balance and equity, zero
 * commission and no orders.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IOrder;
import com.dalralix.api.Instrument;
import com.dalralix.api.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The report of a test, filled while it runs.
 */
public class TesterReport implements ITesterReport {

    private final String strategyName;
    private final Set<Instrument> instruments;
    private final long from;
    private final long to;
    private final double initialDeposit;
    /**
     * A synchronized list, so that lines added from the test's thread and copies read by other
     * threads never interleave.
     */
    private final List<String> eventLog = Collections.synchronizedList(new ArrayList<String>());
    /**
     * These four are volatile because finish writes them on one thread while the getters may be
     * called on another.
     */
    private volatile double finishBalance;
    private volatile double finishEquity;
    private volatile double commission;
    private volatile List<IOrder> orders = Collections.emptyList();

    public TesterReport(String strategyName, Set<Instrument> instruments, long from, long to, double initialDeposit) {
        this.strategyName = strategyName;
        // The given set is copied into a LinkedHashSet, so later changes to the caller's set do
        // not reach the report and its iteration order is kept.
        this.instruments = new LinkedHashSet<Instrument>(instruments);
        this.from = from;
        this.to = to;
        this.initialDeposit = initialDeposit;
        this.finishBalance = initialDeposit;
        this.finishEquity = initialDeposit;
    }

    public void addEvent(long time, String event) {
        // The time is put first, as formatted by DateUtils.formatToSeconds, followed by one space
        // and the event text.
        eventLog.add(DateUtils.formatToSeconds(time) + " " + event);
    }

    void finish(TesterAccount account, TesterCustodian custodian, TesterOrdersProvider ordersProvider) {
        finishBalance = account.getBalance();
        finishEquity = account.getEquity();
        commission = custodian.getCommissions();
        // The orders are a copy taken by the provider, so orders added after finish do not show in
        // the report.
        orders = ordersProvider.getOrders();
    }

    @Override
    public String getStrategyName() {
        return strategyName;
    }

    @Override
    public Set<Instrument> getInstruments() {
        return instruments;
    }

    @Override
    public long getFrom() {
        return from;
    }

    @Override
    public long getTo() {
        return to;
    }

    @Override
    public double getInitialDeposit() {
        return initialDeposit;
    }

    @Override
    public double getFinishBalance() {
        return finishBalance;
    }

    @Override
    public double getFinishEquity() {
        return finishEquity;
    }

    @Override
    public double getCommission() {
        return commission;
    }

    @Override
    public List<IOrder> getOrders() {
        return orders;
    }

    @Override
    public List<String> getEventLog() {
        // Copying a synchronized list means iterating it, which must be done while holding its
        // lock.
        synchronized (eventLog) {
            return new ArrayList<String>(eventLog);
        }
    }
}
