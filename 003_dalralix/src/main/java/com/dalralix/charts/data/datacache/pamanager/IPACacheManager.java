/*
 * Contract for the price aggregation chunk-file cache. It covers locating chunk files and folders,
 * reading bars, writing bar arrays, Renko-specific reads and completion, subscribing feeds to
 * per-day cache loading, and flushing queued writes. WritePACacheDelayedTasks gets the cache core
 * from here and calls flushDelayedWriteTasks once per queued file, passing an open write
 * connection. LoadPACacheDelayedTasks polls getLastPossibleCacheFileTime and calls loadCache for
 * each FeedObjectBean whose intraday time is behind it.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public interface IPACacheManager {

    /**
     * Takes the feed settings a FeedObjectBean holds plus a time, a bar count and a load
     * direction.
     */
    File getChunkFile(Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, DataInterpolationDescriptor interpolationDescriptor, long time, 
            int numOfBars, boolean leftLoad) throws DataCacheException;

    File getPACacheFolder(IFeedDescriptor feedDescriptor);

    <D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromChunkFile(Instrument instrument, JForexPeriod jfPeriod, long time,
            boolean leftLoad, boolean completeBar, L listener, ILoadingProgressListener loadingProgressListener, int numOfBarsBefore, int numOfBarsAfter,
            ICacheReadConnection connection) throws DataCacheException, TimeoutException;

    <D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromEndFromChunkFile(File file, Instrument instrument, JForexPeriod jfPeriod,
            long time, boolean leftLoad, boolean completeBar, L listener, ILoadingProgressListener loadingProgressListener, int numOfBars, ICacheReadConnection connection)
            throws DataCacheException, TimeoutException;

    <D extends AbstractPriceAggregationData> D getLastBarFromFile(Instrument instrument, OfferSide offerSide, JForexPeriod jfPeriod, long time, boolean leftLoad, boolean completeBar,
            int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException;

    <D extends AbstractPriceAggregationData> D getFirstBarFromFile(Instrument instrument, JForexPeriod jfPeriod, long time, boolean leftLoad, boolean completeBar,
            int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException;

    /**
     * Takes an explicit file and an already open write connection, so the caller owns the
     * connection and closes it.
     */
    void writeBarsToChunkFile(Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, File file, AbstractPriceAggregationData[] bars, int time, ICacheWriteConnection connection)
            throws DataCacheException, IOException;

    void addCompletedIntradayBar(Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, DataInterpolationDescriptor interpolationDescriptor, AbstractPriceAggregationData bar);

    /**
     * Each subscribe method takes the settings a FeedObjectBean holds, minus the action and the
     * intraday time; the Renko variant takes no interpolation descriptor.
     */
    void subscribePointAndFigureCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarOfBasePeriod) throws DataCacheException;

    void subscribePriceRangeCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarOfBasePeriod) throws DataCacheException;

    void subscribeRenkoCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, boolean infinitBasePeriod, boolean fireUncompletedLastBarOfBasePeriod)
            throws DataCacheException;

    void subscribeTickBarCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarOfBasePeriod) throws DataCacheException;
    
    /**
     * Takes an interpolation descriptor, unlike the Renko subscribe call; together with the
     * instrument, its arguments cover the fields FeedObjectBean.equals compares.
     */
    void unsubscribeCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarOfBasePeriod);

    List<RenkoData> getLastTwoRenkoBarsFromFileInReverseOrder(ICacheReadConnection connection, Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, long time,
            int numOfBars, ILoadingProgressListener loadingProgressListener) throws DataCacheException, TimeoutException, IOException;

    List<RenkoData> getAllRenkoBarsInDirectOrder(ICacheReadConnection connection, Instrument instrument, JForexPeriod jfPeriod, long time, ILoadingProgressListener loadingProgressListener)
            throws DataCacheException, TimeoutException, IOException;

    List<RenkoData> getRenkoBarsFromEndFromFileInReverseOrder(ICacheReadConnection connection, Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, boolean completeBar, long time,
            ILoadingProgressListener loadingProgressListener, int numOfBars) throws DataCacheException, TimeoutException;

    void completeRenkoFile(long time, Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, int version) throws DataCacheException, TimeoutException, IOException;

    void removeRenkoIndicationBarsToLeft(Instrument instrument, JForexPeriod jfPeriod, OfferSide offerSide, long time, int version, boolean completeBar,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException, TimeoutException, IOException;
    

    long getFirstPossibleCacheFileTime(Instrument instrument, Period period);

    /**
     * LoadPACacheDelayedTasks treats Long.MIN_VALUE from this method as meaning no current cache
     * time, and skips its run. Any other value is the mark that bean intraday times are compared
     * against.
     */
    long getLastPossibleCacheFileTime();

    IFeedDataProvider getFeedDataProvider();

    boolean isInProgressCacheDaysTime(long time);
    
    void setFeedDataProvider(IFeedDataProvider feedDataProvider);
    
    void flushDelayedWriteTasks();
    
    /**
     * WritePACacheDelayedTasks calls this while holding the lock on its task map, after creating
     * the parent directory and marking the connection for deletion on exit. Its loop ends only
     * when this call removes the file's entry from that map or throws.
     */
    void flushDelayedWriteTasks(File file, ICacheWriteConnection connection) throws DataCacheException;

    int getVersion();

    /**
     * WritePACacheDelayedTasks reads this once, in its constructor, and uses it to open a write
     * connection per file.
     */
    ICacheCore getCacheCore();

    /**
     * Raw FeedObjectBean. The delayed load task passes the bean's previous intraday time as from,
     * and DataCacheUtils.getPAPreviousCacheFileStartTime of the current cache time as to.
     */
    void loadCache(FeedObjectBean pcb, long from, long to);
    
    void close();
    
    void deletePAFile(File pFile) throws IOException, TimeoutException;
}
