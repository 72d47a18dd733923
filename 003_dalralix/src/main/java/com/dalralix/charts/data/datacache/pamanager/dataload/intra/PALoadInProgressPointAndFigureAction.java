/*
 * Fits the Point and Figure bar types into the generic in-progress loading base class by providing
 * the objects it works with. These are an intraday cache file action, a listener that collects
 * bars into a list, a closest-bar action, a flow creator, and a tick listener that feeds that
 * creator. Every factory reads its settings through the base class getters, so all of them share
 * one instrument, side, period, interpolation descriptor and version. Only the creator needs
 * values specific to Point and Figure, namely the box size and the reversal amount.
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
import com.dalralix.charts.data.datacache.intraperiod.listener.LastPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestPointAndFigureAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePointAndFigureAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalPointAndFigureAction;
import com.dalralix.charts.data.datacache.pnf.FlowPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;

import java.util.List;

/**
 * Loads the in-progress Point and Figure bar.
 *
 */
public class PALoadInProgressPointAndFigureAction
	extends PAAbstractLoadInProgressAction<
	PointAndFigureData,
	IPointAndFigureLiveFeedListener,
	LastPointAndFigureLiveFeedListener,
	IPointAndFigureCreator,
	PALoadToCachePointAndFigureAction,
	PALoadByTimeIntervalPointAndFigureAction,
	PALoadPointAndFigureIntradayCacheFileAction,
	PALoadClosestPointAndFigureAction> {

	/**
	 * Passes every argument unchanged to the base class constructor, which may throw
	 * DataCacheException.
	 */
	public PALoadInProgressPointAndFigureAction(IPACacheManager cacheManager, Instrument instrument,
			DataInterpolationDescriptor interpolationDescriptor, OfferSide side, JForexPeriod jfPeriod,
			boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
			LastPointAndFigureLiveFeedListener inProgressBarlistener,
			ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version, inProgressBarlistener, loadingProgressListener);
	}

	@Override
	protected PALoadPointAndFigureIntradayCacheFileAction createLoadIntradayAction(ILoadingProgressListener loadingProgressListener) {
		// The listener given to this method, not the one held by the base class, goes to the
		// intraday action, so the caller chooses what receives its stop checks.
		PALoadPointAndFigureIntradayCacheFileAction action = new PALoadPointAndFigureIntradayCacheFileAction(
				getCacheManager(), getInstrument(), getInterpolationDescriptor(), getSide(),
				getJfPeriod(), isLoadUncompletedLastBasePeriodBars(), isInfinitBasePerid(), getVersion(), loadingProgressListener);
		return action;
	}

	@Override
	protected IPointAndFigureLiveFeedListener createLiveFeedListener(final List<PointAndFigureData> result) {
		// Each bar is appended to the caller's own list in the order it is reported, so the caller
		// reads the results straight from that list.
		IPointAndFigureLiveFeedListener listener = new IPointAndFigureLiveFeedListener() {

			@Override
			public void newPriceData(PointAndFigureData data) {
				result.add(data);
			}
		};
		return listener;
	}

	@Override
	protected PALoadClosestPointAndFigureAction createLoadClosestAction(long time,
			IPointAndFigureLiveFeedListener listener, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
		// Uses the same settings as the intraday action, plus the target time, the bar listener
		// and the progress listener.
		PALoadClosestPointAndFigureAction action = new PALoadClosestPointAndFigureAction(getCacheManager(),
				getInstrument(), getInterpolationDescriptor(), getSide(),
				getJfPeriod(), time, isLoadUncompletedLastBasePeriodBars(), isInfinitBasePerid(),
				getVersion(), listener, loadingProgressListener);
		return action;
	}

	@Override
	protected IPointAndFigureCreator createSimpleFlowCreator() {
		// The box size and the reversal amount come from the same JForexPeriod, and the last flag
		// is true when its base period is infinity.
		IPointAndFigureCreator creator = new FlowPointAndFigureCreator(getInstrument(), getJfPeriod().getPriceRange(), getJfPeriod().getReversalAmount(),
				getSide(), Period.isInfinity(getJfPeriod().getPeriod()));
		return creator;
	}

	@Override
	protected LiveFeedListener createLastDataLiveFeedListener(final IPointAndFigureCreator creator) {
		// Expects the creator to hold a last bar already, because each tick is compared with that
		// bar's end time.
		LiveFeedListener listener = new LiveFeedListener() {

			@Override
			public void newTick(Instrument instrument, long time, double ask, double bid,
					double askVol, double bidVol) {
				// Only ticks strictly after the last bar's end are analysed. With an end time of
				// 1000, a tick at 1000 is dropped and a tick at 1001 becomes TickData and is fed
				// in, so ticks already inside that bar are not counted twice.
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
