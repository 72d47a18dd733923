/*
 * Builds price aggregation bars from time-session basis data (ticks or candles) and writes them
 * into per-file cache chunks instead of memory. run() locks a per-descriptor synchronization key
 * and works out which cache files to build. It may walk back to earlier missing files so bars
 * continue across file borders. Each file is then skipped if already fully cached; otherwise basis
 * data is streamed through a listener into the shared creator, and the result is flushed through
 * the subclass. Subclasses supply the previous-file seeding, flushing and the descriptor used for
 * locking. Progress advances in equal percent steps per file, and loading stops on stopJob or on
 * the first recorded error.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadDataAction;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.LocalCacheManager;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.core.CacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.customticks.candletoticks.ICandleToTicksConverter;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.PACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.AbstractCacheDayListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Price Aggregation data loading action class which stores loaded data into cache files and not into memory.
 * @param <D> the Price Aggregation bar type.
 * @param <L> live feed listener type for the creator.
 * @param <K> class creator that uses L type listener
 * @param <KK> session creator that uses the same listener L as K creator
 * @param <FD> The feed descriptor type.
 */
public abstract class PAAbstractLoadToCacheTIAction<
				D extends IPriceAggregationBar,
				L extends IPriceAggregationLiveFeedListener<D>, 
				K extends IPriceAggregationCreator<D, TickData, L, FD>,
				KK extends ISessionCreator<D, TickData, L, FD>,
				FD extends ITailoredFeedDescriptor<D>
												>
		extends PAAbstractLoadToCacheAction<D, L, K, FD> {

	protected static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadToCacheTIAction.class);

	public PAAbstractLoadToCacheTIAction(IFeedDataProvider feedDataProvider, IPACacheManager paCacheManager,
			FD feedDescriptor, IPercentLoadingProgressListener progressListener, long fromCacheTime,
			long toCacheTime) throws DataCacheException {
		super(feedDataProvider, paCacheManager, feedDescriptor, progressListener, fromCacheTime, toCacheTime);
	}
	
/* ==============================================================
 * GET CHUNK FILE SECTION
 * ==============================================================*/
	@Override
	protected File getChunkFile(long time) throws DataCacheException {
		// The same constant 5 is passed to getLastBarFromFile in isFullyLoaded, so the file
		// located here is the file read there.
		return getPaCacheManager().getChunkFile(getFeedDescriptor(), time, 5);
	}

/* ==============================================================
 * GET PERIOD SECTION
 * ==============================================================*/
	@Override
	protected Period getBasicDataPeriod() {		
		Period timeSessionPeriod = getFeedDescriptor().getTimeSession();
		// Sessions longer than one hour are moved to the EET zone, keeping unit and unit count;
		// for example, a four-hour session in another zone becomes four hours in EET. One-hour and
		// shorter sessions keep their own zone.
		if (timeSessionPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(timeSessionPeriod.getJFTimeZone())) {
			timeSessionPeriod = Period.createCustomPeriod(timeSessionPeriod.getUnit(), timeSessionPeriod.getNumOfUnits(), JFTimeZone.EET);
		}		
		return timeSessionPeriod;
	}
	
	/**
	 * Method can be overrided to implement Price Aggregation specific download period for loading. 
	 * @param dayStart - represents day-start time for which we are loading into cache.<br><br>
	 * <b>Note: On this time interval cache file for Price Aggregation is created and loaded.</b>
	 * @return period for loading aggregation basis data, by default the same as returned by {@link #getBasicDataPeriod()} 
	 */
	@Override
	protected Period getLoadFromPeriod(long dayStart) {
		// Subclasses may override this per file; run() calls it once for each file it loads and
		// picks tick or candle loading from the result.
		Period loadFromPeriod = getBasicDataPeriod();
		return loadFromPeriod;
	}

/* ==============================================================
* CREATE LISTENERS SECTION
* ==============================================================*/	
	@Override
	protected LiveFeedListener createBasicDataListener(final ICandleToTicksConverter candleSplitter) {
		// The listener feeds every basis item into the creator shared by the whole run. On failure
		// it stores the exception in basicDataLoadError, which the progress adapter in run() turns
		// into stopJob() == true, ending the current LoadDataAction.
		LiveFeedListener basicDataListener = new LiveFeedListener() {
			
			public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
				// Candles with zero volume never reach the creator.
				if (vol == 0) {
					return;
				}
				// The candle path casts the creator to ISessionCreator to pass CandleData, while
				// the tick path calls the creator directly with TickData.
				try {
					((ISessionCreator<D, TickData, L, FD>) getOrCreateCreator()).analyse(
							new CandleData(time, open, close, low, high, vol));
				} catch (DataCacheException e) {
					// Errors are reported and logged, and loading stops.
					basicDataLoadError = e;
					if (getProgressListener() != null) {
						getProgressListener().loadingFinished(false, getFromCacheTime(), getToCacheTime(), 0, e); 
					}
					LOGGER.error(e.getMessage(), e);
				}
			}

			public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
				try {
					getOrCreateCreator().analyse(new TickData(time, ask, bid, askVol, bidVol));
				} catch (DataCacheException e) {
					basicDataLoadError = e;
					if (getProgressListener() != null) {
						getProgressListener().loadingFinished(false, getFromCacheTime(), getToCacheTime(), 0, e);
					}
					LOGGER.error(e.getMessage(), e);
				}
			}
		};
		return basicDataListener;
	}
	@Override
	public void run() {
		// The key's referent is an AtomicLong used as a lock, so loads for the same descriptor run
		// one at a time; the finally block decrements it on every exit from the try.
		AtomicLong key = (AtomicLong) PACacheManager.synchronizationKey(createNewFeedDescriptor()).getReferent();
		synchronized (key) {
			long[] daysToLoad = DataCacheUtils.calculatePAFileTimesForInterval(getFromCacheTime(), getToCacheTime());
			// Cleared so an error from an earlier run does not stop this one.
			basicDataLoadError = null;
			try {
				long firstTime = Long.MAX_VALUE;
				// Start of the cache file that holds the first available data; a value of
				// Long.MAX_VALUE is treated below as an unknown start, and the load is reported as
				// failed.
				firstTime = DataCacheUtils.getPACacheFileStartTime(getFirstTime());
				// daysToLoad must hold at least one file time here; otherwise the exception is
				// caught below and reported as a failed load.
				final long firstDayToLoad = daysToLoad[0];
				if (firstTime != Long.MAX_VALUE) {
					// Walks back file by file from the file before the first requested one to find
					// where loading must restart. Example: requested file D, with D-1 missing, D-2
					// present and all in one trading session, gives loadCacheFromDayTime = D-1.
					long oneBeforeToLoadDayTime = DataCacheUtils.getPAPreviousCacheFileStartTime(firstDayToLoad);
					if (oneBeforeToLoadDayTime >= firstTime) {
						long loadCacheFromDayTime;
						File checkFile = null;
						do {
							// Checked on each backward step so a stop request ends the walk at
							// once.
							if (getProgressListener() != null && getProgressListener().stopJob()) {
								return;
							}
							checkFile = getChunkFile(oneBeforeToLoadDayTime);
							// At the file holding the first data the walk ends: start after it if
							// it is cached, else at it.
							if (oneBeforeToLoadDayTime == firstTime) {
								if (checkFile.exists()) {
									loadCacheFromDayTime = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoadDayTime);
								} else {
									loadCacheFromDayTime = oneBeforeToLoadDayTime;
								}
								break;
							}
							final boolean theSameTradingSession =
									DataCacheUtils.isTheSameTradingSession(
																			firstDayToLoad,
																			oneBeforeToLoadDayTime
																			);								
							// Outside the same trading session, and when not loading from the
							// history beginning, an earlier file cannot affect bars here, so
							// loading starts at the file after the current one.
							if (isFromHistBeginning() || theSameTradingSession) {
								if (!checkFile.exists()) {
									oneBeforeToLoadDayTime = DataCacheUtils.getPAPreviousCacheFileStartTime(oneBeforeToLoadDayTime);
									continue;
								} else {
									loadCacheFromDayTime = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoadDayTime);
									break;
								}
							} else {
								loadCacheFromDayTime = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoadDayTime);
								break;
							}
						} while (true);
						// The range only ever grows backwards; a later start leaves daysToLoad as
						// computed.
						if (loadCacheFromDayTime < firstDayToLoad) {
							daysToLoad = DataCacheUtils.calculatePAFileTimesForInterval(loadCacheFromDayTime, getToCacheTime());
						}
					}
				} else {
					if (getProgressListener() != null) {
						getProgressListener().loadingFinished(false, getFromCacheTime(), getToCacheTime(), 0, null); 
					}
					LOGGER.warn("Price aggregated data loading for cache interrupted! Cannot get current time!");
					return;
				}
				// Set when the next file to load must first seed the creator with the previous
				// file's last bar.
				boolean mustUpdateCreatorToLast = false;
				// Each file adds totalPercent / fileCount, to 10 places, HALF_UP; for example, 100
				// over 3 files gives 33.3333333333 per file. The length check keeps the divisor
				// above zero.
				BigDecimal step =	progressListener == null ? null : progressListener.getTotalPercent().
										divide(
												new BigDecimal(
														daysToLoad.length > 0 ? daysToLoad.length : 1,
														mathContext),
												10,
												RoundingMode.HALF_UP
												);
				for (long dayStart : daysToLoad) {
					if (getProgressListener() != null && getProgressListener().stopJob()) {
						LOGGER.debug("Price Aggregation cache loading stopped!");
						return;
					}
					File fileToLoad = getChunkFile(dayStart);
					if (fileToLoad.exists()) {
						// The last possible cache file is never skipped as fully loaded, so it is
						// rebuilt on each run.
						final long lastCacheFileTime = getPaCacheManager().getLastPossibleCacheFileTime();
						boolean isFullyLoaded = isFullyLoaded(fileToLoad, dayStart);
						if (dayStart != lastCacheFileTime && isFullyLoaded) {
							// A skipped file leaves no bars in the creator, so its state is
							// cleared; if the next file continues the same session, the flag makes
							// that file seed from this one's last bar.
							getOrCreateCreator().reset();
							if (isFromHistBeginning()
									||
									DataCacheUtils.isTheSameTradingSession(
											dayStart,
											DataCacheUtils.getPANextCacheFileStartTime(dayStart),
											TimeDataUtils.getDefaultSessionPeriod()
											)
									) {
								mustUpdateCreatorToLast	= true;
							}
							// Skipped files still advance progress so the total still reaches its
							// target.
							if (progressListener != null) {
								progressListener.updatePercentLoaded(step);
							}
							continue;
						}
					}
					// The first file is seeded when loading from the history beginning, or when it
					// starts mid-session and its bars continue bars from the previous file.
					if (daysToLoad[0] == dayStart && (isFromHistBeginning()
														||
														dayStart != DataCacheUtils.getTradingSessionStart(
																					dayStart,
																					TimeDataUtils.getDefaultSessionPeriod()
																					)
														)
						) {
						mustUpdateCreatorToLast	= true;
					}
					// The file holding the first data has no previous file to seed from.
					if (dayStart == firstTime) {
						mustUpdateCreatorToLast	= false;
					}
					// Long.MIN_VALUE means the subclass gave no earlier time from which bars must
					// be rebuilt.
					long createBarsFromTime = Long.MIN_VALUE;
					if (mustUpdateCreatorToLast) {
						final long previousFileStartTime = DataCacheUtils.getPAPreviousCacheFileStartTime(dayStart);
						createBarsFromTime = updateCreatorWithThePreviousDaysLastBar(previousFileStartTime);
					}
					// Reset after use so seeding happens only for the file that needed it.
					mustUpdateCreatorToLast = false;
					final Period loadFromPeriod = getLoadFromPeriod(dayStart);
					long toTime = Long.MIN_VALUE;
					// Tick loading runs to 1 ms before the next file starts. Periods up to daily
					// run to the start of the candle holding the next file's start; longer periods
					// run to the end of the candle holding dayStart.
					if (Period.TICK.equals(loadFromPeriod)) {
						toTime = DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1;
					} else {
						if (Period.DAILY.getInterval() >= loadFromPeriod.getInterval()) {
							toTime = DataCacheUtils.getCandleStartFast(loadFromPeriod, DataCacheUtils.getPANextCacheFileStartTime(dayStart));
						} else {
							toTime = DataCacheUtils.getNextCandleStartFast(
																	loadFromPeriod,
																	DataCacheUtils.getCandleStartFast(
																										loadFromPeriod,
																										dayStart
																										)
																	);
						}
					}
					
					final ICandleToTicksConverter candleSplitter = null;
					LiveFeedListener basicDataListener = createBasicDataListener(candleSplitter);
					// Stops the LoadDataAction on a user stop request or once the listener has
					// recorded an error.
					ILoadingProgressListener progressAdapter = new LoadingProgressAdapter() {
						@Override
						public boolean stopJob() {
							if ((getProgressListener() != null && getProgressListener().stopJob()) || basicDataLoadError != null) {
								return true;
							}
							return false;
						}
					};
					// Loading starts no earlier than the first data time, but moves back to
					// createBarsFromTime when the subclass asks for an earlier start.
					long from = dayStart < getFirstTime() ? getFirstTime() : dayStart;
					if (from > createBarsFromTime && createBarsFromTime != Long.MIN_VALUE) {
						from = createBarsFromTime;
					}
					// Every bound is clamped to the first data time, so neither end falls before
					// available data.
					if (Period.TICK.equals(loadFromPeriod)) {
						loadSourceData(
										loadFromPeriod,
										from < getFirstTime() ? getFirstTime() : from,
										toTime < getFirstTime() ? getFirstTime() : toTime,
										basicDataListener,
										progressAdapter
										);
					} else {
						// For candles, the superclass adjusts the bounds before loading.
						long[] times = getFinalFromToTimeForCandleLoading(
																	loadFromPeriod, from, toTime
																				);
						long finalFromTime = times[0];
						long finalToTime = times[1];
						loadSourceData(
										loadFromPeriod,
										finalFromTime < getFirstTime() ? getFirstTime() : finalFromTime,
										finalToTime < getFirstTime() ? getFirstTime() : finalToTime,
										basicDataListener,
										progressAdapter
										);
					}
					if (getProgressListener() != null && getProgressListener().stopJob()) {
						return;
					}
					// The last possible file is still growing: data that arrived after the
					// creator's last source item, up to the provider's last tick, is loaded as
					// well.
					long lastCacheFileTime = getPaCacheManager().getLastPossibleCacheFileTime();
					if (dayStart == lastCacheFileTime) {
						long lastReceivedSourceDataTime = Long.MIN_VALUE;
						if (Period.TICK.equals(loadFromPeriod)) {
							lastReceivedSourceDataTime = getFeedDataProvider().getLastTickTime(getInstrument());
						} else {
							lastReceivedSourceDataTime = DataCacheUtils.getCandleStartFast(
									loadFromPeriod, getFeedDataProvider().getLastTickTime(getInstrument())
																			);
						}
						ITimedData getLoadAdditionalFromData = ((KK) getOrCreateCreator()).getLastReceivedSourceData();
						// The +1 avoids feeding the last received item twice; with no item,
						// Long.MAX_VALUE makes the check below fail and nothing extra is loaded.
						long additionalFrom = getLoadAdditionalFromData == null
												? Long.MAX_VALUE
												: getLoadAdditionalFromData.getTime() + 1;
						if (lastReceivedSourceDataTime >= additionalFrom) {
							if (Period.TICK.equals(loadFromPeriod)) {
								loadSourceData(
												loadFromPeriod,
												additionalFrom,
												getFeedDataProvider().getLastTickTime(getInstrument()),
												basicDataListener,
												progressAdapter
												);
							} else {
								loadSourceData(
											loadFromPeriod,
											additionalFrom,
											lastReceivedSourceDataTime,
											basicDataListener,
											progressAdapter
											);
							}
						}
						// The old file for this period is deleted before fresh data is flushed
						// into it.
						if (fileToLoad.exists()) {
							LocalCacheManager.safeDeleteFile(fileToLoad);
						}
					}
					// After an error nothing is flushed, so a file that failed to load is not
					// written.
					if (basicDataLoadError != null) {
						return;
					}
					// The listener is reset only after flushing, so buffered bars are saved before
					// being cleared; getBarListener() must be an AbstractCacheDayListener for the
					// cast.
					flushDataToFiles(getBarListener(), dayStart);
					((AbstractCacheDayListener) getBarListener()).reset();
					
					if (progressListener != null) {
						progressListener.updatePercentLoaded(step);
					}
					
					// On the last file any rounding shortfall is added; for example, 3 ×
					// 33.3333333333 = 99.9999999999, so 0.0000000001 more is reported.
					if (progressListener != null && dayStart == daysToLoad[daysToLoad.length - 1]) {
						BigDecimal shouldUpdateMore = progressListener.getTotalPercent().subtract(progressListener.getPercentLoaded(), mathContext);
						if (shouldUpdateMore.compareTo(new BigDecimal(0, mathContext)) > 0) {
							progressListener.updatePercentLoaded(shouldUpdateMore);
						}
					}
					LOGGER.debug(" Price aggr. file loaded to cache " + DateUtils.format(dayStart) + " " + fileToLoad + " " + Thread.currentThread().getName());
				}
			} catch (Exception e) {
				// Any failure in the loop ends the run with a failed report; early returns on stop
				// skip both this and the success report below.
				if (getProgressListener() != null) {
					getProgressListener().loadingFinished(false, getFromCacheTime(), getToCacheTime(), 0, e);
				}
				LOGGER.error(e.getMessage(), e);
				return;
			} finally {
				key.decrementAndGet();
			}
			LOGGER.debug("Data loading for PACache finished! Base period [" + (isFromHistBeginning() ? "infinity], " : "one_week], ") + "FeedDescripto [" + getFeedDescriptor().toString() + "], time interval [" + DateUtils.format(getFromCacheTime()) + "/" + getFromCacheTime() + "-" + DateUtils.format(getToCacheTime()) + "/" + getToCacheTime() + "]");

			// Success is reported only when every file was processed without an early return.
			if (getProgressListener() != null) {
				getProgressListener().loadingFinished(true, getFromCacheTime(), getToCacheTime(), 0, null);
			}
		}
	}

	/**
	 * A file counts as fully loaded when its last bar ends at or after the next file's start, or
	 * is marked as the last bar of its base period; no last bar means not loaded. The read
	 * connection is closed by try-with-resources before the check.
	 */
	private boolean isFullyLoaded(File fileToLoad, final long fileStartTime) throws DataCacheException, IOException, TimeoutException {
		boolean result = false;
		D lastBar = null;
		try (ICacheReadConnection readConnection = CacheCore.getInstance().getCacheReadConnection(fileToLoad)) {
			lastBar = (D) getPaCacheManager().
								getLastBarFromFile(
										fileToLoad,
										getFeedDescriptor(),
										fileStartTime,
										true,
										true,
										5,
										readConnection
									);
		}
		if (lastBar != null
				&&
				(lastBar.getEndTime() >= DataCacheUtils.getPANextCacheFileStartTime(fileStartTime)
				||
				((AbstractPriceAggregationData) lastBar).isLastBarInTheBasePeriod())) {
			result = true;
		}
		return result;
	}
	/**
	 * Builds a tick or candle LoadDataAction for the range and calls run() on the current thread,
	 * so it returns only when loading has ended or stopJob() stopped it.
	 */
	private void loadSourceData(
								final Period loadFromPeriod,
								final long loadFrom,
								final long loadTo,
								final LiveFeedListener basicDataListener,
								final ILoadingProgressListener progressAdapter
								) {
		LoadDataAction loadDataAction = null;
		if (Period.TICK.equals(loadFromPeriod)) {
			loadDataAction = new LoadDataAction(
												 getFeedDataProvider(),
												 getInstrument(),
												 loadFrom,
												 loadTo,
												 basicDataListener,
												 progressAdapter,
												 null,
												 false,
												 CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND,
												 false
												 );
		} else {
			// The candle variant also passes the period and the offer side; both variants download
			// intraperiod chunks in the background.
			loadDataAction = new LoadDataAction(
												 getFeedDataProvider(),
												 getInstrument(),
												 loadFromPeriod,
												 getOfferSide(),
												 loadFrom,
												 loadTo,
												 basicDataListener,
												 progressAdapter,
												 null,
												 false,
												 CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND,
												 false
												 );
		}
		loadDataAction.run();
	}

	/**
	 * Updates the creator with the last bar data of the previous Price Aggregation cache file.
	 * @param previousFileStartTime - to know which Price Aggregation file must be loaded
	 * @return time from which bars must be created
	 */
	protected abstract long updateCreatorWithThePreviousDaysLastBar(long previousFileStartTime) throws DataCacheException, IOException, TimeoutException;
	
	/**
	 * Method which flushes data buffered in {@link #getBarListener()} listener and saves it to cache.<br>
	 * @param barListener - to flush data from memory to Price Aggregation cache
	 * @param fileStartTime - for which trading session file we are flushing data
	 */
	protected abstract void flushDataToFiles(L barListener, long fileStartTime) throws DataCacheException, TimeoutException, IOException;
	/**
	 * Creates feed descriptor to synchronize.
	 */
	protected abstract IFeedDescriptor createNewFeedDescriptor();
}
