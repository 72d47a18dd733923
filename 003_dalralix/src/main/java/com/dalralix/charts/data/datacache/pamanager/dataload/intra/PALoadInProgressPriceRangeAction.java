/*
 * Adapts price range bars to the generic in-progress loading base class by supplying its
 * factories. These build the intraday cache file action, a listener that gathers bars into a list,
 * the closest-bar action, a flow creator and a tick listener that drives the creator. All settings
 * come from the base class getters, so every object built here works on the same instrument, side,
 * period, interpolation descriptor and version. The creator takes a price range but no reversal
 * amount.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestPriceRangeAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePriceRangeAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalPriceRangeAction;
import com.dalralix.charts.data.datacache.rangebar.FlowPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;

import java.util.List;

/**
 * Loads the in-progress Price range bar.
 *
 */
public class PALoadInProgressPriceRangeAction
	extends PAAbstractLoadInProgressAction<
	PriceRangeData,
	IPriceRangeLiveFeedListener,
	LastPriceRangeLiveFeedListener,
	IPriceRangeCreator,
	PALoadToCachePriceRangeAction,
	PALoadByTimeIntervalPriceRangeAction,
	PALoadPriceRangeIntradayCacheFileAction,
	PALoadClosestPriceRangeAction> {

	/**
	 * Every argument goes straight to the base class constructor, which may throw
	 * DataCacheException.
	 */
	public PALoadInProgressPriceRangeAction(IPACacheManager cacheManager, Instrument instrument,
			DataInterpolationDescriptor interpolationDescriptor, OfferSide side, JForexPeriod jfPeriod,
			boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
			LastPriceRangeLiveFeedListener inProgressBarlistener,
			ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version, inProgressBarlistener, loadingProgressListener);
	}

	@Override
	protected PALoadPriceRangeIntradayCacheFileAction createLoadIntradayAction(ILoadingProgressListener loadingProgressListener) {
		// Hands over the listener passed to this method rather than the base class's own, so the
		// caller decides what the intraday load checks for stop requests.
		PALoadPriceRangeIntradayCacheFileAction action = new PALoadPriceRangeIntradayCacheFileAction(
				getCacheManager(), getInstrument(), getInterpolationDescriptor(), getSide(),
				getJfPeriod(), isLoadUncompletedLastBasePeriodBars(), isInfinitBasePerid(), getVersion(), loadingProgressListener);
		return action;
	}

	@Override
	protected IPriceRangeLiveFeedListener createLiveFeedListener(final List<PriceRangeData> result) {
		// Appends each reported bar to the caller's list in arrival order, so the caller reads the
		// results straight from that list.
		IPriceRangeLiveFeedListener listener = new IPriceRangeLiveFeedListener() {

			@Override
			public void newPriceData(PriceRangeData priceRange) {
				result.add(priceRange);
			}
		};
		return listener;
	}

	@Override
	protected PALoadClosestPriceRangeAction createLoadClosestAction(long time,
			IPriceRangeLiveFeedListener listener, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		// Takes the same settings as the intraday action, plus the target time, the bar listener
		// and the progress listener.
		PALoadClosestPriceRangeAction action = new PALoadClosestPriceRangeAction(getCacheManager(),
				getInstrument(), getInterpolationDescriptor(), getSide(),
				getJfPeriod(), time, isLoadUncompletedLastBasePeriodBars(), isInfinitBasePerid(),
				getVersion(), listener, loadingProgressListener);
		return action;
	}

	@Override
	protected IPriceRangeCreator createSimpleFlowCreator() {
		// The range size comes from the JForexPeriod, and the last flag is set when that period's
		// base period is infinity.
		IPriceRangeCreator creator = new FlowPriceRangeCreator(getInstrument(), getJfPeriod().getPriceRange(),
				getSide(), Period.isInfinity(getJfPeriod().getPeriod()));
		return creator;
	}

	@Override
	protected LiveFeedListener createLastDataLiveFeedListener(final IPriceRangeCreator creator) {
		// Expects the creator to hold a last bar already, because each tick is checked against
		// that bar's end time.
		LiveFeedListener listener = new LiveFeedListener() {

			@Override
			public void newTick(Instrument instrument, long time, double ask, double bid,
					double askVol, double bidVol) {
				// A tick is fed in only when it lies strictly after the last bar's end. For an end
				// time of 500, a tick at 500 is skipped and a tick at 501 is analysed, which keeps
				// ticks already inside that bar from counting twice.
				if(time > creator.getLastData().getEndTime()) {
					TickData data = new TickData(time, ask, bid, askVol, bidVol);
					creator.analyse(data);
				}
			}

			@Override
			public void newCandle(Instrument instrument, Period period,
					OfferSide side, long time, double open, double close, double low,
					double high, double vol) {
				// do nothing - incompatible
			}
		};
		return listener;
	}

}
