/*
 * Holds the state that one time-interval load shares across all the chunk files it reads. It keeps
 * the listener built by the owning action through createNewListener, which stores the latest bar
 * with setLastReceivedBar, and a progress adapter that is passed to every chunk read. The
 * adapter's stopJob returns true when the outer listener asks to stop or after setStopJob(true),
 * so the listener can end reading early.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public class AllBarListenerWrapper<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>,
	 PK extends PAAbstractLoadToCacheAction<D, L, K, FD>, FD extends ITailoredFeedDescriptor<D>> {

    /**
     * Stays null until the listener stores a bar; run reads it after the chunk loop to decide
     * whether a trailing open bar still has to be completed.
     */
    private D lastReceivedBar = null;
    private PAAbstractLoadByTimeIntervalAction<D, L, K, PK, FD> timeIntervalAction;
    private ILoadingProgressListener loadingProgressListener; 
    private L allBarListener;
    private LoadingProgressAdapter loadingProgressAdapter;
    
    private boolean stopJob = false;
    
    public AllBarListenerWrapper(PAAbstractLoadByTimeIntervalAction<D, L, K, PK, FD> timeIntervalAction, ILoadingProgressListener loadingProgressListener) {
	this.timeIntervalAction = timeIntervalAction;
	this.loadingProgressListener = loadingProgressListener;
	
	// The adapter is built first, so getLoadingProgressAdapter is already non-null while
	// createNewListener receives this wrapper.
	this.initAdapter();
	this.initAllBarListener();
    }
    
    private void initAdapter() {
	loadingProgressAdapter = new LoadingProgressAdapter() { 
	    @Override
	    public boolean stopJob() {
		// A null outer listener leaves only the local stop flag in effect.
		if (AllBarListenerWrapper.this.loadingProgressListener != null &&
						   AllBarListenerWrapper.this.loadingProgressListener.stopJob()) {
		    return true;
		}
		if (AllBarListenerWrapper.this.stopJob) {
		    return true;
		}
		return false;
	    }
	};
    }
    
    private void initAllBarListener() {
	allBarListener = timeIntervalAction.createNewListener(this);
    }
    
    public D getLastReceivedBar() {
        return lastReceivedBar;
    }
    
    public void setLastReceivedBar(D lastReceivedBar) {
        this.lastReceivedBar = lastReceivedBar;
    }
    
    public L getListener() {
	return allBarListener;
    }
    
    /**
     * Lets the listener stop the current chunk read through the adapter, without affecting the
     * outer listener.
     */
    public void setStopJob(boolean stopJob) {
	this.stopJob = stopJob;
    }
    
    public ILoadingProgressListener getLoadingProgressAdapter() {
        return loadingProgressAdapter;
    }
}
