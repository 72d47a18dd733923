package com.dalralix.charts.data.datacache.time;

/**
 * Called on the tracker thread while it holds its lock, so handlers must return quickly.
 */
public interface ITimeChangeListener {
    /** If listener was set to some field in a parent class, 
     * use this method only to set some flag in that calss and only perform all the actions
     * later, switching from this event handling thread 
     */
    void localTimeWasChanged(long timeBeforeChange, long timeAfterChange);
}
