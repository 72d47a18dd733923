/*
 * Tracks one bar that was still open at the end of the requested interval while later chunk files
 * are read to finish it. The action's createLastCompletedBarListener receives this wrapper, and
 * the listener can replace the tracked bar through setUncompletedBar. The progress listener made
 * here stops reading when the outer listener asks to stop, when the tracked bar reports
 * isFinishedFromTheEnd, or after setStopJob(true). Once reading ends, run checks getUncompletedBar
 * to decide whether to deliver the bar.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public class LastCompletedBarListenerWrapper<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>,
	PC extends PAAbstractLoadToCacheAction<D, L, K, FD>, FD extends ITailoredFeedDescriptor<D>> {

    private D uncompletedBar;
    private PAAbstractLoadByTimeIntervalAction<D, L, K, PC, FD> intervalAction;
    private L allBarListener;
    private LoadingProgressAdapter loadingProgress;
    private ILoadingProgressListener loadingProgressListener;
    private boolean stopJob;
    
    public LastCompletedBarListenerWrapper(D uncompletedBar, PAAbstractLoadByTimeIntervalAction<D, L, K, PC, FD>
    																intervalAction, ILoadingProgressListener loadingProgressListener) {
	this.uncompletedBar = uncompletedBar;
	this.intervalAction = intervalAction;
	this.loadingProgressListener = loadingProgressListener;
	this.stopJob = false;
	this.initListeners();
    }
    
    private void initListeners() {
	// The listener is created before loadingProgress is assigned, so getLoadingProgressListener
	// still returns null during createLastCompletedBarListener.
	allBarListener = intervalAction.createLastCompletedBarListener(this);
	loadingProgress = new LoadingProgressAdapter() {
	    @Override
	    public boolean stopJob() {
		if (LastCompletedBarListenerWrapper.this.loadingProgressListener != null &&
								 LastCompletedBarListenerWrapper.this.loadingProgressListener.stopJob()) {
		    return true;
		}
		// Requires the tracked bar to be an AbstractPriceAggregationData. It is re-read on every
		// stopJob call, so a bar set through setUncompletedBar takes effect at once.
		AbstractPriceAggregationData priceAggregationData = (AbstractPriceAggregationData) LastCompletedBarListenerWrapper.this.uncompletedBar;
		return priceAggregationData.isFinishedFromTheEnd() || LastCompletedBarListenerWrapper.this.stopJob;
	    }
	};
    }
    
    public ILoadingProgressListener getLoadingProgressListener() {
	return loadingProgress;
    }
    
    public L getListener() {
	return allBarListener;
    }
    
    public D getUncompletedBar() {
	return uncompletedBar;
    }
    
    public void setUncompletedBar(D uncompletedBar) {
	this.uncompletedBar = uncompletedBar;
    }
    
    public void setStopJob(boolean stopJob) {
	this.stopJob = stopJob;
    }
}
