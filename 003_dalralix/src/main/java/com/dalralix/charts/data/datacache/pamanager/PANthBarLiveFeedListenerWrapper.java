/*
 * Pairs a PACountingLiveFeedListener with a loading progress adapter, used to find the Nth bar
 * before or after a timed bar. The adapter's stopJob first asks the caller's progress listener.
 * Otherwise it reports true once the counting listener has a result, so a reader driven by both
 * can stop as soon as the bar is found.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

public class PANthBarLiveFeedListenerWrapper<D extends AbstractPriceAggregationData> {

    private D result = null;
    final int numOfBarsBefore;
    final int numOfBarsAfter;
    final long timedBarEndTime;
    final boolean isLeftLoad;
    private LoadingProgressAdapter loadingProgressAdapter;
    private PACountingLiveFeedListener<D> listener;
    private D timedBar;
    private ILoadingProgressListener loadingProgressListener;

    public PANthBarLiveFeedListenerWrapper(int numOfBarsBefore, D timedBar, int numOfBarsAfter, boolean leftLoad, ILoadingProgressListener loadingProgressListener) {
        this.numOfBarsBefore = numOfBarsBefore;
        this.numOfBarsAfter = numOfBarsAfter;
        this.timedBarEndTime = timedBar.getEndTime();
        this.isLeftLoad = leftLoad;
        this.timedBar = timedBar;
        this.loadingProgressListener = loadingProgressListener;
        initListeners();
    }
    
    private void initListeners() {
        loadingProgressAdapter = new LoadingProgressAdapter() {
            
            @Override
            public boolean stopJob() {
                if (PANthBarLiveFeedListenerWrapper.this.loadingProgressListener != null) {
                    if (PANthBarLiveFeedListenerWrapper.this.loadingProgressListener.stopJob()) {
                        return true;
                    }
                }
                // listener is looked up on each call rather than captured, so it only has to be
                // set before the first stopJob call; initListeners sets it right after creating
                // the adapter.
                return PANthBarLiveFeedListenerWrapper.this.listener.getResult() != null;
            }
        };
        
        // Only one side is counted: numOfBarsBefore for a left load, numOfBarsAfter otherwise.
        int numOfBarsForListener = isLeftLoad ? numOfBarsBefore : numOfBarsAfter;
        // result is still null here, so the listener starts without a result.
        listener = new PACountingLiveFeedListener<>(result, timedBar.getTime(), timedBarEndTime, numOfBarsForListener, isLeftLoad);
    }
    
    public PACountingLiveFeedListener<D> getListener() {
        return listener;
    }
    
    public ILoadingProgressListener getLoadingProgressAdapter() {
        return loadingProgressAdapter;
    }
}
