/*
 * Keeps the latest status update for each instrument, keyed by the instrument's string form, in
 * one lazily created shared instance. Each incoming status message replaces the earlier one for
 * the same key. isTradable reads the stored state to answer tradability queries.
 */
package com.dalralix.dds2.greed.model;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstrumentTradability {
	/**
	 * Concurrent map, so setInstrumentState and the readers can run on different threads without
	 * extra locking.
	 */
	private Map<String, InstrumentStatusUpdateMessage> instrumentStates = new ConcurrentHashMap<String, InstrumentStatusUpdateMessage>();

	private static InstrumentTradability instance = null;

	private static Object lock = new Object();

	private InstrumentTradability() {
	}

	public static InstrumentTradability getInstance() {
		synchronized (lock) {
			if (instance == null)
				instance = new InstrumentTradability();
			
		}

		return instance;
	}

	/**
	 * Drops the shared instance so the next getInstance call builds a new, empty one; callers
	 * still holding the old reference keep using its map.
	 */
	public static void clean() {
		synchronized (lock) {
			instance = null;
		}
	}

	public void setInstrumentState(InstrumentStatusUpdateMessage state) {
		instrumentStates.put(state.getInstrument(), state);
	}

	/**
	 * @param instrument (Instrument.toString())
	 */
	public InstrumentStatusUpdateMessage getInstrumentState(String instrument) {
		return instrumentStates.get(instrument);
	}

	/**
	 * @param instrument
	 * @return true If instrument is tradable, otherwise false.
	 */
	public boolean isTradable(Instrument instrument) {
		InstrumentStatusUpdateMessage instrumentStatusUpdateMessage = instrumentStates.get(instrument.toString());
		// An instrument with no status received yet counts as not tradable.
		if (instrumentStatusUpdateMessage == null) {
			return false;
		}
		TradabilityState state = instrumentStatusUpdateMessage.getState();
		return state.equals(TradabilityState.TRADING_ALLOWED);
	}

	public Collection<InstrumentStatusUpdateMessage> getStatusMessages() {
		// Returns the map's live values view, not a copy, so later updates show through it.
		return instrumentStates.values();
	}
}
