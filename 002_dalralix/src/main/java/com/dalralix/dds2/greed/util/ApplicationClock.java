package com.dalralix.dds2.greed.util;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.time.IServerTimeListener;
import com.dalralix.charts.data.datacache.time.ITimeManager;
import com.dalralix.dds2.greed.service.IPlatformTransportService;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;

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
 * <p>Clock used by the platform to notify listeners about the current server time.</p>
 *
 * <p>Clock is started on creation and stopped by {@link #shutdown()}.</p>
 *
 * <p>Clock timer updates on 1s basis.</p>
 */
public class ApplicationClock implements IServerTimeListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationClock.class);

    /**
     * Written by getInstance without locking; volatile makes an instance written by one thread
     * visible to the others.
     */
    private static volatile ApplicationClock instance;

    private final List<ClockListener> listeners;
    private final ScheduledExecutorService worker;
    private final AtomicBoolean subscribedToServerTime = new AtomicBoolean(false);

    public ApplicationClock() {
        // The list is changed from callers' threads while the worker thread walks it. Iteration
        // must also lock on the list itself, as updateClockListeners does.
        listeners = Collections.synchronizedList(new ArrayList<ClockListener>());
        // create worker
        worker = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ApplicationClock's tick-tock");
                // Daemon, so the clock thread alone never keeps the JVM running.
                if (!thread.isDaemon()) {
                    thread.setDaemon(true);
                }
                if (thread.getPriority() != Thread.NORM_PRIORITY) {
                    thread.setPriority(Thread.NORM_PRIORITY);
                }

                return thread;
            }
        });
        // schedule clock task
        worker.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // With scheduleWithFixedDelay, an exception escaping the task cancels all later
                // runs. Catching here keeps the clock ticking after a listener fails.
                try {
                    updateClockListeners();
                } catch (Exception exc) {
                    LOGGER.error("Unable to notify clock listeners", exc);
                }
            }
        }, 1L, 1L, TimeUnit.SECONDS);

        // Subscribes now only if the feed is already up; otherwise each getServerTime call tries
        // again.
        checkAndSubscribe();
        LOGGER.info("Start Platform Clock");
    }

    /**
     * @return Singleton instance
     */
    public static ApplicationClock getInstance() {
        if (instance == null) {
            instance = new ApplicationClock();
        }
        return instance;
    }

    /**
     * Add clock tick listener.
     *
     * @param clockListener listener
     */
    public void addClockListener(ClockListener clockListener) {
        listeners.add(clockListener);
    }

    /**
     * @param clockListener listener to remove from clock
     * @return {@code true} on success
     */
    public boolean removeClockListener(ClockListener clockListener) {
        return listeners.remove(clockListener);
    }

    /**
     * Stops clock - after this call clock will not fire events. Existing listeners will be cleared.
     */
    public void shutdown() {
        // Lets a tick already running finish, but schedules no new ones.
        worker.shutdown();
        listeners.clear();
        if (subscribedToServerTime.get()) {
            FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
            if (feedDataProvider != null) {
                ITimeManager timeManager = feedDataProvider.getTimeManager();
                if (timeManager != null) {
                    timeManager.removeServerTimeListener(this);
                    // The flag is cleared only when the listener was really removed. If the
                    // provider or time manager is gone by now, it stays true.
                    subscribedToServerTime.set(false);
                }
            }
        }
    }

    /**
     * Returns current server time (if available) or local time.
     *
     * @return Gets current server time. See {@link #getServerTime()} for more details.
     * If server time is unavailable - local time will be returned instead.
     */
    public long getTime() {
        Long serverTime = getServerTime();
        if (serverTime == null) {
            serverTime = System.currentTimeMillis();
        }
        return serverTime.longValue();
    }

    /**
     * Server time retrieved from {@link ITimeManager}. If the feed data provider or its time manager
     * is not initialized, {@code null} is returned (no local time is used).
     *
     * @return Current server time as {@link Long}
     */
    public Long getServerTime() {
        Long serverTime = null;
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        if (feedDataProvider != null) {
            ITimeManager timeManager = feedDataProvider.getTimeManager();
            if (timeManager != null) {
                // Lazy subscription, retried on every query until the provider and time manager
                // exist.
                checkAndSubscribe();
                serverTime = timeManager.getServerTimeWithLatency();
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace("Server time: " + serverTime);
                }
            } else {
                LOGGER.warn("TimeManager is not initialized. Unable to get server time.");
            }
        } else {
            LOGGER.warn("FeedDataProvider is not initialized. Unable to get server time.");
        }

        return serverTime;
    }

    private Long getOnlineServerTime() {
        Long serverTime = null;
        // When the transport is missing or offline, listeners receive null instead of a time.
        IPlatformTransportService transport = PlatformServiceProvider.getInstance().getPlatformTransportService();
        if (transport != null && transport.isOnline()) {
            serverTime = getServerTime();
        } else {
            LOGGER.trace("Platform is not connected. Platform time tracking stop.");
        }

        return serverTime;
    }

    /**
     * Registered only so the time manager tracks this clock; callers read the time through
     * getServerTimeWithLatency instead.
     */
    @Override
    public void serverTimeReceived(Long serverTime, Long delta) {
        // no op
    }

    private void updateClockListeners() {
        // Holds the list lock for the whole tick, so add and remove calls from other threads wait
        // until it ends.
        synchronized (listeners) {
            for (ClockListener clockListener : listeners) {
                // Time is fetched once per listener, so listeners in one tick may see slightly
                // different values.
                clockListener.updateTime(getOnlineServerTime());
            }
        }
    }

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
