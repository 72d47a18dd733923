package com.dalralix.charts.data.datacache.time;

import java.util.List;

/**
 * Gives the current server time and notifies listeners when server time becomes known or the local
 * clock jumps.
 */
public interface ITimeManager {
    /** Get local time for server time :0 */
    public Long getServerTime();
    
    /**
     * Server time plus the weighted network latency; null for as long as the server time is
     * unknown.
     */
    public Long getServerTimeWithLatency();
    
    /** 
     * Add listener to be notified when server time is reseived for the first time or 
     * changed because of some catastrophic local time changes like local time server started 
     * and time becamed synchronized with to trusted time source.
     * Listeners will be called in a separate non UI thread, so if you are willing to work
     * with UI, use display#asynch or display#sych methods
     */
    public void addServerTimeListener(IServerTimeListener listener);
    public void removeServerTimeListener(IServerTimeListener listener);
    public List<IServerTimeListener> getServerTimeListeners();
    
    public void addTimeChangeListener(ITimeChangeListener listener);
    public void removeTimeChangeListener(ITimeChangeListener listener);
    
    /** Notify TimeManager that tick was received, giving here local time, as soon
     * as possible */
    public void tickReceived(long tickTime);
    public Long getLastSleepModeEnteringTime();
    public Long getLastSleepModeExitingTime();
    public void forceServerTimeLoadingSynch();
    /**
     * Stops the pulse and the server polling and drops the server time listeners.
     */
    public void dispose();
}
