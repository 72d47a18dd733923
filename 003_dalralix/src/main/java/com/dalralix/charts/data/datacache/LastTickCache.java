/*
 * Keeps, for each instrument, the last live tick, the last loaded tick and the latest time seen,
 * in arrays indexed by the instrument's ordinal. Both tick setters push the tick's time into that
 * instrument's time and the global lastKnownTime, and both values only move forward. A null loaded
 * tick is stored as a marker object, so wasTickLoaded can tell a load that found nothing from no
 * load at all, while getLastLoadedTick returns null in both cases.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

import java.util.Arrays;

public class LastTickCache {
    
    private final TickData[] lastReceivedLiveTicks = new TickData[Instrument.values().length];
    /**
     * Sentinel kept in lastLoadedTicks when a load found no tick; compared by identity and never
     * returned by getLastLoadedTick.
     */
    final private TickData NULL_TICK_MARKER = new TickData();
    final private TickData[] lastLoadedTicks = new TickData[Instrument.values().length];
    private final Long[] currentTimes = new Long[Instrument.values().length];
    /**
     * Largest time seen across all instruments; starts at Long.MIN_VALUE and only increases.
     */
    private volatile long lastKnownTime = Long.MIN_VALUE;
    
    public void remove(Instrument instrument) {
        lastReceivedLiveTicks[instrument.ordinal()] = null;
        currentTimes[instrument.ordinal()] = null;
        lastLoadedTicks[instrument.ordinal()] = null;
    }
    
    public void checkAndSetLastKnownTime(Instrument instrument, long time){
    	
    	final Long curTime = currentTimes[instrument.ordinal()];
    	// Keeps the larger time, so an older tick arriving later never moves an instrument's time
    	// back; stored 100 with incoming 90 leaves 100.
    	if (curTime == null || curTime < time) {
    		currentTimes[instrument.ordinal()] = time;
    	}
    	
        checkAndSetLastKnownTime(time);
    }
    
    public void checkAndSetLastKnownTime(long lastKnownTime){
        if (lastKnownTime > this.lastKnownTime) {
        	this.lastKnownTime = lastKnownTime;
        }
    }

    /**
     * Drops the ticks but keeps per-instrument times and lastKnownTime; clearAll also drops the
     * times, yet neither method resets lastKnownTime.
     */
    public void clearLastTicks() {
        Arrays.fill(lastReceivedLiveTicks, null);
        Arrays.fill(lastLoadedTicks, null);
    }

    public void clearAll() {
        Arrays.fill(lastReceivedLiveTicks, null);
        Arrays.fill(currentTimes, null);
        Arrays.fill(lastLoadedTicks, null);
    }

    public void setLastLiveTick(final Instrument instrument, final TickData tick) {
        final long time = tick.getTime();
        lastReceivedLiveTicks[instrument.ordinal()] = tick;
        checkAndSetLastKnownTime(instrument, time);
    }

    public TickData getLastLiveTick(final Instrument instrument) {
        return lastReceivedLiveTicks[instrument.ordinal()];
    }
    
    public void setLastLoadedTick(final Instrument instrument, final TickData lastTick) {
        TickData currentTick = lastTick;
        if(currentTick == null){
            currentTick = NULL_TICK_MARKER;
        }
        lastLoadedTicks[instrument.ordinal()] = currentTick;
        
		// For a null tick, the marker's own time is what gets fed into the time bookkeeping.
		checkAndSetLastKnownTime(instrument, currentTick.getTime());
    }    

    public TickData getLastLoadedTick(final Instrument instrument) {
        final TickData tick = lastLoadedTicks[instrument.ordinal()];
        if (tick != null && tick != NULL_TICK_MARKER) {
            return tick;
        }
        return null;
    }    
        
    public Long getLastKnownTime(Instrument instrument){
    	return currentTimes[instrument.ordinal()];
    }
    
    public Long getLastKnownTime(){
    	return lastKnownTime;
    }

	public long getLatestLiveTickTime() {
		// Scans all live ticks for the largest time and returns Long.MIN_VALUE when none have been
		// received.
		long ret = Long.MIN_VALUE;

		for(int x = 0; x < lastReceivedLiveTicks.length; x++){
			final TickData lastTick = lastReceivedLiveTicks[x];
			if(lastTick!=null && lastTick.time > ret){
				ret = lastTick.time;
			}
		}

		return ret;
	}
    
    /*
     * Returns true if there was cached data.
     */
    public boolean wasTickLoaded(final Instrument instrument) {
        // Also true for the null marker, so a load that found nothing still counts as loaded;
        // false only when the slot was never set or was cleared by remove or a clear.
        final TickData tick = lastLoadedTicks[instrument.ordinal()];
        return tick != null;
    }
}
