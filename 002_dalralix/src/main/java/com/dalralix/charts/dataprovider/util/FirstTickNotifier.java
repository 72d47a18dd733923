/*
 * Forwards only the first tick it sees to the wrapped TickFeedListener and silently records every
 * later tick as the last known one. Candles are ignored. Because forwarding depends only on
 * whether lastKnownTick is null, setting it back to null through the setter makes the next tick be
 * forwarded again.
 */
package com.dalralix.charts.dataprovider.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.listener.TickFeedListener;

public class FirstTickNotifier implements LiveFeedListener {

	private TickData lastKnownTick;

	private final TickFeedListener liveFeedListener;

	public FirstTickNotifier(TickFeedListener liveFeedListener) {
		this.liveFeedListener = liveFeedListener;
	}

	@Override
	public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
		// The null check must be taken before the field is overwritten, otherwise the first tick
		// would never be forwarded.
		boolean lastTickWasNull = lastKnownTick == null;

		lastKnownTick = new TickData(time, ask, bid, askVol, bidVol);

		if (lastTickWasNull) {
			liveFeedListener.newTick(instrument, time, ask, bid, askVol, bidVol);
		}
	}

	@Override
	public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
			double low, double high, double vol) {

	}		

	public TickData getLastKnownTick() {
		return lastKnownTick;
	}

	/**
	 * Passing null re-arms forwarding for the next incoming tick.
	 */
	public void setLastKnownTick(TickData lastKnownTick) {
		this.lastKnownTick = lastKnownTick;
	}
}
