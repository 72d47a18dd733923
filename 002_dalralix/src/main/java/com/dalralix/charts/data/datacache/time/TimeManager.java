/*
 * Keeps an estimate of server time by loading it from the server and advancing it with a 1 ms
 * pulse counter, and also detects machine sleep and local clock changes. The value loaded from the
 * server is stored in serverTime, and reset() restarts a pulse task that counts milliseconds from
 * then on, so getServerTime() returns that base plus the count. A daemon thread tries a reload
 * every ten minutes, throttled by lastServerTimeLoad. A static tracker thread shared by all
 * instances calls localTimeWasChanged(), which drops the base until a reload or the next tick
 * supplies a new one. Server time listeners are notified on each reset() that receives a non-null
 * time.
 */
package com.dalralix.charts.data.datacache.time;

import com.dalralix.api.Instrument;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.dds2.greed.util.NetworkLatencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeManager implements ITimeManager, ITimeChangeListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(TimeManager.class);

    /**
     * The counter value is multiplied by this to get elapsed milliseconds, so a counter of 2500
     * adds 2500 ms.
     */
    private static final long DEFAULT_PULSE_PERIOD_MILLISECONDS = 1;
    private static final long DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Equals 60000 ms and is added to the time since the last load, so a reload is allowed only
     * once more than 9 minutes have passed; 8 minutes gives 480000 + 60000 = 540000, which is not
     * above 600000.
     */
    private static final long LOADING_DELAY_MILLISECONDS = DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS / 10;

    /**
     * A gap between pulses longer than this many ms is treated as the machine having slept.
     */
    private static final long SLEEP_RECOGNIZED_TIMESPAN = 3000;

    /**
     * Server time at the moment of the last reset(). It is null until first loaded and again after
     * a local clock change.
     */
    private volatile Long serverTime;
    private volatile Long lastSleepModeEnteringTime;
    private volatile Long lastSleepModeExitingTime;

    private final ScheduledExecutorService requestServerTimer;
    private final PulseCounter counter;
    private volatile long lastServerTimeLoad;

    /**
     * Pulse task for the current server time. It is replaced on each reset() and only touched
     * under this object's monitor.
     */
    private ScheduledFuture<?> scheduledFuture;

    private final ExecutorService actionsExecutorService;
    private final ICurvesProtocolHandler serverProtocolHandler;

    private final ScheduledExecutorService scheduledExecutorService;
    private List<IServerTimeListener> serverTimeListeners;

    /**
     * Starts true so the first tick can seed server time, and is set back to true on each local
     * clock change. compareAndSet in tickReceived() lets only one tick act per change.
     */
    private AtomicBoolean handleTicks = new AtomicBoolean(true);

    /**
     * One tracker thread is shared by all instances. The constructor creates it lazily under the
     * class lock.
     */
    private static TimeChangeTrackerThread timeChangeTrackerThread;

    /**
     * Local clock reading at the last pulse. The initial -1 keeps the first pulse from being taken
     * as a sleep.
     */
    volatile long lastKnownLocalTime = -1;
    IFeedDataProvider feedDataProvider;

    public TimeManager(ICurvesProtocolHandler serverProtocolHandler, IFeedDataProvider feedDataProvider, ExecutorService actionsExecutorService) {
        this.serverProtocolHandler = serverProtocolHandler;
        this.feedDataProvider = feedDataProvider;
        this.actionsExecutorService = actionsExecutorService;

        this.counter = new PulseCounter();
        this.serverTimeListeners = Collections.synchronizedList(new ArrayList<>());

        this.scheduledExecutorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, "TimeManager Pulse");
                // Daemon threads do not keep the JVM alive.
                if (!result.isDaemon()) {
                    result.setDaemon(true);
                }
                if (result.getPriority() != Thread.NORM_PRIORITY) {
                    result.setPriority(Thread.NORM_PRIORITY);
                }
                return result;
            }
        });

        this.requestServerTimer = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, "Server Time Puller");
                if (!result.isDaemon()) {
                    result.setDaemon(true);
                }
                if (result.getPriority() != Thread.NORM_PRIORITY) {
                    result.setPriority(Thread.NORM_PRIORITY);
                }
                return result;
            }
        });
        // The initial delay of 0 gives an immediate load attempt. The catch stops an exception
        // from cancelling later runs, which a scheduled executor does when a task throws.
        this.requestServerTimer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    loadServerTimeAsynch();
                } catch (Exception e) {
                    LOGGER.error("Unable to reset TimeManager", e);
                }
            }
        }, 0, DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS);

        synchronized (TimeManager.class) {
            if (TimeManager.timeChangeTrackerThread == null) {
                TimeManager.timeChangeTrackerThread = new TimeChangeTrackerThread();
                TimeManager.timeChangeTrackerThread.start();
            }
            TimeManager.timeChangeTrackerThread.add(this);
        }
        LOGGER.debug("Time Manager initialized");
    }

    @Override
    public Long getServerTime() {
        Long result;

        // The unlocked check comes first. The locked re-check then reads serverTime and the
        // counter together, so a concurrent reset() cannot pair a new base with an old count.
        if (serverTime == null) {
            result = null;
            loadServerTimeAsynch();
        } else {
            synchronized (this) {
                if (serverTime == null) {
                    result = null;
                    loadServerTimeAsynch();
                } else {

                    result = serverTime;

                    long elapsedTime = counter.value() * DEFAULT_PULSE_PERIOD_MILLISECONDS;

                    // Example: a base of 1000000 with a counter of 2500 returns 1002500.
                    result = result + elapsedTime;
                }
            }
        }
        return result;
    }

    @Override
    public Long getServerTimeWithLatency() {
        Long result = getServerTime();
        // Latency is added only when a server time is known, so null stays null.
        if (result != null)
            result += NetworkLatencyUtils.getWeightedLatency();
        return result;
    }

    @Override
    public void addServerTimeListener(IServerTimeListener listener) {
        this.serverTimeListeners.add(listener);
    }

    @Override
    public void removeServerTimeListener(IServerTimeListener listener) {
        this.serverTimeListeners.remove(listener);
    }

    @Override
    public List<IServerTimeListener> getServerTimeListeners() {
        List<IServerTimeListener> result = new ArrayList<IServerTimeListener>();
        result.addAll(serverTimeListeners);
        return result;
    }

    @Override
    public void addTimeChangeListener(ITimeChangeListener timeChangeListener) {
        // Listeners are registered on the shared tracker thread, so they are not tied to this
        // instance.
        TimeManager.timeChangeTrackerThread.add(timeChangeListener);
    }

    @Override
    public void removeTimeChangeListener(ITimeChangeListener timeChangeListener) {
        TimeManager.timeChangeTrackerThread.remove(timeChangeListener);
    }

    @Override
    public void dispose() {
        // The static tracker thread keeps running after this; only this instance is removed from
        // it.
        this.scheduledExecutorService.shutdown();
        this.requestServerTimer.shutdown();
        this.serverTimeListeners.clear();

        TimeManager.timeChangeTrackerThread.remove(this);
        LOGGER.debug("Time Manager shutdown");

        feedDataProvider = null;
    }

    @Override
    public void localTimeWasChanged(long sysTimeBefore, long sysTimeAfter) {
        synchronized (this) {
            // Dropping the base makes getServerTime() return null and start a reload until a new
            // time arrives.
            this.serverTime = null;

            handleTicks.set(true);
            lastSleepModeEnteringTime = (Long)sysTimeBefore;
            lastSleepModeExitingTime = (Long)sysTimeAfter;
            LOGGER.warn("Local time was changed, was<" + DateUtils.format(sysTimeBefore) + ">, now<" + DateUtils.format(sysTimeAfter) + ">");
        }
    }

    @Override
    public Long getLastSleepModeEnteringTime() {
        return lastSleepModeEnteringTime;
    }

    @Override
    public Long getLastSleepModeExitingTime() {
        return lastSleepModeExitingTime;
    }

    @Override
    public void tickReceived(long tickTime) {
        // Only the first tick after handleTicks was set gets through. If no server time is known,
        // that tick's time becomes the new base.
        if (handleTicks.compareAndSet(true, false)) {
            Long servTime = getServerTime();
            if (servTime == null) {
                reset(Long.valueOf(tickTime));
            }
        }
    }

    private class PulseCounter {
        private AtomicLong count = new AtomicLong(0);

        public PulseCounter() {
        }

        public void increment() {
            count.incrementAndGet();
        }

        public void reset() {
            count.set(0l);
        }

        public long value() {
            return count.get();
        }
    }

    private class Pulse implements Runnable {

        @Override
        public void run() {
            // The counter advances only while a base exists, so elapsed time is measured from the
            // last reset().
            if (serverTime != null) {
                counter.increment();
            }
            if (lastKnownLocalTime > 0 && (lastKnownLocalTime + SLEEP_RECOGNIZED_TIMESPAN < System.currentTimeMillis())) {
                performSleepTask();
            }
            lastKnownLocalTime = System.currentTimeMillis();
        }

    }

    @Override
    public void forceServerTimeLoadingSynch() {
        if (isOnline()) {
            // Recording the load time makes the periodic loader skip any run that falls within the
            // next 9 minutes.
            this.lastServerTimeLoad = System.currentTimeMillis();
            requestServerTime();
        }
    }

    // Called when the pulse has not run for more than SLEEP_RECOGNIZED_TIMESPAN millis, which is taken as the computer having been asleep
    void performSleepTask() {
        Runnable sleepTask = new Runnable() {
            @Override
            public void run() {
                feedDataProvider.getLocalCacheManager().clearIntraperiodCacheFolderAndKeepIt(Instrument.values());
            }
        };
        // Cache clearing runs on the actions executor so the 1 ms pulse thread is not blocked.
        actionsExecutorService.execute(sleepTask);

    }

    private synchronized void reset(Long time) {
        if (scheduledFuture != null) {
            // The old pulse is cancelled before the counter is cleared, so no stale task keeps
            // incrementing it.
            scheduledFuture.cancel(true);
        }
        this.counter.reset();
        this.serverTime = time;

        // A null time leaves the pulse stopped and notifies no listener.
        if (this.serverTime != null) {
            this.scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(new Pulse(), DEFAULT_PULSE_PERIOD_MILLISECONDS, DEFAULT_PULSE_PERIOD_MILLISECONDS,
                    TimeUnit.MILLISECONDS);
            fireServerTimeReceived();
        }
    }

    private boolean isOnline() {
        return this.serverProtocolHandler != null && this.serverProtocolHandler.isTransportClientOnline(20);
    }

    private void loadServerTimeAsynch() {
        if (isOnline()) {
            // lastServerTimeLoad is 0 at first, so the first call passes this check.
            long dt = Math.abs(System.currentTimeMillis() - this.lastServerTimeLoad) + LOADING_DELAY_MILLISECONDS;
            if (dt > DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS) {
                // The time is stamped before the request is submitted, so calls that follow are
                // throttled even before the request finishes.
                this.lastServerTimeLoad = System.currentTimeMillis();
                Runnable requestTask = new Runnable() {
                    @Override
                    public void run() {
                        requestServerTime();
                    }
                };
                actionsExecutorService.submit(requestTask);
            }
        }
    }

    private void requestServerTime() {
        if (isOnline()) {
            try {
                Long time = this.serverProtocolHandler.loadServerTime(new LoadingProgressAdapter() {
                });
                // A null reply clears the base and stops the pulse.
                reset(time);
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        }
    }

    private void fireServerTimeReceived() {
        // The loop iterates over a copy, so listeners can add or remove themselves during
        // notification.
        List<IServerTimeListener> listeners = this.getServerTimeListeners();
        Long servTime = this.getServerTimeWithLatency();
        // Offset is server time with latency minus the local clock; for example, 1002500 against a
        // local 1000000 gives 2500.
        Long offset = servTime - System.currentTimeMillis();
        for (IServerTimeListener listener : listeners) {
            try {
                listener.serverTimeReceived(servTime, offset);
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        }
    }

}
