/*
 * Runs an endless low-priority daemon loop that sleeps 50 ms at a time and compares the wall clock
 * before and after each sleep. When the measured gap is far off, it reports the jump to every
 * registered listener. Listeners are added, removed and notified under the same lock, so the list
 * cannot change during a notification, and a listener that throws does not stop the others.
 */
package com.dalralix.charts.data.datacache.time;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts thread to check, if actual sleeping time equals to passed to Thread.sleep
 * time interval and if time jammped.
 * <b>This thread can detect changes of the currentTimeMills only and can not detect
 * gradual time adjustments</b>
 */
public class TimeChangeTrackerThread extends Thread {
    private List<ITimeChangeListener> timeChangeListeners = new ArrayList<ITimeChangeListener>();
    private static final long SLEEP_INTERVAL = 50;
    private static final long TIME_INTERVAL_CONSIDERED_AS_TIME_CHANGED = TimeUnit.SECONDS.toMillis(30);
    
    public TimeChangeTrackerThread() {
        super("TimeChangeTrackerThread");
        setPriority(Thread.MIN_PRIORITY);
        setDaemon(true);
    }
    
    public synchronized void add(ITimeChangeListener listener) {
        timeChangeListeners.add(listener);
    }
    
    public synchronized void remove(ITimeChangeListener listener) {
        timeChangeListeners.remove(listener);
    }
    
    @Override
    public void run() {
        long timeAfterSleep = System.currentTimeMillis();
        boolean check;
        while (true) {
            long timeBeforeSleep = timeAfterSleep;
            check = true;
            try {
                Thread.sleep(SLEEP_INTERVAL);
            } catch (InterruptedException e) {
                check = false;
            }
            if (check) {
                timeAfterSleep = System.currentTimeMillis();
                // Fires when |after - before + 50| exceeds 30000 ms: a normal sleep gives about
                // 100, a 60 s forward jump about 60100, and a 60 s backward jump about 59900.
                if (Math.abs((timeAfterSleep - timeBeforeSleep + SLEEP_INTERVAL)) > TIME_INTERVAL_CONSIDERED_AS_TIME_CHANGED) {
                    fireTimeChanged(timeBeforeSleep + SLEEP_INTERVAL, timeAfterSleep);
                    // Read again so that the time spent inside listeners is not counted as the
                    // next gap.
                    timeAfterSleep = System.currentTimeMillis();
                }
            }
        }
    }
    
    private synchronized void fireTimeChanged(long timeBeforeChange, long timeAfterChange) {
        for (ITimeChangeListener l : timeChangeListeners) {
            try {
                l.localTimeWasChanged(timeBeforeChange, timeAfterChange);
            } catch (Throwable t) {}
        }
    }
}
