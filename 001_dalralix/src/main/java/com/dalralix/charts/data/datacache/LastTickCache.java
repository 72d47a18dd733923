/*
 * Keeps, per instrument ordinal, the newest live tick, the last loaded tick and the highest tick
 * time seen, plus one global highest time across all instruments. Both setters pass the tick time
 * through checkAndSetLastKnownTime, so per-instrument and global times only move forward.
 * clearLastTicks drops ticks but keeps the times, while clearAll also resets per-instrument times;
 * no method here resets the global time.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

import java.util.Arrays;

public class LastTickCache {
	private final TickData lastReceivedLiveTicks[] = new TickData[Instrument.size() + 10];
	// Stored when a load found no tick, so the instrument still counts as loaded
	private final TickData NULL_TICK_MARKER = new TickData();
	private final TickData lastLoadedTicks[] = new TickData[Instrument.size() + 10];
	private final Long currentTimes[] = new Long[Instrument.size() + 10];
	private volatile long lastKnownTime = Long.MIN_VALUE;

	public void remove(Instrument instrument) {
		lastReceivedLiveTicks[instrument.ordinal()] = null;
		currentTimes[instrument.ordinal()] = null;
		lastLoadedTicks[instrument.ordinal()] = null;
	}

	public void checkAndSetLastKnownTime(Instrument instrument, long tickTime) {
		Long curTime = currentTimes[instrument.ordinal()];
		// A time equal to or below the stored one leaves it as is, e.g. stored 500 and tick 400
		// keeps 500.
		if (curTime == null || curTime < tickTime) {
			currentTimes[instrument.ordinal()] = tickTime;
		}
		checkAndSetLastKnownTime(tickTime);
	}

	public void checkAndSetLastKnownTime(long tickTime) {
		if (tickTime > lastKnownTime) {
			lastKnownTime = tickTime;
		}
	}

	public void clearLastTicks() {
		Arrays.fill(lastReceivedLiveTicks, null);
		Arrays.fill(lastLoadedTicks, null);
	}

	public void clearAll() {
		Arrays.fill(lastReceivedLiveTicks, null);
		Arrays.fill(currentTimes, null);
		Arrays.fill(lastLoadedTicks, null);
	}

	/**
	 * The tick replaces the stored one even when its time is older, while the recorded times still
	 * only advance.
	 */
	public void setLastLiveTick(Instrument instrument, TickData tick) {
		long time = tick.getTime();
	    lastReceivedLiveTicks[instrument.ordinal()] = tick;
	    checkAndSetLastKnownTime(instrument, time);
	}

	public TickData getLastLiveTick(Instrument instrument) {
		return lastReceivedLiveTicks[instrument.ordinal()];
	}

	public void setLastLoadedTick(Instrument instrument, TickData lastTick) {
		if (lastTick == null) {
			lastTick = NULL_TICK_MARKER;
		}
		lastLoadedTicks[instrument.ordinal()] = lastTick;
		checkAndSetLastKnownTime(instrument, lastTick.getTime());
	}

	public TickData getLastLoadedTick(Instrument instrument) {
		TickData tick = lastLoadedTicks[instrument.ordinal()];

		// An unloaded slot and a load that found nothing both read as null here; wasTickLoaded
		// tells them apart.
		if (tick == null || tick == NULL_TICK_MARKER) {
			return null;
		} else {
			return tick;
		}
	}

	public Long getLastKnownTime(Instrument instrument) {
		return currentTimes[instrument.ordinal()];
	}

	public Long getLastKnownTime() {
		return lastKnownTime;
	}

	public long getLatestLiveTickTime() {
		// Stays Long.MIN_VALUE when no live tick is stored, since every slot is scanned and only
		// non-null ticks count.
		long ret = Long.MIN_VALUE;
		for (int x = 0; x < lastReceivedLiveTicks.length; x++) {
			TickData lastTick = lastReceivedLiveTicks[x];
			if (lastTick != null && lastTick.time > ret) {
				ret = lastTick.time;
			}
		}
		return ret;
	}


	public boolean wasTickLoaded(Instrument instrument) {
		TickData tick = lastLoadedTicks[instrument.ordinal()];
		return tick != null;
	}
}
