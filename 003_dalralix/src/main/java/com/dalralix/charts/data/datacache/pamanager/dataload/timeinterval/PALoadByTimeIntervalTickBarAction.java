/*
 * Loads tick bars for a time interval by giving the generic loader its tick-bar feed listeners and
 * a factory for PALoadToCacheTickBarAction. Incoming bars are filtered against loadFromTime and
 * loadToTime before they reach the caller's listener. A second listener keeps the wrapper's
 * uncompleted bar in step with the feed. Both listeners read this action's current interval and
 * flags each time a bar arrives.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheTickBarAction;
import com.dalralix.charts.data.datacache.tickbar.ITickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

public class PALoadByTimeIntervalTickBarAction extends PAAbstractLoadByTimeIntervalAction<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction> {

	public PALoadByTimeIntervalTickBarAction(final IPACacheManager cacheManager, final Instrument instrument, final DataInterpolationDescriptor interpolationDescriptor, final OfferSide side, final JForexPeriod jfPeriod,
			long timeFrom, long timeTo, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, final int version, final ITickBarLiveFeedListener listener,
			final ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, timeFrom, timeTo, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version, listener, loadingProgressListener);
	}

	@Override
	protected ITickBarLiveFeedListener createNewListener(final AllBarListenerWrapper<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction> listenerWrapper) {
		return new ITickBarLiveFeedListener() {

			@Override
			public void newPriceData(final TickBarData priceRangeData) {
				//save last received bar
				listenerWrapper.setLastReceivedBar(priceRangeData);
				// A bar qualifies when its end is not before loadFromTime and its start is not
				// after loadToTime. With from 1000 and to 2000, a bar spanning 1900..2050
				// qualifies.
				if(getLoadFromTime() <= priceRangeData.getEndTime() && priceRangeData.getTime() <= getLoadToTime()) {
					// Unfinished bars are dropped unless uncompleted last-base-period bars were
					// requested and this is such a bar.
					if(priceRangeData.isFinishedFromTheEnd() || (isLoadUncompletedLastBasePeriodBars() && priceRangeData.isLastBarInTheBasePeriod() )) {
						getListener().newPriceData(priceRangeData);
					}
				} 
				else if(priceRangeData.getTime() > getLoadToTime()) {
					// The first bar starting past loadToTime ends the job. Bars ending before
					// loadFromTime are simply skipped.
					listenerWrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected ITickBarLiveFeedListener createLastCompletedBarListener(final LastCompletedBarListenerWrapper<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction> wrapper) {
		return new ITickBarLiveFeedListener() {

			@Override
			public void newPriceData(final TickBarData data) {
				if(wrapper.getLoadingProgressListener().stopJob()) return;
				// Because of operator precedence, the last bar of a base period always becomes the
				// uncompleted bar. Other bars need a matching start time and a finished state.
				// getUncompletedBar() and getLoadingProgressListener() are dereferenced here
				// without checks.
				if(wrapper.getUncompletedBar().getTime() == data.getTime() && data.isFinishedFromTheEnd()
						|| (data.isLastBarInTheBasePeriod()
								))
					wrapper.setUncompletedBar(data);
				else  if(wrapper.getUncompletedBar().getTime() < data.getTime()) {
					// A bar starting later than the held bar that did not replace it ends the job.
					wrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected PALoadToCacheTickBarAction createLoadToCacheAction(final long from, final long to, final ILoadingProgressListener loadingProgressListener) throws DataCacheException{
		// The caller's from, to and progress listener are combined with this action's instrument,
		// side, period, interpolation and infinite-base-period flag.
		PALoadToCacheTickBarAction action = new PALoadToCacheTickBarAction(getCacheManager().getFeedDataProvider(), getCacheManager(), getInstrument(), getSide(), getJfPeriod(), getInterpolationDescriptor(), loadingProgressListener, from, to, isInfinitBasePerid());
		return action;
	}
}
