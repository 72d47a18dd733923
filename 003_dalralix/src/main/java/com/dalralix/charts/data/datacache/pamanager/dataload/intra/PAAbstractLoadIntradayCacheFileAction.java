/*
 * Rebuilds the newest cache chunk of a price-aggregation series by deleting its file and loading
 * that interval again, using a load action that each subclass builds in createLoadCacheAction. The
 * run method starts at the cache manager's last possible cache file time, deletes that chunk and
 * loads it on the calling thread. If that time has moved on by the end of the load, it deletes and
 * reloads the newer chunk as well. The optional progress listener is asked about cancellation
 * after each load and gets one loadingFinished call for the last interval tried, carrying the
 * exception when a DataCacheException ends the run.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.CacheManager;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Price aggregation action that deletes and reloads the intraday cache file.
 *
 * @param <D> price aggregation data needed
 * @param <L> price aggregation data live feed listener needed
 * @param <K> price aggregation creator needed
 * @param <PC> price aggregation load action needed
 *
 */
public abstract class PAAbstractLoadIntradayCacheFileAction<
	D extends AbstractPriceAggregationData,
	L extends IPriceAggregationLiveFeedListener<D>,
	K extends IPriceAggregationCreator<D, TickData, L>,
	PC extends PAAbstractLoadToCacheAction<D, L, K>>
		implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadIntradayCacheFileAction.class);

    /**
     * May be null; every use checks for null first, and when it is null the run cannot be
     * cancelled and nothing is reported.
     */
    private ILoadingProgressListener loadingProgressListener;
    private IPACacheManager paCacheManager;
    private Instrument instrument;
    private OfferSide offerSide;

    private JForexPeriod jfPeriod;
    private DataInterpolationDescriptor dataInterpolationDescriptor;

    /**
     * Holds the infinitBasePeriod constructor flag; nothing else in this class reads it.
     */
    private boolean fromHistBeginning;

	public PAAbstractLoadIntradayCacheFileAction(IPACacheManager cacheManager, Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
			OfferSide side, JForexPeriod jfPeriod, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod,
			int version, ILoadingProgressListener loadingProgressListener) {
		paCacheManager = cacheManager;

		this.instrument = instrument;
		this.dataInterpolationDescriptor = interpolationDescriptor;
		this.offerSide = side;
		this.jfPeriod = jfPeriod;
		this.fromHistBeginning = infinitBasePeriod;
		this.loadingProgressListener = loadingProgressListener;
	}

	/**
	 * Must build an action for the interval from..to that honours stop requests from the given
	 * listener; loadToCacheSync runs it right after creating it.
	 */
	protected abstract PC createLoadCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException;

	@Override
	public void run() {
		// Both bounds start at the same instant, so the first pass rebuilds only the chunk for
		// that time.
		long fromBeforeLoad = paCacheManager.getLastPossibleCacheFileTime();
		long toBeforeLoad = fromBeforeLoad;
		try {
		    // The last argument tells getChunkFile whether the feed provider is a
		    // TesterFeedDataProvider.
		    File intradayFile = paCacheManager.getChunkFile(getInstrument(), getJfPeriod(), getOfferSide(),
                    getDataInterpolationDescriptor(), fromBeforeLoad, paCacheManager.getVersion(),
                    paCacheManager.getFeedDataProvider() instanceof TesterFeedDataProvider);
            // The old file is removed before loading; a failed delete is only printed, and the
            // load still goes ahead.
            if(intradayFile.exists()) {
                try {
					CacheManager.deleteFile(intradayFile);
				} catch (IOException | TimeoutException e) {
					e.printStackTrace();
				}
            }
			loadToCacheSync(fromBeforeLoad, toBeforeLoad);

			// A stop request is reported as a failure for the interval just loaded, and the
			// follow-up pass is skipped.
			if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
				loadingProgressListener.loadingFinished(false, fromBeforeLoad, toBeforeLoad, 0, null);
				return;
			}

			// The time is read again because it can advance during the load: if it was T before
			// and T2 after, with T2 > T, the second pass runs from
			// DataCacheUtils.getPANextCacheFileStartTime(T) to T2.
			if (paCacheManager.getLastPossibleCacheFileTime() > toBeforeLoad) {
				if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
					loadingProgressListener.loadingFinished(false, fromBeforeLoad, toBeforeLoad, 0, null);
					return;
				}
				fromBeforeLoad = DataCacheUtils.getPANextCacheFileStartTime(toBeforeLoad);
				toBeforeLoad = paCacheManager.getLastPossibleCacheFileTime();

				// The file deleted here is the chunk at the new end time, not the one at the new
				// start.
				intradayFile = paCacheManager.getChunkFile(getInstrument(), getJfPeriod(), getOfferSide(),
	                    getDataInterpolationDescriptor(), toBeforeLoad, paCacheManager.getVersion(),
	                    paCacheManager.getFeedDataProvider() instanceof TesterFeedDataProvider);
				if(intradayFile.exists()) {
	                try {
						CacheManager.deleteFile(intradayFile);
					} catch (IOException | TimeoutException e) {
						e.printStackTrace();
					}
	            }

				loadToCacheSync(fromBeforeLoad, toBeforeLoad);

				if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
					loadingProgressListener.loadingFinished(false, fromBeforeLoad, toBeforeLoad, 0, null);
					return;
				}
			}
			// Success is reported with the bounds of the last pass, so these are the second pass's
			// bounds when one ran.
			if(loadingProgressListener != null) {
				loadingProgressListener.loadingFinished(true, fromBeforeLoad, toBeforeLoad, 0, null);
			}
		} catch (DataCacheException e) {
			// A DataCacheException from either pass lands here; the listener gets the bounds
			// current at that moment together with the exception, and the error is logged.
			if(loadingProgressListener != null) {
				loadingProgressListener.loadingFinished(false, fromBeforeLoad, toBeforeLoad, 0, e);
			}
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Loads data of the given interval to the cache, stopping when the outer listener asks to.
	 */
	private void loadToCacheSync(long from, long to) throws DataCacheException {

		// Only stopJob is overridden, so the inner action's other progress calls stay in the
		// adapter and the outer listener hears only what run reports; going through the getter
		// also covers a null listener.
		ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter() {

			@Override
			public boolean stopJob() {
				if(getLoadingProgressListener() != null && getLoadingProgressListener().stopJob()) {
					return true;
				}
				return false;
			}
		};

		// The action runs on the current thread, so this method returns only after the load ends
		// or stops.
		PC loadCacheAction = createLoadCacheAction(from, to, loadingProgressAdapter);
		loadCacheAction.run();
	}

    /**
     * @return the loadingProgressListener
     */
    public ILoadingProgressListener getLoadingProgressListener() {
        return loadingProgressListener;
    }

    /**
     * @return the paCacheManager
     */
    public IPACacheManager getPaCacheManager() {
        return paCacheManager;
    }

    /**
     * @return the instrument
     */
    public Instrument getInstrument() {
        return instrument;
    }

    /**
     * @return the offerSide
     */
    public OfferSide getOfferSide() {
        return offerSide;
    }

    /**
     * @return the jfPeriod
     */
    public JForexPeriod getJfPeriod() {
        return jfPeriod;
    }

    /**
     * @return the dataInterpolationDescriptor
     */
    public DataInterpolationDescriptor getDataInterpolationDescriptor() {
        return dataInterpolationDescriptor;
    }

    /**
     * @return the fromHistBeginning
     */
    public boolean isFromHistBeginning() {
        return fromHistBeginning;
    }
}
