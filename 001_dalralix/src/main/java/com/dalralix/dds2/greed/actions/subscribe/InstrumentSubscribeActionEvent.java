/*
 * Subscribes a set of instruments and can select one of them once it is subscribed. When
 * toStrategy is set, the strategy's required instruments are added to the set first. The set is
 * then copied, and instruments that are not allowed are dropped with a warning before the set goes
 * to the instrument manager with the lock flag. A selected instrument that is already subscribed
 * is selected at once. Otherwise one shared listener, registered only once, holds it as pending
 * and selects it on the next subscription change.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentSubscribeActionEvent extends AppActionEvent implements ISubscriptionActionEvent {

	private static final long	serialVersionUID	= 115661413125768L;
	private static final Logger	LOGGER				= LoggerFactory.getLogger(InstrumentSubscribeActionEvent.class);

	private final boolean		lock;
	private final boolean		toStrategy;

	private final Instrument	selectedInstrument;

	private Set<Instrument>		instruments;

	/**
	 * Shared by all events of this class, so at most one pending selection exists at a time. It is
	 * created and registered lazily, at most once, by double-checked locking on the class object.
	 */
	private static InstrumentsSubscriptionListener INSTRUMENTS_SUBSCRIPTION_LISTENER;

	public InstrumentSubscribeActionEvent(final Object source, final Set<Instrument> instruments,
			final Instrument selectedInstrument, final boolean lock, final boolean toStrategy) {
		super(source, false, false);
		this.lock = lock;
		this.toStrategy = toStrategy;
		this.selectedInstrument = selectedInstrument;
		this.instruments = instruments;
	}

	@Override
	public void doAction() {
		if (toStrategy) {
			// The set is replaced before the copy below, so the added required instruments also
			// pass through the availability filter.
			instruments = InstrumentSubscriptionUtils.addRequiredInstrumentsForStrategy(instruments);
		}

		// work on a private copy of the instruments
		instruments = new HashSet<Instrument>(instruments);
		// remove instruments that are not allowed
		if (!ObjectUtils.isNullOrEmpty(instruments)) {
			// Iterator.remove lets disallowed instruments be dropped during the loop without a
			// ConcurrentModificationException.
			Iterator<Instrument> it = instruments.iterator();
			while (it.hasNext()) {
				Instrument instrument = it.next();
				if (!InstrumentAvailabilityManager.getInstance().isAllowed(instrument)) {
					/*
					 * instrument is not allowed
					 */
					NotificationUtils.getInstance().postWarningMessage(
							"It's not allowed to subscribe to " + instrument + " instrument");
					it.remove();
				}
			}
		}

		IInstrumentManager instrumentManager = InstrumentSubscriptionUtils.getInstrumentManager();
		if (instrumentManager != null) {
			
			if (selectedInstrument != null) {
				// For an instrument that is already subscribed, selection happens immediately.
				// Clearing any pending instrument stops a later callback from switching the
				// selection back to an older choice.
				if (instrumentManager.getSubscribedInstruments().contains(selectedInstrument)) {
					selectInstrument(selectedInstrument);
					if (INSTRUMENTS_SUBSCRIPTION_LISTENER != null) {
						INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = null;
					}
				} else {
					if (INSTRUMENTS_SUBSCRIPTION_LISTENER == null) {
						synchronized (InstrumentSubscribeActionEvent.class) {
							if (INSTRUMENTS_SUBSCRIPTION_LISTENER == null) {
								INSTRUMENTS_SUBSCRIPTION_LISTENER = new InstrumentsSubscriptionListener();
								InstrumentSubscriptionUtils.addInstrumentListener(INSTRUMENTS_SUBSCRIPTION_LISTENER);
							}
						}
					}
					// A disallowed instrument was filtered out of the set above, so it is stored
					// as null and the callback selects nothing.
					INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = InstrumentAvailabilityManager.getInstance()
							.isAllowed(selectedInstrument) ? selectedInstrument : null;
				}
			} else {
				// An event without a selected instrument cancels any selection still pending from
				// an earlier event.
				if (INSTRUMENTS_SUBSCRIPTION_LISTENER != null) {
					INSTRUMENTS_SUBSCRIPTION_LISTENER.instrument = null;
				}
			}
			
			// The pending instrument is recorded before this call, so it is already in place when
			// the manager reports the subscription change.
			instrumentManager.addToSubscribed(instruments, lock);
		} else {
			LOGGER.error("InstrumentManager is not available. Subscribe failed.");
		}
	}
	
	
	private static void selectInstrument(Instrument instrument) {
		if(instrument != null) {
			IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
			// The comparison is by reference, and the event fires only when this object differs
			// from the current selection.
			if (instrument != instrumentEventManager.getSelectedInstrument()) {
					instrumentEventManager.fireInstrumentSelected(instrument);
			}
		}
	}

	private static class InstrumentsSubscriptionListener implements InstrumentListener {

		/**
		 * Volatile because doAction writes it while subscriptionChanged reads and clears it,
		 * possibly from another thread.
		 */
		private volatile Instrument instrument;
		
		@Override
		public void init(Set<Instrument> subscribedInstruments) {
		}

		@Override
		public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultsMap, IInstrumentManager instrumentManager, boolean isSubscribeFinished) {
			// selectInstrument ignores null, so a callback with nothing pending does nothing.
			// Clearing afterwards makes a pending selection fire at most once.
			selectInstrument(instrument);
			instrument = null;
		}
	}

}
