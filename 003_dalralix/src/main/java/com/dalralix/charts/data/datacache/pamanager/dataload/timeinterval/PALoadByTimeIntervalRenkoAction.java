/*
 * Loads Renko bars for a time interval. It supplies the same two listeners as the other bar types
 * and uses the Renko session as the basic period. Before running the generic load, run() makes
 * sure the cache chunk file chosen by loadToTime exists, loading that chunk if it is missing. It
 * then asks the cache manager to complete that Renko file. If the job is stopped or an error
 * occurs during this step, the generic load never runs.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheRenkoAction;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PALoadByTimeIntervalRenkoAction extends PAAbstractLoadByTimeIntervalAction<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PALoadByTimeIntervalRenkoAction.class); 
	
	public PALoadByTimeIntervalRenkoAction(final IPACacheManager cacheManager, final Instrument instrument, final DataInterpolationDescriptor interpolationDescriptor, final OfferSide side, final JForexPeriod jfPeriod,
			long timeFrom, long timeTo, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, final int version, final IRenkoLiveFeedListener listener,
			final ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, timeFrom, timeTo, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version, listener, loadingProgressListener);
	}

	@Override
	protected IRenkoLiveFeedListener createNewListener(final AllBarListenerWrapper<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction> listenerWrapper) {
		return new IRenkoLiveFeedListener() {

			@Override
			public void newPriceData(final RenkoData priceRangeData) {
				//save last received bar
				listenerWrapper.setLastReceivedBar(priceRangeData);
				// An overlap test against the load interval: a bar from 900 to 1100 with from 1000
				// is in range even though it starts earlier.
				if(getLoadFromTime() <= priceRangeData.getEndTime() && priceRangeData.getTime() <= getLoadToTime()) {
					// Unfinished bars get through only when uncompleted last-base-period bars were
					// requested and this bar is the last one of its base period.
					if(priceRangeData.isFinishedFromTheEnd() || (isLoadUncompletedLastBasePeriodBars() && priceRangeData.isLastBarInTheBasePeriod() )) {
						getListener().newPriceData(priceRangeData);
					}
				} 
				else if(priceRangeData.getTime() > getLoadToTime()) {
					// Bars that end before loadFromTime are ignored without stopping the job. Only
					// a start after loadToTime ends it.
					listenerWrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected IRenkoLiveFeedListener createLastCompletedBarListener(final LastCompletedBarListenerWrapper<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction> wrapper) {
		return new IRenkoLiveFeedListener() {

			@Override
			public void newPriceData(final RenkoData data) {
				if(wrapper.getLoadingProgressListener().stopJob()) return;
				// The && part is grouped first, so isLastBarInTheBasePeriod alone is enough to
				// replace the held bar. The wrapper must already hold an uncompleted bar, and its
				// progress listener must be non-null.
				if(wrapper.getUncompletedBar().getTime() == data.getTime() && data.isFinishedFromTheEnd()
						|| (data.isLastBarInTheBasePeriod()
								))
					wrapper.setUncompletedBar(data);
				else if(wrapper.getUncompletedBar().getTime() < data.getTime()) {
					// Reached only when the bar did not replace the held one and starts after it.
					wrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected PALoadToCacheRenkoAction createLoadToCacheAction(final long from, final long to, final ILoadingProgressListener loadingProgressListener) throws DataCacheException{
		PALoadToCacheRenkoAction action = new PALoadToCacheRenkoAction(getCacheManager().getFeedDataProvider(), getCacheManager(), getInstrument(), getSide(), getJfPeriod(), getInterpolationDescriptor(), loadingProgressListener, from, to, isInfinitBasePerid());
		return action;
	}
	
	@Override
	protected Period getBasicPeriod() {
		// Renko bars are built against the period's Renko session rather than a fixed base period.
		return getJfPeriod().getRenkoSession();
	}
	
	@Override
	public void run() {
		// This is the chunk start time for loadToTime, and the chunk lookup, the load and
		// completeRenkoFile all use it.
		long fileEndTime =  DataCacheUtils.getPACacheFileStartTime(getLoadToTime());
		File fileToLoad;
		try {
			// The last argument is true only when the feed provider is a TesterFeedDataProvider,
			// so tester data maps to its own chunk file.
			fileToLoad = getCacheManager().getChunkFile(getInstrument(), getJfPeriod(), getSide(), null, fileEndTime, getVersion(), getCacheManager().getFeedDataProvider() instanceof TesterFeedDataProvider);
			if(!fileToLoad.exists()) {
				final ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter() {

					@Override
					public boolean stopJob() {
						// Passes cancellation from this action's listener, if one is set, on to
						// the helper load.
						if(getLoadingProgressListener() != null && getLoadingProgressListener().stopJob()) {
							return true;
						}
						return false;
					}
				};
				// From and to are both fileEndTime, so the helper is asked for just the chunk at
				// that time.
				long loadFrom = fileEndTime;
				long loadTo = fileEndTime;
				PALoadToCacheRenkoAction loadAction = createLoadToCacheAction(loadFrom, loadTo, loadingProgressAdapter);
				loadAction.run();
			}
			// A stopped job returns here, so neither completeRenkoFile nor the generic load runs.
			if((getLoadingProgressListener() != null && getLoadingProgressListener().stopJob())) return;
			getCacheManager().completeRenkoFile(fileEndTime, getInstrument(), getJfPeriod(), getSide(), getVersion());
		} catch (DataCacheException | IOException | TimeoutException e) {
			// Failures are logged and reported as an unsuccessful load over the whole interval
			// with a count of 0. Returning skips super.run().
			LOGGER.error(e.getMessage(), e);
			if(getLoadingProgressListener() != null) {
				getLoadingProgressListener().loadingFinished(false, getLoadFromTime(), getLoadToTime(), 0, e);
			}
			return;
		}
		// This is reached only once the chunk exists or has been loaded and then completed.
		super.run();
	}
}
