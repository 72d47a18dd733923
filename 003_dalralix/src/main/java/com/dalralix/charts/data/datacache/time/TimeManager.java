/*
 * Estimates server time by loading it from the protocol handler and then adding a counter that a 1
 * ms pulse task increments, so reads need no network call. A fixed-delay timer asks for a load
 * every minute, throttled and only while the transport is online. Each successful load goes
 * through reset, which restarts the pulse and notifies server-time listeners. Until a load
 * succeeds, the first tick after startup, or after a local clock jump, can seed the time from the
 * tick's local timestamp. One tracker thread per JVM, shared by all instances, reports clock jumps
 * to each manager.
 */
package com.dalralix.charts.data.datacache.time;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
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

/**
 * Task of this class is to count server time and notify registered listeners of server
 * time events.
 * The server time is counted like:
 * loadedServerTime + PULSE_PERIOD_MILLISECONDS * {@link TimeManager#counter} 
 */
public class TimeManager implements ITimeManager, ITimeChangeListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(TimeManager.class);
    
    private static final long DEFAULT_PULSE_PERIOD_MILLISECONDS = 1;
    private static final long DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS = TimeUnit.MINUTES.toMillis(1);
    /** time between time loading start and setting loaded time to TimeManager */
    private static final long LOADING_DELAY_MILLISECONDS = DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS / 10;
    
    /** Contains last time loaded from server. Owne counter {@link TimeManager#counter} was
     *  reset to 0 when serverTime was set */
    private volatile Long serverTime;
    /** Time is counted like 
     * loadedServerTime + PULSE_PERIOD_MILLISECONDS * {@link TimeManager#counter} 
     */
    private final PulseCounter counter;
    private final ScheduledExecutorService scheduledExecutorService;
    /** Executor that loads the server time */
    private final ExecutorService actionsExecutorService;
    private final ScheduledExecutorService requestServerTimer;
    private volatile long lastServerTimeLoad;
    private final ICurvesProtocolHandler serverProtocolHandler;
    /** Contains current pulser */
    private ScheduledFuture<?> scheduledFuture;
    private List<IServerTimeListener> serverTimeListeners;
    private AtomicBoolean handleTicks = new AtomicBoolean(true);
    /** Only one instance per JVM */
    private static TimeChangeTrackerThread timeChangeTrackerThread;
    
	/**
	 * The load timer starts with zero delay, so a load is attempted at construction if the
	 * transport is online. The tracker thread is created lazily under the class lock, so
	 * concurrent constructors start only one, and each instance registers itself on it.
	 */
	public TimeManager(ICurvesProtocolHandler serverProtocolHandler, ExecutorService actionsExecutorService) {
		this.serverProtocolHandler = serverProtocolHandler;
		this.actionsExecutorService = actionsExecutorService;
		this.counter = new PulseCounter();
        this.serverTimeListeners = Collections.synchronizedList(new ArrayList<IServerTimeListener>());
		this.scheduledExecutorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TimeManager Pulse");
                if (!thread.isDaemon())
                    thread.setDaemon(true);
                if (thread.getPriority() != Thread.NORM_PRIORITY)
                    thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        });
		this.requestServerTimer = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "Server Time Puller");
                if (!thread.isDaemon())
                    thread.setDaemon(true);
                if (thread.getPriority() != Thread.NORM_PRIORITY)
                    thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        });
		// Exceptions are caught and logged because a run that throws would stop
		// ScheduledExecutorService from running the task again.
		this.requestServerTimer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                   loadServerTimeAsynch();
                } catch (Exception exc) {
                    LOGGER.error("Unable to reset TimeManager", exc);
                }
            }
        }, 0, DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS);
        synchronized (TimeManager.class) {
            if (timeChangeTrackerThread == null) {
                timeChangeTrackerThread = new TimeChangeTrackerThread();
                timeChangeTrackerThread.start();
            }
            timeChangeTrackerThread.add(this);
        }
		LOGGER.debug("Time Manager initialized");
	}
	
	/**
	 * Returns null while no server time is known and starts a throttled background load. Otherwise
	 * it returns serverTime plus one millisecond per counted pulse: a loaded 1,000,000 with 250
	 * pulses gives 1,000,250.
	 */
	public Long getServerTime() {
		Long result = null;
		if (serverTime == null) {
			loadServerTimeAsynch();
		} else {
	        // This is the lock that reset holds, so a read never pairs a newly set serverTime with
	        // the counter value from before reset zeroed it.
	        synchronized (this) {
	            result = serverTime;
	            long elapsed = counter.value() * DEFAULT_PULSE_PERIOD_MILLISECONDS;
	            result = result + elapsed;
	        }
		}
        return result;
	}
	
	public Long getServerTimeWithLatency() {
		Long result = getServerTime();
		if (result != null) {
			result = result + NetworkLatencyUtils.getWeightedLatency();
		}
		return result;
	}
	
    public void addServerTimeListener(IServerTimeListener listener) {
        serverTimeListeners.add(listener);
    }
    
    public void removeServerTimeListener(IServerTimeListener listener) {
        serverTimeListeners.remove(listener);
    }

	/**
	 * Returns a copy so that callers, fireServerTimeReceived among them, can iterate without
	 * holding the synchronized list's lock.
	 */
	public List<IServerTimeListener> getServerTimeListeners() {
		List<IServerTimeListener> listeners = new ArrayList<IServerTimeListener>(); 
		listeners.addAll(serverTimeListeners);
		return listeners;
	}

	@Override
	public void addTimeChangeListener(ITimeChangeListener listener) {
	    // Listeners go to the JVM-wide tracker, so they receive jumps no matter which manager
	    // added them, and dispose does not remove them.
	    timeChangeTrackerThread.add(listener);
	}
	
	@Override
    public void removeTimeChangeListener(ITimeChangeListener listener) {
        timeChangeTrackerThread.remove(listener);
    }
	
	/**
	 * Stops both executors this class creates; the actions executor passed in is left running.
	 */
	public void dispose() {
		scheduledExecutorService.shutdown();
		requestServerTimer.shutdown();
		serverTimeListeners.clear();
		timeChangeTrackerThread.remove(this);
		LOGGER.debug("Time Manager shutdown");
	}
	
	@Override
	public void localTimeWasChanged(long timeBeforeChange, long timeAfterChange) {
        synchronized (this) {
            // Re-arms tick handling so that the next tickReceived call is processed once.
            handleTicks.set(true);
            LOGGER.warn("Local time was changed, was<" + DateUtils.format(timeBeforeChange) + 
            		">, now<" + DateUtils.format(timeAfterChange) + ">");
        }
	}

    /**
     * Reset TimeManager to tick if no server time is known yet.
     * Only one tick is handled after each local time change, because processing
     * all ticks is waste of time.
     */
	@Override
	public void tickReceived(long tickTime) {
        // compareAndSet lets through only one tick per arming, and the flag starts true, so the
        // very first tick is handled too. If a server time is already known, the tick is used up
        // without any change.
        if (handleTicks.compareAndSet(true, false)) {
            Long serverTime = getServerTime();
            if (serverTime == null) {
                reset(tickTime);
            }
        }
    }
	
	/** 
	 * Set fields to new to life loaded time, reset counter states,
	 * stop and restart pulse.
	 */
	private synchronized void reset(Long time) {
	    // The old pulse is cancelled with interrupt before the counter is zeroed, so the new time
	    // starts from zero pulses. A null time clears serverTime and leaves no pulse and no
	    // notification.
	    if (scheduledFuture != null) {
	        scheduledFuture.cancel(true);
	    }
	    counter.reset();
	    serverTime = time;
	    if (time != null) {
	    scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(new Pulse(), DEFAULT_PULSE_PERIOD_MILLISECONDS, 
	            DEFAULT_PULSE_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS);
	    // Listeners run on the thread that called reset, which is the actions executor after a
	    // load or the tick caller, while this manager's lock is held.
	    fireServerTimeReceived();
	    }
	}

	private boolean isOnline() {
		return serverProtocolHandler != null && serverProtocolHandler.isTransportClientOnline(20L);
	}
	
	/** Do one whirrr period of waiting to prevent time to be reseted with outdated value */
	private void loadServerTimeAsynch() {
		if (isOnline()) {
			// Loads only when at least 54 s have passed since the last load began. A load 50 s ago
			// gives 56000, which is not above 60000, so it is skipped; 55 s gives 61000, so it
			// loads. lastServerTimeLoad starts at 0, so the first online call always loads.
			long interval = Math.abs(System.currentTimeMillis() - lastServerTimeLoad) + LOADING_DELAY_MILLISECONDS;
			if (interval > DEFAULT_SERVER_REQUEST_PERIOD_MILLISECONDS) {
				// Stamped before the load is submitted, so repeated calls during a slow load are
				// throttled as well.
				lastServerTimeLoad = System.currentTimeMillis();
		        actionsExecutorService.submit(new Runnable() {                
		            @Override
		            public void run() {
		                try {
		                    Long loadedTime = serverProtocolHandler.loadServerTime(new LoadingProgressAdapter() {});
		                    reset(loadedTime);
		                } catch (Throwable t) {
		                    LOGGER.error(t.getMessage(), t);
		                }
		            }
		        });
			}
		}
	}
	
	private void fireServerTimeReceived() {
		List<IServerTimeListener> listeners = getServerTimeListeners();
		Long serverTimeWithLatency = getServerTimeWithLatency();
		// Delta is server time with latency minus local now. Unboxing succeeds because reset calls
		// this only after setting a non-null time.
		Long delta = serverTimeWithLatency - System.currentTimeMillis();
		for (IServerTimeListener l : listeners) {
			try {
				l.serverTimeReceived(serverTimeWithLatency, delta);
			} catch (Throwable t) {
				LOGGER.error(t.getMessage(), t);
			}
		}
	}
	
	/** Wrapper to AtomicLong that shows intent to increment and reset only */
	private class PulseCounter {
		private AtomicLong c = new AtomicLong(0);
		public void increment() {
			c.incrementAndGet();
		}
		public void reset() {
			c.set(0);
		}
		public long value() {
			return c.get();
		}
	}
	
	private class Pulse implements Runnable {
		@Override
		public void run() {
			// Counts only once a time is known; reset also sets the counter back to zero.
			if (serverTime != null) {
			    counter.increment();
			}
		}
	}
}
