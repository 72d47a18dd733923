package com.dalralix.charts.dataprovider.data;

import com.dalralix.charts.data.datacache.TickData;

/**
 * A tick load; its result holds one aligned entry per second.
 */
public class TickCacheRequest extends TimedDataCacheRequest<TickData> {

    public TickCacheRequest(TimedDataDescriptor dataDescriptor, DataCountRequest dataCountRequest) {
        super(dataDescriptor, dataCountRequest);
    }
}
