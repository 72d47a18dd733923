package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Collects the bars of one cache day while a load to the cache builds them, and writes them to
 * that day's chunk file.
 */
public class OneCacheDayBarBuffer<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>, FD extends ITailoredFeedDescriptor<D>> {

    private final IPACacheManager paCacheManager;
    private final FD feedDescriptor;
    private final PAAbstractLoadToCacheAction<D, L, K, FD> action;
    private final List<D> buffer = new ArrayList<>();

    public OneCacheDayBarBuffer(IPACacheManager paCacheManager, FD feedDescriptor, PAAbstractLoadToCacheAction<D, L, K, FD> action) {
        this.paCacheManager = paCacheManager;
        this.feedDescriptor = feedDescriptor;
        this.action = action;
    }

    public synchronized void addBar(D bar) {
        buffer.add(bar);
    }

    /**
     * @return the collected bars themselves, not a copy
     */
    public List<D> getBuffer() {
        return buffer;
    }

    /**
     * Writes the collected bars as the chunk file of the cache day and empties the buffer.
     */
    public void flushBuffer(long dayStart) throws DataCacheException, IOException, TimeoutException {
        File file = action.getChunkFile(dayStart);
        AbstractPriceAggregationData[] bars;
        synchronized (this) {
            bars = buffer.toArray(new AbstractPriceAggregationData[buffer.size()]);
            buffer.clear();
        }
        try (ICacheWriteConnection connection = paCacheManager.getCacheCore().getCacheWriteConnection(file)) {
            paCacheManager.writeBarsToChunkFile(feedDescriptor, file, bars, 0, connection);
        }
    }
}
