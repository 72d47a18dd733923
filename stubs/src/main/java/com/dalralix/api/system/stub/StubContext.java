/*
 * Stand-in for the platform's strategy runner: the context of one running strategy. Every call to
 * the strategy, and every task it hands in, runs in order on the strategy's own thread.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.IAccount;
import com.dalralix.api.IConsole;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IHistory;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;

import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StubContext implements IContext {

    private static final Logger LOGGER = LoggerFactory.getLogger(StubContext.class);

    private interface StrategyCall {
        void run() throws JFException;
    }

    private final StubClient client;
    private final IStrategy strategy;
    private final ExecutorService thread;
    private volatile Set<Instrument> subscribedInstruments = Collections.emptySet();

    StubContext(StubClient client, IStrategy strategy, long processId) {
        this.client = client;
        this.strategy = strategy;
        this.thread = Executors.newSingleThreadExecutor(task -> {
            Thread t = new Thread(task, "Strategy " + processId);
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Runs onStart and returns once it is done.
     */
    void start() {
        try {
            thread.submit(() -> {
                strategy.onStart(this);
                return null;
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException("Strategy failed to start", e);
        }
    }

    void stop() {
        call(strategy::onStop);
        thread.shutdown();
    }

    void onTick(StubTick tick) {
        if (subscribedInstruments.contains(tick.instrument)) {
            call(() -> strategy.onTick(tick.instrument, tick));
        }
    }

    void onMessage(IMessage message) {
        call(() -> strategy.onMessage(message));
    }

    void onAccount(IAccount account) {
        call(() -> strategy.onAccount(account));
    }

    private void call(StrategyCall call) {
        if (thread.isShutdown()) {
            return;
        }
        thread.execute(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                LOGGER.error("Strategy failed: " + e, e);
            }
        });
    }

    @Override
    public IAccount getAccount() {
        return client.getEngine().getAccount();
    }

    @Override
    public IEngine getEngine() {
        return client.getEngine();
    }

    @Override
    public IHistory getHistory() {
        return client.getHistory();
    }

    /**
     * What the strategy prints goes to the standard output, its errors and warnings to the
     * standard error.
     */
    @Override
    public IConsole getConsole() {
        return new IConsole() {
            @Override
            public PrintStream getOut() {
                return System.out;
            }

            @Override
            public PrintStream getErr() {
                return System.err;
            }

            @Override
            public PrintStream getWarn() {
                return System.err;
            }

            @Override
            public PrintStream getInfo() {
                return System.out;
            }

            @Override
            public PrintStream getNotif() {
                return System.out;
            }
        };
    }

    @Override
    public <T> Future<T> executeTask(Callable<T> callable) {
        return thread.submit(callable);
    }

    @Override
    public Set<Instrument> getSubscribedInstruments() {
        return subscribedInstruments;
    }

    @Override
    public void setSubscribedInstruments(Set<Instrument> instruments) {
        subscribedInstruments = new HashSet<>(instruments);
    }

    /**
     * Subscribing takes effect at once, so lock changes nothing.
     */
    @Override
    public void setSubscribedInstruments(Set<Instrument> instruments, boolean lock) {
        setSubscribedInstruments(instruments);
    }
}
