package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Interface of the most used price aggregation cache manager methods
 *
 */
public interface IPACacheManager {

	/**
	 * modeOfLoading is the same int that writeBarsToChunkFile takes, so reads and writes of a
	 * chunk pass it in the same form.
	 */
	File getChunkFile(IFeedDescriptor feedDescriptor, long time, int modeOfLoading) throws DataCacheException;

	/**
	 * Unlike getChunkFile, declares no checked exception, so a failure can only surface unchecked.
	 */
	File getPACacheFolder(IFeedDescriptor fd);

	<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromChunkFile(File file, IFeedDescriptor feedDescriptor, long time, boolean isLeftLoad, boolean fillGaps, L liveFeedListener, ILoadingProgressListener loadingProgressListener, int numOfBarsBefore, int numOfBarsAfter, ICacheReadConnection connection) throws DataCacheException, TimeoutException;

	<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromEndFromChunkFile(File file, IFeedDescriptor feedDescriptor, long time, boolean containsTime, boolean fillGaps, L listener, ILoadingProgressListener loadingProgressListener, int numOfBars, ICacheReadConnection connection) throws DataCacheException, TimeoutException;
	
	<D extends IPriceAggregationBar>  D getLastBarFromFile(File file, IFeedDescriptor feedDescriptor, long time, boolean containsTime, boolean fillGaps, int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException;
	
	<D extends IPriceAggregationBar>  D getFirstBarFromFile(File file, IFeedDescriptor feedDescriptor, long time, boolean containsTime, boolean fillGaps, int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException;

	<D extends IPriceAggregationBar> List<D> getAllBarsInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<D> feedDescriptor, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	
	/**
	 * The write side takes AbstractPriceAggregationData, while the read methods return
	 * IPriceAggregationBar subtypes.
	 */
	void writeBarsToChunkFile(IFeedDescriptor feedDescriptor, File fileToWrite, AbstractPriceAggregationData[] barData, int modeOfLoading, ICacheWriteConnection connection) throws DataCacheException, IOException;

	void addCompletedIntradayBar(IFeedDescriptor feedDescriptor, IPriceAggregationBar bar);

	/**
	 * One subscribe method per bar type, each bound by the bar type of its descriptor;
	 * unsubscribing is a single generic method for all types.
	 */
	void subscribePointAndFigureCacheDayLoading(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, boolean isLeftLoad) throws DataCacheException;
	void subscribePriceRangeCacheDayLoading(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, boolean isLeftLoad)  throws DataCacheException;
	void subscribeRenkoCacheDayLoading(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, boolean isLeftLoad)  throws DataCacheException;
	void subscribeNLineBreakCacheDayLoading(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean isLeftLoad) throws DataCacheException;
	void subscribeTickBarCacheDayLoading(ITailoredFeedDescriptor<ITickBar> feedDescriptor, boolean isLeftLoad) throws DataCacheException;

	void subscribeKagiCacheDayLoading(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean isLeftLoad)  throws DataCacheException;
	
	<D extends IPriceAggregationBar> void unsubscribeCacheDayLoading(ITailoredFeedDescriptor<D> feedDescriptor, boolean cardinal);
	


	/**
	 * Returns RenkoBars in reverse order, where RenkoBars[0] is last one in cache, RenkoBars[1] - next to left, and so on
	 *
	 * @param connection	open cache read connection; can be null
	 * @param feedDescriptor
	 * @param date
	 * @param numOfBars
	 * @param loadingProgressAdapter
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 * @throws IOException
	 */
	List<IRenkoBar> getLastTwoRenkoBarsFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, long date, int numOfBars, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	/**
	 * Search last two kagi bars in cache one by one up to numOfBars
	 *
	 * @param feedDescriptor
	 * @param date
	 * @param numOfBars
	 * @param loadingProgressAdapter
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 * @throws IOException
	 */
	List<IKagi> getLastTwoKagiFromFileInReverseOrder(ITailoredFeedDescriptor<IKagi> feedDescriptor, long date, int numOfBars, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;

	/**
	 * search last n line breack bar between date and leftBound of the period
	 *
	 * @param connection	open cache read connection; can be null
	 * @param feedDescriptor
	 * @param numLinesValue
	 * @param date
	 * @param numOfBars
	 * @param loadingProgressAdapter
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 * @throws IOException
	 */
	List<ILineBreak> getLastNLineBreakBarsFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, Integer numLinesValue, long date, int numOfBars, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	


	/**
	 * The DirectOrder methods return bars oldest first; the InReverseOrder methods return the
	 * latest bar at index 0.
	 */
	List<IRenkoBar> getAllRenkoBarsInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	
	List<ILineBreak> getAllNLineBreakInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	/**
	 * Like the other DirectOrder reads, needs both the chunk file and the time, and can time out
	 * on the cache connection.
	 */
	List<IKagi> getAllKagiInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<IKagi> feedDescriptor, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	
	/**
	 *
	 * @param connection open cache read connection; can be null
	 * @param feedDescriptor
	 * @param modeOfLoading
	 * @param time
	 * @param loadingProgressAdapter
	 * @param numOfBars
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 */
	List<IRenkoBar> getRenkoBarsFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, boolean modeOfLoading, long time, ILoadingProgressListener loadingProgressAdapter, int numOfBars) throws DataCacheException, TimeoutException;
	/**
	 * Founds and returns requested number N line break bars and returns in reverse order
	 *
	 * @param connection open cache read connection; can be null
	 * @param feedDescriptor
	 * @param boxValue
	 * @param time
	 * @param loadingProgressAdapter
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 */
	List<ILineBreak> getNLineBreakFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, Integer boxValue, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException;
	/**
	 * Founds and returns requested number kagi's bars and returns in reverse order
	 *
 	 * @param connection open cache read connection; can be null
	 * @param feedDescriptor
	 * @param boxValue
	 * @param time
	 * @param loadingProgressAdapter
	 * @return
	 * @throws DataCacheException
	 * @throws TimeoutException
	 */
	List<IKagi> getKagiFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IKagi> feedDescriptor, Integer boxValue, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException;


	/**
	 * If last Renko file of particular feed descriptor exist adds favorite number of bars to left and marks that file is completed (means it has no uncompleted renko bars inside)
	 *
	 * @param time
	 * @param feedDescriptor 
	 */
	void completeRenkoFile(long time, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, int numOfBars) throws DataCacheException, TimeoutException, IOException;

	void removeRenkoIndicationBarsToLeft(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, long fromDate, int toDate, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException;
	/**
	 * If last N line break file exist, removes last uncompleted flag
	 *
	 * @param time
	 * @param feedDescriptor
	 */
	void completeNLineBreakFile(long time, ITailoredFeedDescriptor<ILineBreak> feedDescriptor) throws DataCacheException, TimeoutException, IOException;
	/**
	 * If last Kagi file exist, removes last uncompleted flag
	 *
	 * @param time
	 * @param feedDescriptor
	 */
	void completeKagiFile(long time, ITailoredFeedDescriptor<IKagi> feedDescriptor)throws DataCacheException, TimeoutException, IOException;


	/**
	 * Returns first time for witch cache files can be created
	 *
	 * @param instrument
	 * @param period
	 * @return
	 */
	long getFirstPossibleCacheFileTime(Instrument instrument, Period period);
	/**
	 * Takes no instrument or period, unlike getFirstPossibleCacheFileTime, so the upper bound is
	 * the same for every feed.
	 */
	long getLastPossibleCacheFileTime();

	IFeedDataProvider getFeedDataProvider();
	boolean isInProgressCacheDaysTime(long time);
	public void setFeedDataProvider(IFeedDataProvider feedDataProvider);
	/**
	 * The no-argument overload declares no checked exception, while the per-task overload throws
	 * DataCacheException.
	 */
	public void flushDelayedWriteTasks();
	/**
	 * WritePACacheDelayedTasks calls this with a connection it opened for the task's file and
	 * closes right after, so implementations must not keep the connection past the call.
	 */
	public void flushDelayedWriteTasks(DelayedWriteTask writeTask, ICacheWriteConnection connection) throws DataCacheException;

	/**
	 * Saves intraperiod bars through a caller-supplied write connection, which the caller opens
	 * and closes.
	 */
	void saveIntraperiodCandleDataToFile(IFeedDescriptor feedDescriptor, AbstractPriceAggregationData[] barData, ICacheWriteConnection connection) throws DataCacheException;
	
	int getVersion();
	
	/**
	 * WritePACacheDelayedTasks reads this once in its constructor, so the core must be set before
	 * that task is built, and later changes are not seen by it.
	 */
	public ICacheCore getCacheCore();

	/**
	 * Takes the raw FeedObjectBean and declares no checked exception, so load failures do not
	 * reach the caller through this signature.
	 */
	void loadCache(FeedObjectBean feedBean, long fromTime, long toTime);
	
	void close();
	
	/**
	 * Can throw TimeoutException as well as IOException, so callers handle both.
	 */
	void deletePAFile(File paFile) throws IOException, TimeoutException;
	
	/**
	 * Deletes cached data between fromTime and toTime for one feed descriptor.
	 */
	void deletePADataInterval(IFeedDescriptor feedDescriptor, long fromTime, long toTime) throws DataCacheException, IOException, TimeoutException;

	/**
	 * Returns an array, not a List like the other Kagi reads.
	 */
	public IKagi[] loadKagiForCreator(ITailoredFeedDescriptor<IKagi> feedDescriptor, IKagi tailorBar) throws DataCacheException;
}
