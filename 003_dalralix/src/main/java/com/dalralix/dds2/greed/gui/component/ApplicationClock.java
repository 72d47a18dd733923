/*
 * Keeps a shared clock that, about once a second on one daemon thread, pushes the current server
 * time to each registered ClockListener. Time comes from the default FeedDataProvider's time
 * manager through getServerTimeWithLatency. The clock registers itself with that manager lazily:
 * once in the constructor, and again on any later read while the atomic flag is still false.
 * shutdown undoes the registration. getTime falls back to system time when no server time is
 * available. The scheduled tick instead hands listeners null while the transport client is missing
 * or offline.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.time.IServerTimeListener;
import com.dalralix.charts.data.datacache.time.ITimeManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>The Platform clock. </p>
 * <p/>
 * <p>This clock is synchronized to server time.</p>
 */
public class ApplicationClock implements IServerTimeListener {

    private final static Logger LOGGER = LoggerFactory.getLogger(ApplicationClock.class);

    /**
     * Set by getInstance on its first call; volatile so other threads see the written reference.
     */
    private static volatile ApplicationClock instance;

    /**
     * True once this clock is added to the time manager. It stops repeated addServerTimeListener
     * calls and tells shutdown whether removal is needed.
     */
    private final AtomicBoolean subscribedToServerTime = new AtomicBoolean(false);

    /**
     * Synchronized list, so add and remove may come from any thread; iteration must lock it, as
     * updateClockListeners does.
     */
    private final List<ClockListener> listeners;

    private final ScheduledExecutorService worker;

    public ApplicationClock() {
        listeners = Collections.synchronizedList(new ArrayList<ClockListener>());
        // One daemon thread at normal priority, so the ticking never keeps the JVM alive on exit.
        worker = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ApplicationClock's tick-tock");
                if (!thread.isDaemon()) {
                    thread.setDaemon(true);
                }
                if (thread.getPriority() != Thread.NORM_PRIORITY) {
                    thread.setPriority(Thread.NORM_PRIORITY);
                }
                return thread;
            }
        });
        // First tick after one second, then one second after each tick finishes. The catch matters
        // because an escaped exception would cancel all later runs of a scheduled task.
        worker.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    updateClockListeners();
                } catch (Exception exc) {
                    LOGGER.error("Unable to notify clock listeners", exc);
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
        // May find no provider or time manager yet; getServerTime retries the subscription on
        // later reads.
        checkAndSubscribe();
        LOGGER.info("Start Platform Clock");
    }

    /**
     * @return ApplicationClock instance.
     */
    public static ApplicationClock getInstance() {
        // Creates the clock only when none exists yet, which also starts its worker thread.
        if (instance == null) {
            instance = new ApplicationClock();
        }
        return instance;
    }

    /**
     * Add clock listener.
     *
     * @param clockListener to add.
     */
    public void addClockListener(ClockListener clockListener) {
        listeners.add(clockListener);
    }

    /**
     * Remove clock listener.
     *
     * @param clockListener to remove.
     */
    public boolean removeClockListener(ClockListener clockListener) {
        return listeners.remove(clockListener);
    }

    /**
     * Stop this clock.
     */
    public void shutdown() {
        // Stops future ticks first and then drops listeners. The flag is reset only if the time
        // manager can still be reached to remove this clock.
        worker.shutdown();
        listeners.clear();
        if (subscribedToServerTime.get()) {
            FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
            if (feedDataProvider != null) {
                ITimeManager timeManager = feedDataProvider.getTimeManager();
                if (timeManager != null) {
                    timeManager.removeServerTimeListener(this);
                    subscribedToServerTime.set(false);
                }
            }
        }

    }

    /**
     * @return platform server time if available, otherwise system current time.
     */
    public long getTime() {
        // For example, with no FeedDataProvider this returns System.currentTimeMillis() instead of
        // null.
        Long serverTime = getServerTime();
        if (serverTime == null) {
            serverTime = System.currentTimeMillis();
        }
        return serverTime;
    }

    /**
     * @return platform server time.
     */
    public Long getServerTime() {
        Long serverTime = null;
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        if (feedDataProvider != null) {
            ITimeManager timeManager = feedDataProvider.getTimeManager();
            if (timeManager != null) {
                // Subscribing here covers a time manager that appeared after the constructor ran.
                checkAndSubscribe();
                serverTime = timeManager.getServerTimeWithLatency();
                LOGGER.trace("Server time: " + serverTime);
            } else {
                LOGGER.warn("TimeManager is not initialized. Unable to get server time.");
            }
        } else {
            LOGGER.warn("FeedDataProvider is not initialized. Unable to get server time.");
        }
        return serverTime;
    }

    /**
     * Returns null when the transport client is absent or offline, so ticks then pass null to
     * listeners.
     */
    private Long getOnlineServerTime() {
        Long serverTime = null;
        GreedTransportClient transport = (GreedTransportClient)GreedContext.get("transportClient");
        if (transport != null && transport.isOnline()) {
            serverTime = getServerTime();
        } else {
            LOGGER.trace("Platform is not connected. Platform time tracking stop.");
        }
        return serverTime;
    }

    @Override
    public void serverTimeReceived(Long serverTime, Long delta) {
        // we do not process delta & serverTime because we use getServerTimeWithLatency instead.
    }

    private void updateClockListeners() {
        // Holding the list's lock blocks add and remove until every listener is updated. The
        // server time is read again for each listener, so values may differ slightly.
        synchronized (listeners) {
            for (ClockListener clockListener : listeners) {
                clockListener.updateTime(getOnlineServerTime());
            }
        }
    }

    /**
     * Subscribes only when both the provider and its time manager exist; otherwise the flag stays
     * false so a later call can retry.
     */
    private void checkAndSubscribe() {
        if (!subscribedToServerTime.get()) {
            FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
            if (feedDataProvider != null) {
                ITimeManager timeManager = feedDataProvider.getTimeManager();
                if (timeManager != null) {
                    timeManager.addServerTimeListener(this);
                    subscribedToServerTime.set(true);
                }
            }
        }
    }
}
