/*
 * Collects the state of one pass that reads bars from cache chunk files. The listener created by
 * the owning time-interval action records each bar it sees as the last received bar, and it can
 * raise the stop flag once bars pass the requested range. The progress adapter this class exposes
 * is handed to the chunk reader, so reading stops when the outer listener asks to stop or when the
 * local flag is set. The constructor builds the adapter before asking the action for a listener,
 * because the action receives this wrapper.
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
 *  Listener wrapper to get any received bar. 
 * </p>
 */
public class AllBarListenerWrapper<D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>,  K extends IPriceAggregationCreator<D, TickData, L>, PK extends PAAbstractLoadToCacheAction<D, L, K>> {
    
    /**
     * Stays null until the listener receives its first bar; the action treats null as nothing read
     * and finishes without searching further.
     */
    private D lastReceivedBar = null;
    private boolean stopJob = false;
    private LoadingProgressAdapter loadingProgressAdapter;
    private ILoadingProgressListener loadingProgressListener;
    
    private L allBarListener;
    private PAAbstractLoadByTimeIntervalAction<D, L, K,  PK> timeIntervalAction;
    
    public AllBarListenerWrapper(PAAbstractLoadByTimeIntervalAction<D, L, K,  PK> timeIntervalAction,
            ILoadingProgressListener loadingProgressListener) {
        super();
        this.timeIntervalAction = timeIntervalAction;
        this.loadingProgressListener = loadingProgressListener;
        
        initAdapter();
        initAllBarListener();
    }
    
    private void initAdapter() {
        loadingProgressAdapter = new LoadingProgressAdapter() {
            
            @Override
            public boolean stopJob() {
                // The external listener is optional; a null one never forces a stop.
                if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                    return true;
                }
                return stopJob;
            }
        };
    }

    private void initAllBarListener() {
        // Passes this wrapper so the listener can update lastReceivedBar and the stop flag as bars
        // arrive.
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

    public void setStopJob(boolean stop) {
        stopJob = stop;
    }
    
    public ILoadingProgressListener getLoadingProgressAdapter() {
        return loadingProgressAdapter;
    }
}
