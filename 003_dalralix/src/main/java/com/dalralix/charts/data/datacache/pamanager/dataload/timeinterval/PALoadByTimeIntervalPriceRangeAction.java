/*
 * Adapts the generic time-interval loader to price-range bars by supplying two feed listeners and
 * a factory for PALoadToCachePriceRangeAction. The first listener passes bars that fall in the
 * load interval on to the caller's listener and raises the stop flag once bars move past
 * loadToTime. The second listener keeps the wrapper's uncompleted bar current and stops when a
 * later bar begins.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePriceRangeAction;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;

public class PALoadByTimeIntervalPriceRangeAction extends PAAbstractLoadByTimeIntervalAction<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction> {

	public PALoadByTimeIntervalPriceRangeAction(final IPACacheManager cacheManager, final Instrument instrument, final DataInterpolationDescriptor interpolationDescriptor, final OfferSide side, final JForexPeriod jfPeriod,
			long timeFrom, long timeTo, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, final int version, final IPriceRangeLiveFeedListener listener,
			final ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, timeFrom, timeTo, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version, listener, loadingProgressListener);
	}

	@Override
	protected IPriceRangeLiveFeedListener createNewListener(final AllBarListenerWrapper<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction> listenerWrapper) {
		return new IPriceRangeLiveFeedListener() {

			@Override
			public void newPriceData(final PriceRangeData priceRangeData) {
				//save last received bar
				listenerWrapper.setLastReceivedBar(priceRangeData);
				// A bar is in range if it overlaps [loadFromTime, loadToTime] at all. With from
				// 1000 and to 2000, a bar spanning 900..1100 passes, while one spanning 500..900
				// is only recorded.
				if(getLoadFromTime() <= priceRangeData.getEndTime() && priceRangeData.getTime() <= getLoadToTime()) {
					// Only finished bars are forwarded. When uncompleted bars were requested, the
					// last bar of a base period is also forwarded even if it is unfinished.
					if(priceRangeData.isFinishedFromTheEnd() || (isLoadUncompletedLastBasePeriodBars() && priceRangeData.isLastBarInTheBasePeriod() )) {
						getListener().newPriceData(priceRangeData);
					}
				} 
				else if(priceRangeData.getTime() > getLoadToTime()) {
					// A bar starting after loadToTime, for example at 2100 when to is 2000, stops
					// the job.
					listenerWrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected IPriceRangeLiveFeedListener createLastCompletedBarListener(final LastCompletedBarListenerWrapper<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction> wrapper) {
		return new IPriceRangeLiveFeedListener() {

			@Override
			public void newPriceData(final PriceRangeData data) {
				if(wrapper.getLoadingProgressListener().stopJob()) return;
				// Since && binds tighter than ||, a bar that is last in its base period replaces
				// the held bar whatever its start time. Any other bar must share the held bar's
				// start time and be finished. The held bar and the progress listener must not be
				// null here.
				if(wrapper.getUncompletedBar().getTime() == data.getTime() && data.isFinishedFromTheEnd()
						|| (data.isLastBarInTheBasePeriod()
								))
					wrapper.setUncompletedBar(data);
				else  if(wrapper.getUncompletedBar().getTime() < data.getTime()) {
					wrapper.setStopJob(true);
				}
			}
		};
	}

	@Override
	protected PALoadToCachePriceRangeAction createLoadToCacheAction(final long from, final long to, final ILoadingProgressListener loadingProgressListener) throws DataCacheException{
		// The helper gets the cache manager's feed provider and this action's settings, but loads
		// only the given from..to with the given progress listener.
		PALoadToCachePriceRangeAction action = new PALoadToCachePriceRangeAction(getCacheManager().getFeedDataProvider(), getCacheManager(), getInstrument(), getSide(), getJfPeriod(), getInterpolationDescriptor(), loadingProgressListener, from, to, isInfinitBasePerid());
		return action;
	}
}
