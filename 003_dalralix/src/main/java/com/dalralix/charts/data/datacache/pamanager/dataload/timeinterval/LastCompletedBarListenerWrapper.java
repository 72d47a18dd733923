/*
 * Supports the search past the requested interval for the completed form of the last bar that was
 * read. It starts from a bar that was not yet finished and lets the action's listener replace that
 * bar with a later version. It also exposes a progress adapter that tells the chunk reader to
 * stop. Reading stops when the outer listener asks, when the held bar is finished from the end, or
 * when the listener sets the stop flag after a later bar arrives.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * <p>
 *  Listener wrapper to get the latest completed bar. 
 * </p>
 */
public class LastCompletedBarListenerWrapper<D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L>, PC extends PAAbstractLoadToCacheAction<D, L, K>> {
    
    /**
     * Starts as the last bar from the main pass and may be replaced by the search listener; the
     * action reads it after the search to decide whether to forward it.
     */
    private D uncompletedBar;
    private LoadingProgressAdapter loadingProgress;
    private boolean stopJob;
    private PAAbstractLoadByTimeIntervalAction<D, L, K,  PC> intervalAction;
    private ILoadingProgressListener loadingProgressListener;
    private L allBarListener;
    
    public LastCompletedBarListenerWrapper(D uncompletedBar, PAAbstractLoadByTimeIntervalAction<D, L, K,  PC> intervalAction, 
            ILoadingProgressListener loadingProgressListener) {
        super();
        this.uncompletedBar = uncompletedBar;
        this.intervalAction = intervalAction;
        this.loadingProgressListener = loadingProgressListener;
        stopJob = false;
        initListeners();
    }

    private void initListeners() {
        // The listener is created before the adapter, but it reaches the adapter only through
        // getLoadingProgressListener when bars arrive, and by then both fields are set.
        allBarListener = intervalAction.createLastCompletedBarListener(this);
        loadingProgress = new LoadingProgressAdapter () {
            
            @Override
            public boolean stopJob() {
                if (LastCompletedBarListenerWrapper.this.loadingProgressListener != null &&
                        LastCompletedBarListenerWrapper.this.loadingProgressListener.stopJob()) {
                    return true;
                }
                // Reads the current field on each call, so a finished bar stored by the listener
                // stops the reader at its next check.
                return LastCompletedBarListenerWrapper.this.uncompletedBar.isFinishedFromTheEnd() || stopJob;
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
