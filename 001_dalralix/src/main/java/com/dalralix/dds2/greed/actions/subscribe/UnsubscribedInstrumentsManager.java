/*
 * Remembers instruments that were recently scheduled for unsubscription. Each instrument stays in
 * a concurrent map until its one-second daemon timer expires or a subscription change reports it,
 * whichever comes first. Every removal goes through AWTThreadExecutor, and all map access also
 * synchronizes on the map itself. isScheduledToUnsubscribe lets callers check whether an
 * instrument is still inside that window.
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

	private final Map<Instrument, ScheduledToUnsubscribe> scheduledToUnsubscribe = new ConcurrentHashMap<Instrument, ScheduledToUnsubscribe>();

	public void addScheduledToUnsubscribe(Set<Instrument> instruments) {
		if (!ObjectUtils.isNullOrEmpty(instruments)) {
			synchronized (scheduledToUnsubscribe) {
				for (Instrument instrument : instruments) {
					// Adding the same instrument twice replaces its entry, but the first timer
					// still removes it by key, so the entry lasts one second from the first add.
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
	}

	@Override
	public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultsMap, IInstrumentManager instrumentManager, boolean isSubscribeFinished) {
		synchronized (scheduledToUnsubscribe) {
			// When nothing is pending, the results are not scanned at all.
			if (!ObjectUtils.isNullOrEmpty(scheduledToUnsubscribe)) {
				// Only instruments that appear as keys in the results are removed. Each removal is
				// handed to AWTThreadExecutor rather than done inline.
				for (Instrument instrument : resultsMap.keySet()) {
					removeScheduledToUnsubscribe(instrument);
				}
			}
		}

	}

	private void removeScheduledToUnsubscribe(final Instrument instrument) {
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
		private Instrument	instrument;

		public ScheduledToUnsubscribe(Instrument instrument) {
			this.instrument = instrument;
			// the entry is dropped again one second later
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
