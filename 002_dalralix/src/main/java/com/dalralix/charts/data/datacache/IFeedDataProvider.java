package com.dalralix.charts.data.datacache;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.charts.data.datacache.hl.IHighLowManager;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.charts.data.datacache.time.ITimeManager;
import com.dalralix.dds2.greed.util.IOrderUtils;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.jss.IJssManager;

import java.util.Map;
import java.util.Set;

/**
 * The data of the platform: history of candles and ticks loaded from the data server and kept in
 * the cache, live ticks and the candles they form, price-aggregated bars built from them, and the
 * managers of the other data-server services.
 * <p>
 * The load methods named ...Synched return when the data has been handed to the listener; the
 * other load methods return at once and load on the provider's threads. Every load ends with
 * loadingFinished of its progress listener.
 */
public interface IFeedDataProvider {

    /**
     * @return the current time of the data: the server time when it is known, else the time of the
     *         last tick, else the local time
     */
    long getCurrentTime();

    /**
     * @return the time of the instrument's last tick, else the current time
     */
    long getCurrentTime(Instrument instrument);

    void setCurrentTime(long time);

    long getEstimatedServerOrLocalTime();

    /**
     * @return the time of the instrument's last tick, or Long.MIN_VALUE when it had none
     */
    long getLastTickTime(Instrument instrument);

    TickData getLastTick(Instrument instrument);

    /**
     * @return the last tick, loaded from the data server when none came yet
     */
    TickData getOrLoadLastTick(Instrument instrument);

    long getTimeOfFirstCandle(Instrument instrument, Period period);

    long getTimeOfFirstTick(Instrument instrument);

    long getTimeOfFirstBar(Instrument instrument, TickBarSize tickBarSize);

    long getTimeOfFirstBar(Instrument instrument, PriceRange priceRange, DataInterpolationDescriptor interpolationDescriptor);

    FeedMetadataManager getFeedMetadataManager();

    /**
     * Live ticks of the instrument go to the listener's newTick.
     */
    void subscribeToLiveFeed(Instrument instrument, LiveFeedListener listener);

    void unsubscribeFromLiveFeed(Instrument instrument, LiveFeedListener listener);

    /**
     * Each completed candle of the period goes to the listener's newCandle.
     */
    void subscribeToPeriodNotifications(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener) throws DataCacheException;

    void unsubscribeFromPeriodNotifications(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener);

    /**
     * The candle in progress goes to the listener's newCandle on each change.
     */
    void addInProgressCandleListener(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener);

    void removeInProgressCandleListener(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener);

    /**
     * @return the candle in progress, or null when it is not known yet
     */
    CandleData getInProgressCandle(Instrument instrument, Period period, OfferSide offerSide);

    /**
     * @return the candle in progress, loaded first when it is not known yet
     */
    CandleData getInProgressCandleBlocking(Instrument instrument, Period period, OfferSide offerSide) throws DataCacheException;

    /**
     * Passes a tick from the data server on.
     *
     * @return true when the tick was accepted
     */
    boolean tickReceived(CurrencyMarket tick, boolean realTime);

    boolean tickReceived(TickData tick, Instrument instrument, boolean realTime);

    boolean isSubscribedToInstrument(Instrument instrument);

    /**
     * Sets the instruments the provider follows; the value tells whether their data is kept in the
     * cache on disk.
     */
    void setInstrumentsSubscribed(Map<Instrument, Boolean> instruments);

    void addInstrumentsSubscribed(Set<Instrument> instruments);

    void loadCandlesData(Instrument instrument, Period period, OfferSide offerSide, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress);

    void loadCandlesDataSynched(Instrument instrument, Period period, OfferSide offerSide, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) throws DataCacheException;

    /**
     * As loadCandlesDataSynched without a filter, leaving out the candles the filter does not let through.
     */
    void loadCandlesDataSynched(Instrument instrument, Period period, OfferSide offerSide, Filter filter, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) throws DataCacheException;

    /**
     * Loads numBefore candles before the time and numAfter candles from it on, skipping what the
     * filter removes.
     */
    void loadCandlesDataBeforeAfter(Instrument instrument, Period period, OfferSide offerSide, int numBefore, int numAfter, long time,
            Filter filter, LiveFeedListener listener, ILoadingProgressListener loadingProgress);

    void loadTicksDataSynched(Instrument instrument, long from, long to, LiveFeedListener listener, ILoadingProgressListener loadingProgress)
            throws DataCacheException;

    /**
     * Loads the one-second ask and bid candles, numBefore before the time and numAfter from it on,
     * and the ticks in them.
     */
    void loadTicksDataBeforeAfter(Instrument instrument, int numBefore, int numAfter, long time, Filter filter, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress);

    /**
     * Loads ticks, or ticks made from candles as the descriptor says.
     */
    void loadCustomTicksSynched(Instrument instrument, ICustomTicksLoadingDescriptor descriptor, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) throws DataCacheException;

    /**
     * @return the last tick at or before the time, looking back to lookBackTo; null when there is
     *         none
     */
    TickData loadClosestToTimeTickSynched(Instrument instrument, long time, long lookBackTo) throws DataCacheException;

    /**
     * Runs a data task on the provider's threads.
     */
    void submitFeedTask(Runnable task);

    CurvesDataLoader getCurvesDataLoader();

    CurvesDataLoader.IntraperiodExistsPolicy getIntraperiodExistsPolicy();

    IFilterManager getFilterManager();

    ITimeManager getTimeManager();

    IntraperiodBarsGenerator getIntraperiodBarsGenerator();

    /**
     * @return the tracker that tells the charts of data changed in the cache
     */
    ICacheChangeTracker getCacheChangeTracker();

    IPriceAggregationDataProvider getPriceAggregationDataProvider();

    IPACacheManager getPACacheManager();

    LocalCacheManager getLocalCacheManager();

    IHighLowManager getHighLowManager(Period period);

    IRemoteStorageManager getRemoteStorageManager();

    IJForexRemoteStorageManager getJForexRemoteStorageManager();

    IInstrumentManager getInstrumentManager();

    IOrderUtils getOrderUtils();

    IJssManager getJssManager();

    void close();
}
