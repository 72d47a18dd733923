/*
 * Specializes the timed cache progress listener for tick data and tick cache requests, adding
 * nothing beyond passing both constructor arguments to the superclass.
 */
package com.dalralix.charts.dataprovider.listener;

import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.data.TickCacheRequest;

public class TickCacheLoadingProgressListener extends TimedDataCacheLoadingProgressListener<TickData, TickCacheRequest> {

    public TickCacheLoadingProgressListener(TickCacheRequest dataCacheRequest,
            ITimedDataCacheLoadListener<TickData, TickCacheRequest> dataCacheLoadListener) {
        super(dataCacheRequest, dataCacheLoadListener);
    }

}
