/*
 * Runs a data load whose results pass through a filter before they reach the caller's candle
 * listener. The constructor wraps that listener in a FilteredDataLiveFeedListener, built from the
 * provider's filter manager and the given filter. It then hands the wrapper to a LoadDataAction in
 * place of the raw listener. run and cancel just forward to that inner action.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.listener.FilteredDataLiveFeedListener;

public class LoadFilteredDataAction implements Runnable {

    private final LoadDataAction loadDataAction;
    private final FilteredDataLiveFeedListener filteredDataLiveFeedListener;

    public LoadFilteredDataAction(FeedDataProvider feedDataProvider, Instrument instrument, Period period, OfferSide side, Filter filter, long from, long to, LiveFeedListener candleListener, ILoadingProgressListener loadingProgress, boolean blocking, CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy, boolean loadFromChunkStart) throws DataCacheException {
        // Built first because the inner action below takes this wrapper as its listener.
        this.filteredDataLiveFeedListener = new FilteredDataLiveFeedListener(feedDataProvider.getFilterManager(), filter, candleListener);
        this.loadDataAction = new LoadDataAction(
                feedDataProvider, instrument, period,
                side, from, to,  this.filteredDataLiveFeedListener,
                loadingProgress, null, blocking,
                intraperiodExistsPolicy, loadFromChunkStart);
    }

    public void cancel() {
        if (loadDataAction != null) {
            loadDataAction.cancel();
        }
    }

    @Override
    public void run() {
        this.loadDataAction.run();        
    }

}
