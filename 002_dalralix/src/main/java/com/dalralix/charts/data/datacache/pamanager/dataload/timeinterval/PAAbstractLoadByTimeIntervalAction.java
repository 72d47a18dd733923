/*
 * Loads price-aggregation bars for a time range from the cache chunk files and forwards them to a
 * listener, first building any missing chunk through a subclass-made load action. run walks chunk
 * start times from the chunk holding loadFromTime to the one holding loadToTime, reads each chunk
 * through AllBarListenerWrapper's listener and raises progress by a fixed step. If the last bar
 * read is still open, reading continues through LastCompletedBarListenerWrapper until that bar
 * finishes or the last possible cache file is passed. The bar is then delivered if allowed, and
 * completion is reported. Subclasses supply both listeners and the load-to-cache action.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PAAbstractLoadByTimeIntervalAction<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>,
		K extends IPriceAggregationCreator<D, TickData, L, FD>, PC extends PAAbstractLoadToCacheAction<D, L, K, FD>, FD extends ITailoredFeedDescriptor<D>> implements Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadByTimeIntervalAction.class);
	
	private FD feedDescriptor;
	
	private IPACacheManager cacheManager;
	private long loadFromTime;
	private long loadToTime;
	private boolean loadUncompletedLastBasePeriodBars;
	private int version;
	
	private L listener;
	
	private IPercentLoadingProgressListener loadingProgressListener;
	
	/**
	 * Precision 10 with HALF_UP, used for all the progress-percent arithmetic in run.
	 */
	protected final MathContext mathContext;
	
	public PAAbstractLoadByTimeIntervalAction(IPACacheManager cacheManager,
			FD feedDescriptor,
			long timeFrom,
	        long timeTo,
			boolean loadUncompletedLastBasePeriodBars, int version,
			L listener, IPercentLoadingProgressListener loadingProgressListener)
			throws DataCacheException {
		
		this.cacheManager = cacheManager;
		this.feedDescriptor = feedDescriptor;
		this.loadFromTime = timeFrom;
		this.loadToTime = timeTo;
		this.loadUncompletedLastBasePeriodBars = loadUncompletedLastBasePeriodBars;
		this.version = version;
		this.listener = listener;
		this.loadingProgressListener = loadingProgressListener;
		this.mathContext = new MathContext(10, RoundingMode.HALF_UP);
		this.validate();
	}
	
	/**
	 * Accepts equal from and to times. It rejects a reversed range, a loadToTime whose chunk
	 * starts after the last possible cache file, and a loadFromTime before the first possible file
	 * for this instrument and base period.
	 */
	private void validate() throws DataCacheException {
		if (loadFromTime > loadToTime) {
			throw new DataCacheException("Cannot load price aggregation bars by time interval! From time > to time! From time [" + loadFromTime + "], to time [" + loadToTime + "]");
		}
		long lastPossibleTime = cacheManager.getLastPossibleCacheFileTime();
		if (DataCacheUtils.getPACacheFileStartTime(loadToTime) > lastPossibleTime) {
			throw new DataCacheException("Cannot load price aggregation bars by time interval! Requested time > last possible time! Last possible file time [" + lastPossibleTime + "], requested time [" + loadToTime + "]");
		}
		// getBasicPeriod reads feedDescriptor, which the constructor assigns before calling
		// validate.
		long firstPossibleTime = cacheManager.getFirstPossibleCacheFileTime(getInstrument(), getBasicPeriod());
		if (loadFromTime < firstPossibleTime) {
			throw new DataCacheException("Cannot load price aggregation bars by time interval! Requested time < first possible time! First possible file time [" + firstPossibleTime + "], requested time [" + loadFromTime + "]");
		}
	}
	
	protected abstract L createNewListener(AllBarListenerWrapper<D, L, K, PC, FD> listenerWrapper);
	
	protected abstract PC createLoadToCacheAction(long fromTime, long toTime, ILoadingProgressListener loadingProgress) throws DataCacheException;
	
	protected abstract L createLastCompletedBarListener(LastCompletedBarListenerWrapper<D, L, K, PC, FD> wrapper);
	
	protected Period getBasicPeriod() {
		// The base period is chosen from the descriptor's price range and reversal amount by the
		// interpolation descriptor.
		return getInterpolationDescriptor().getInterpolateFromPeriod(getFeedDescriptor().getPriceRange(), getFeedDescriptor().getReversalAmount());
	}
	
	/**
	 * Logic which should be used to get bars data
	 */
	@Override
	public void run() {
		try {
			// A stop requested before starting returns without calling loadingFinished.
			if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
				return;
			}
			// Both bounds are snapped to chunk start times, so the loop works in whole chunks.
			// Being a do-while, it reads at least one chunk even when from equals to.
			long fileStartTime = DataCacheUtils.getPACacheFileStartTime(loadFromTime);
			long fileEndTime = DataCacheUtils.getPACacheFileStartTime(loadToTime);
			long loadingCacheDayStartTime = fileStartTime;
			AllBarListenerWrapper<D, L, K, PC, FD> listenerWrapper = new AllBarListenerWrapper<D, L, K, PC, FD>(this, loadingProgressListener);
			
			//This adapter aggregates stopJob method from all loadingProgressListeners(one for all cycles)
			final ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter() {
			    @Override
			    public boolean stopJob() {
				if (PAAbstractLoadByTimeIntervalAction.this.getLoadingProgressListener() != null &&
				     PAAbstractLoadByTimeIntervalAction.this.getLoadingProgressListener().stopJob()) {
				    return true;
				}
				return false;
			    }
			};
			
			//Get loading percent for one total day(all bars in one file) and multiply it by 0.97
			int daysToLoad = this.calculateTotalDaysToLoad(fileStartTime, fileEndTime);
			// Example: total 100 over 4 chunks gives 100/4 = 25, times 0.97 = 24.25 per chunk, or
			// 97 in all. The remaining 3 is added at the end as total minus loaded. daysToLoad is
			// at least 1, so the division never sees zero.
			BigDecimal step = loadingProgressListener == null ? null : loadingProgressListener.getTotalPercent().divide(new BigDecimal(daysToLoad), 10, RoundingMode.HALF_UP).
					multiply(new BigDecimal(0.97, mathContext), mathContext);
			do {
				
				// The chunk is identified by feed descriptor, chunk start time and version.
				File fileToLook = cacheManager.getChunkFile(getFeedDescriptor(), loadingCacheDayStartTime, version);

				if (!fileToLook.exists()) {
					// from and to are both the chunk start, so the action builds exactly this one
					// chunk before it is read.
					PC loadAction = this.createLoadToCacheAction(loadingCacheDayStartTime, loadingCacheDayStartTime, loadingProgressAdapter);
					loadAction.run();
				}
								
				//read the bars of the chunk file, passing them to the listener
				try (ICacheReadConnection cacheReadConnection = cacheManager.getCacheCore()
						.getCacheReadConnection(fileToLook)) {
				    // try-with-resources closes the connection even if reading throws. An
				    // IOException here goes to the outer catch.
				    cacheManager.readBarsFromChunkFile(fileToLook,
				    	getFeedDescriptor(),
				    	loadingCacheDayStartTime,
				    	true,
				    	true,
				    	listenerWrapper.getListener(),
				    	listenerWrapper.getLoadingProgressAdapter(), 0, version,
						cacheReadConnection);
				}
				// The step is added only once some bar has been received. It is skipped when from
				// equals to, so a single-instant request gets all its progress in the final
				// top-up.
				if (loadingProgressListener != null && listenerWrapper.getLastReceivedBar() != null) {
				    if(loadFromTime < loadToTime){
				        loadingProgressListener.updatePercentLoaded(step);
				    }
				}
				// After the loop this holds the chunk following fileEndTime, which is where the
				// continuation below starts.
				loadingCacheDayStartTime = DataCacheUtils.getPANextCacheFileStartTime(loadingCacheDayStartTime);
				
			} while (loadingCacheDayStartTime <= fileEndTime);
			
			D lastReceivedBar = listenerWrapper.getLastReceivedBar();
			//we should continue adding bars if last received bar meets the requirements
			if (lastReceivedBar != null && !((AbstractPriceAggregationData) lastReceivedBar).isFinishedFromTheEnd() &&
					(!((AbstractPriceAggregationData) lastReceivedBar).isLastBarInTheBasePeriod() || (Period.isInfinity(getFeedDescriptor().getPeriod()) &&
							loadingCacheDayStartTime < cacheManager.getLastPossibleCacheFileTime()))) {
				LastCompletedBarListenerWrapper<D, L, K, PC, FD> lastBarListenerWrapper = 
						new LastCompletedBarListenerWrapper<D, L, K, PC, FD>(lastReceivedBar, this, loadingProgressListener);
				//Now we should know the first bar which goes after the last received one
				while (loadingCacheDayStartTime <= cacheManager.getLastPossibleCacheFileTime()) {
					if (((AbstractPriceAggregationData) lastReceivedBar).isFinishedFromTheEnd() ||
							((AbstractPriceAggregationData) lastReceivedBar).isLastBarInTheBasePeriod()) {
						break;
					}
					// The wrapper's check also covers the outer stop, so the explicit outer check
					// below is reached only if the wrapper check did not fire.
					if (lastBarListenerWrapper.getLoadingProgressListener().stopJob()) {
						break;
					}
					// An outer stop returns without calling loadingFinished. A break above leads
					// to the recheck after the loop.
					if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
						return;
					}
					File fileToLook = cacheManager.getChunkFile(getFeedDescriptor(), loadingCacheDayStartTime, version);
					if (!fileToLook.exists()) {
						PC loadAction = this.createLoadToCacheAction(loadingCacheDayStartTime, loadingCacheDayStartTime, loadingProgressAdapter);
						loadAction.run();
					}
					//read the bars of the chunk file, passing them to the listener
					try (ICacheReadConnection connection = cacheManager.getCacheCore().getCacheReadConnection(fileToLook)) {
						cacheManager.readBarsFromChunkFile(fileToLook, getFeedDescriptor(), loadingCacheDayStartTime, true, true,
								lastBarListenerWrapper.getListener(), lastBarListenerWrapper.getLoadingProgressListener(), 0, version, connection);
					} catch (IOException e) {
						if (loadingProgressListener != null) {
							loadingProgressListener.loadingFinished(false, loadFromTime, loadToTime, 0, e);
						}
						LOGGER.error(e.getMessage(),e);
						return;
					}

					//One more cycle day has been executed but loading has not been finished
					loadingCacheDayStartTime = DataCacheUtils.getPANextCacheFileStartTime(loadingCacheDayStartTime);
				}
				
				if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
					return;
				}
				D uncompletedBar = lastBarListenerWrapper.getUncompletedBar();
				// Delivered when the bar finished from the end, or when it is the last bar in its
				// base period and loadUncompletedLastBasePeriodBars is set.
				if (uncompletedBar != null &&
					   (((AbstractPriceAggregationData) uncompletedBar).isFinishedFromTheEnd() ||
					   (loadUncompletedLastBasePeriodBars && ((AbstractPriceAggregationData) uncompletedBar).isLastBarInTheBasePeriod())
					   ))
				{
				    // Passed to the same listener that received the interval's bars, so it follows
				    // them in order.
				    listenerWrapper.getListener().newPriceData(uncompletedBar);
				    if (loadingProgressListener != null) {
					// Tops progress up to the total, for example total 100 with 97 loaded adds 3.
					// Nothing is added when loaded already meets or exceeds the total.
					BigDecimal forUpdate = loadingProgressListener.getTotalPercent().subtract(loadingProgressListener.getPercentLoaded(), mathContext);
					if (forUpdate.compareTo(new BigDecimal(0, mathContext)) > 0) {
					    loadingProgressListener.updatePercentLoaded(forUpdate);
					}
					loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
				    }
				    return;
				} else {
					long intradayCacheStartTime = cacheManager.getLastPossibleCacheFileTime();
					long barCacheDay = DataCacheUtils.getPACacheFileStartTime(lastReceivedBar.getEndTime());
					// The top-up happens only when the last received bar ends in the latest
					// possible chunk. Otherwise success is reported without it.
					if (intradayCacheStartTime == barCacheDay) {
						if (loadingProgressListener != null) {
							BigDecimal forUpdate = loadingProgressListener.getTotalPercent().subtract(loadingProgressListener.getPercentLoaded(), mathContext);
							if (forUpdate.compareTo(new BigDecimal(0, mathContext)) > 0) {
								loadingProgressListener.updatePercentLoaded(forUpdate);
							}
							loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
						}
						return;
					}
					if (loadingProgressListener != null) {
						loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
					}
				}
			} else {
			    if (loadingProgressListener != null) {
				BigDecimal forUpdate = loadingProgressListener.getTotalPercent().subtract(loadingProgressListener.getPercentLoaded(), mathContext);
				if (forUpdate.compareTo(new BigDecimal(0, mathContext)) > 0) {
				    loadingProgressListener.updatePercentLoaded(forUpdate);
				}
				loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
			    }
			}
			
		} catch ( DataCacheException | TimeoutException | IOException e) {
			LOGGER.error(e.getMessage(), e);
			if (loadingProgressListener != null) {
				loadingProgressListener.loadingFinished(false, loadFromTime, loadToTime, 0, e);
			}
		}
	}
	
	/**
	 * Calculates how much total days
	 */
	private int calculateTotalDaysToLoad(long fileStartTime, long fileEndTime) {
		int result = 0;
		do {
			++result;
			fileStartTime = DataCacheUtils.getPANextCacheFileStartTime(fileStartTime);
		} while (fileStartTime <= fileEndTime);
		return result;
	}
	
	public long getLoadFromTime() {
		return loadFromTime;
	}
	
	public long getLoadToTime() {
		return loadToTime;
	}
	
	public boolean isLoadUncompletedLastBasePeriodBars() {
		return loadUncompletedLastBasePeriodBars;
	}
	
	public L getListener() {
		return listener;
	}
	
	public IPACacheManager getCacheManager() {
		return cacheManager;
	}
	
	public Instrument getInstrument() {
		return getFeedDescriptor().getInstrument();
	}
	
	public DataInterpolationDescriptor getInterpolationDescriptor() {
		return getFeedDescriptor().getDataInterpolationDescriptor();
	}
	
	public OfferSide getSide() {
		return getFeedDescriptor().getOfferSide();
	}
	
	public boolean isInfinitBasePerid() {
		return Period.isInfinity(getFeedDescriptor().getPeriod());
	}
	
	public FD getFeedDescriptor() {
	    return feedDescriptor;
	}
	
	public int getVersion() {
		return version;
	}
	
	public ILoadingProgressListener getLoadingProgressListener() {
	    return loadingProgressListener;
	}
}
