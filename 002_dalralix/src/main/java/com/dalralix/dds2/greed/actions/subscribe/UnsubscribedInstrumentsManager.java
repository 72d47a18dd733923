/*
 * Tracks instruments whose unsubscription has been requested, so
 * InstrumentSubscriptionUtils.isScheduledToUnsubscribe can answer before the manager reports the
 * change. addScheduledToUnsubscribe creates one entry per instrument, each with its own 1000 ms
 * timer. An entry is removed when its timer fires or when subscriptionChanged reports the
 * instrument, and every removal is posted to the AWT executor. The map is a ConcurrentHashMap, and
 * all access also synchronizes on it.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.util.AWTThreadExecutor;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class UnsubscribedInstrumentsManager implements InstrumentListener {

    private final Map<Instrument, ScheduledToUnsubscribe> scheduledToUnsubscribe =
        new ConcurrentHashMap<Instrument, UnsubscribedInstrumentsManager.ScheduledToUnsubscribe>();

    public void addScheduledToUnsubscribe(Set<Instrument> instruments) {
        // Null or empty input is ignored; adding an instrument that is already present replaces
        // its entry.
        if (!ObjectUtils.isNullOrEmpty(instruments)) {
            synchronized (scheduledToUnsubscribe) {
                for (Instrument instrument : instruments) {
                    ScheduledToUnsubscribe data = new ScheduledToUnsubscribe(instrument);
                    scheduledToUnsubscribe.put(instrument, data);
                }
            }
        }
    }

    public boolean isScheduledToUnsubscribe(Instrument instrument) {
        synchronized (scheduledToUnsubscribe) {
            return scheduledToUnsubscribe.containsKey(instrument);
        }
    }

    @Override
    public void init(Set<Instrument> subscribedInstruments) {
        // no need
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap,
            IInstrumentManager instrumentManager, boolean lock) {
        synchronized (scheduledToUnsubscribe) {
            // Every instrument in the result map is cleared, whether the change was a subscription
            // or an unsubscription; nothing happens while the map is empty.
            if (!ObjectUtils.isNullOrEmpty(scheduledToUnsubscribe)) {
                Set<Instrument> instruments = resultMap.keySet();
                for (Instrument instrument : instruments) {
                    removeScheduledToUnsubscribe(instrument);
                }
            }
        }
    }

    private void removeScheduledToUnsubscribe(final Instrument instrument) {
        // Removal is deferred to the AWT executor, so a check made right after this call can still
        // find the instrument.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                synchronized (scheduledToUnsubscribe) {
                    scheduledToUnsubscribe.remove(instrument);
                }
            }
        }.execute(true);
    }

    private class ScheduledToUnsubscribe {

        private Instrument instrument;

        public ScheduledToUnsubscribe(Instrument instrument) {
            this.instrument = instrument;
            // new Timer(true) starts one daemon thread per entry, so pending timers do not keep
            // the JVM alive; the task runs once after 1000 ms.
            Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    synchronized (scheduledToUnsubscribe) {
                        removeScheduledToUnsubscribe(instrument);
                    }
                }
            }, 1000);

        }
    }
}
