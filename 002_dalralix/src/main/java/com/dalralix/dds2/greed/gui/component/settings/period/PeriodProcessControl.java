/*
 * Sends period process events to listeners held in one static list that every caller shares.
 * Subscribe, unsubscribe and fire all lock that list. Events therefore reach listeners in
 * subscription order, on the firing thread. A listener added twice is called twice, and remove
 * drops only one occurrence.
 */
package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.charts.data.datacache.JForexPeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches period process events to subscribed listeners.
 * */
public final class PeriodProcessControl {

    private static List<IPeriodProcessListener> listeners = new ArrayList<>();

    public static void subscribeListener(IPeriodProcessListener listener){
        synchronized (listeners){
            listeners.add(listener);
        }
    }

    public static void unsubscribeListener(IPeriodProcessListener listener){
        synchronized (listeners){
            listeners.remove(listener);
        }
    }
    public static void fireProcessEvent(ProcessName processName, List<JForexPeriod> data){
        synchronized (listeners){
            // Listeners run while the lock is held, so another thread that subscribes or
            // unsubscribes waits until every listener has returned.
            for (IPeriodProcessListener iPeriodProcessListener : listeners) {
                iPeriodProcessListener.consumeProcess(processName, data);
            }
        }
    }

    public enum ProcessName{
        PERIODS_CHANGED, RENKO_LINEBREAK_BASE_PERIOD_CHANGED
    }
}
