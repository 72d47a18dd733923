package com.dalralix.charts.dataprovider.listener;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;

/**
 * Called from the progress listener's loadingFinished with the request that listener holds and the
 * load outcome.
 */
public interface ITimedDataCacheLoadListener <T extends ITimedData, R extends TimedDataCacheRequest<T>> {

    /**
     * Data was loaded
     * @param saveAllowed should load data to repository be called
     * @param request user request
     * @param unloadingReason reason why data was not fully loaded (null if all data was loaded)
     */
    void dataLoaded(boolean saveAllowed, R request, Throwable unloadingReason);

}
