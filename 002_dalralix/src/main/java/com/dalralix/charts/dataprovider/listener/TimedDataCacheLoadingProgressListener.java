/*
 * Links a cache loading job to its request and result listener. Intermediate progress is ignored.
 * The finish callback marks completion, reports the outcome and, on a full load, tops the percent
 * listener up to its total. stopJob polls the request's stop flag. The percent listener and its
 * step are set together and advanced one step per updatePercentListener call.
 */
package com.dalralix.charts.dataprovider.listener;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimedDataCacheLoadingProgressListener<T extends ITimedData, CR extends TimedDataCacheRequest<T>> implements ILoadingProgressListener {

    protected final static Logger LOGGER = LoggerFactory.getLogger(TimedDataCacheLoadingProgressListener.class);

    private final CR dataCacheRequest;
    private final ITimedDataCacheLoadListener<T, CR> dataCacheLoadListener;
    private IPercentLoadingProgressListener percentListener;
    private BigDecimal updateStep;
    private boolean loadingFinished;

    public TimedDataCacheLoadingProgressListener(CR dataCacheRequest, ITimedDataCacheLoadListener<T, CR> dataCacheLoadListener) {
        this.dataCacheRequest = dataCacheRequest;
        this.dataCacheLoadListener = dataCacheLoadListener;
    }

    @Override
    public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
    }

    @Override
    public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable unloadingReason) {
        // Set before notifying, so code reached from the callback already sees isLoadingFinished
        // as true.
        loadingFinished = true;
        // allDataLoaded is passed as saveAllowed, so a partial load is reported as not saveable,
        // together with its reason.
        dataCacheLoadListener.dataLoaded(allDataLoaded, dataCacheRequest, unloadingReason);
        if (allDataLoaded) {
            if (percentListener != null) {
                // complete the remaining percent up to the total
                BigDecimal forUpdate = percentListener.getTotalPercent().subtract(percentListener.getPercentLoaded());
                // Only a positive remainder is applied: total 100 and loaded 85 adds 15, while
                // loaded 100 or more adds nothing. compareTo ignores scale, so the context on the
                // zero does not affect the test.
                if (forUpdate.compareTo(new BigDecimal(0, new MathContext(10, RoundingMode.HALF_UP))) > 0) {
                    percentListener.updatePercentLoaded(forUpdate);
                }
            }
        }
    }

    @Override
    public boolean stopJob() {
        // The loader polls this to cancel, so stopping follows the request's stopped state.
        return dataCacheRequest.isLoadingStopped();
    }

    /**
     * @return the loadingFinished
     */
    public boolean isLoadingFinished() {
        return loadingFinished;
    }

    /**
     * @return the dataCacheRequest
     */
    public CR getDataCacheRequest() {
        return dataCacheRequest;
    }

    /**
     * @param percentList the percentListener to set
     * @param updateStep the percent step added on each update
     */
    public void setPercentListener(IPercentLoadingProgressListener percentList, BigDecimal updateStep) {
        // With a null step, updatePercentListener still reports the percent but never advances it.
        percentListener = percentList;
        this.updateStep = updateStep;
    }

    /**
     * @return the percentListener
     */
    public IPercentLoadingProgressListener getPercentListener() {
        return percentListener;
    }

    /**
     * Updates percent loaded for any underlying PA
     * @return percent loaded after the update
     */
    public int updatePercentListener() {
        if (percentListener != null && updateStep != null) {
            percentListener.updatePercentLoaded(updateStep);
        }
        // Without a listener this returns 0. intValue drops any fraction, so 42.7 percent becomes
        // 42.
        return percentListener == null ? 0 : percentListener.getPercentLoaded().intValue();
    }

}
