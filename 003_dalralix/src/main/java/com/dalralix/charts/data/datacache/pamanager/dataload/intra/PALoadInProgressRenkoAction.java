/*
 * Supplies the renko-specific pieces that PAAbstractLoadInProgressAction combines to rebuild the
 * bar still in progress: an intraday cache file loader, a closest-bar loader, a flow creator and
 * two feed listeners. Loaded renko bars are appended to a caller's list. Raw candles or ticks that
 * come after the last completed bar are pushed into an IRenkoCreator by the listener from
 * createLastDataLiveFeedListener. The renko session period returned by getBasicPeriod decides
 * whether raw data is requested as ticks or as candles of that period, and both load-action
 * factories branch on it. Every factory reads the same instrument, side, period and flags from the
 * base class.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadDataAction;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.FlowRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestRenkoAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheRenkoAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalRenkoAction;

import java.util.List;

public class PALoadInProgressRenkoAction extends
        PAAbstractLoadInProgressAction<RenkoData, IRenkoLiveFeedListener, LastRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction, 
        PALoadByTimeIntervalRenkoAction, PALoadRenkoIntradayCacheFileAction, PALoadClosestRenkoAction> {

    public PALoadInProgressRenkoAction(
            IPACacheManager cacheManager, 
            Instrument instrument,
            DataInterpolationDescriptor interpolationDescriptor, 
            OfferSide side, 
            JForexPeriod jfPeriod,
            boolean loadUncompletedLastBasePeriodBars, 
            boolean infinitBasePeriod, 
            int version,
            LastRenkoLiveFeedListener inProgressBarlistener,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, 
              instrument, 
              interpolationDescriptor, 
              side, 
              jfPeriod, 
              loadUncompletedLastBasePeriodBars, 
              infinitBasePeriod, 
              version, 
              inProgressBarlistener, 
              loadingProgressListener);
    }

    @Override
    protected PALoadRenkoIntradayCacheFileAction createLoadIntradayAction(ILoadingProgressListener loadingProgressListener) {
        PALoadRenkoIntradayCacheFileAction action = new PALoadRenkoIntradayCacheFileAction(
                getCacheManager(), 
                getInstrument(), 
                getInterpolationDescriptor(), 
                getSide(), 
                getJfPeriod(), 
                isLoadUncompletedLastBasePeriodBars(), 
                isInfinitBasePerid(), 
                getVersion(), 
                loadingProgressListener);
        return action;
    }

    @Override
    protected IRenkoLiveFeedListener createLiveFeedListener(List<RenkoData> result) {
        // Appends each delivered renko bar to the given list in the order the loader supplies it,
        // with no filtering or copying.
        IRenkoLiveFeedListener listener = new IRenkoLiveFeedListener() {
            @Override
            public void newPriceData(RenkoData renko) {
                result.add(renko);
            }
        };
        return listener;
    }

    @Override
    protected PALoadClosestRenkoAction createLoadClosestAction(
            final long time,
            final IRenkoLiveFeedListener listener,
            final ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadClosestRenkoAction action = new PALoadClosestRenkoAction(
                getCacheManager(), 
                getInstrument(), 
                getInterpolationDescriptor(), 
                getSide(), 
                getJfPeriod(), 
                time, 
                isLoadUncompletedLastBasePeriodBars(),
                isInfinitBasePerid(), 
                getVersion(), 
                listener, 
                loadingProgressListener);
        return action;
    }

    @Override
    protected IRenkoCreator createSimpleFlowCreator() {
        // The last flag is true only when the chart period is the infinity period, as tested by
        // Period.isInfinity.
        IRenkoCreator creator = new FlowRenkoCreator(
                getInstrument(),
                getSide(),
                getJfPeriod(),
                Period.isInfinity(getJfPeriod().getPeriod()));
        return creator;
    }

    @Override
    protected LiveFeedListener createLastDataLiveFeedListener(final IRenkoCreator creator) {
        LiveFeedListener listener = new LiveFeedListener() {
            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open, double close, double low, double high, double vol) {
                // Candles with zero volume are dropped before any other check, so empty candles
                // never reach the renko creator.
                if (vol == 0d) { 
                    return;
                }
                // A candle is analysed only if the creator has no bar yet or the candle's last
                // millisecond, its next candle start minus one, lies after the last bar's end. For
                // example, a candle whose next start is 120000 ends at 119999. It is fed when the
                // last bar ended at 100000 and dropped when the last bar ended at 119999 or later,
                // so data already covered by a completed bar is not counted twice.
                if (creator.getLastData() == null || 
                    DataCacheUtils.getNextCandleStartFast(period, time) - 1 > creator.getLastData().getEndTime()) {
                    CandleData data = new CandleData(time, open, close, low, high, vol);
                    creator.analyse(data);
                }
            }

            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                // Ticks must be strictly later than the last bar's end time; a tick at exactly
                // that time counts as already included.
                if (creator.getLastData() == null || time > creator.getLastData().getEndTime()) {
                    TickData data = new TickData(time, ask, bid, askVol, bidVol);
                    creator.analyse(data);
                }
            }
        };
        return listener;
    }

    @Override
    protected Period getBasicPeriod() {
        // Raw data for building renko bars is read in the renko session period; a TICK session
        // makes both load factories request ticks instead of candles.
        return getJfPeriod().getRenkoSession();
    }

    @Override
    protected LoadDataAction createLoadDataActionForIntradayDataLoading(
            LiveFeedListener lastDataListener,
            long lastTickTime,
            long firstTickTime,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        // With a tick session the base class's interval logic is used unchanged; the candle range
        // below applies only to candle sessions.
        if (Period.TICK.equals(getJfPeriod().getRenkoSession())) {
            return super.createLoadDataActionForIntradayDataLoading(lastDataListener, lastTickTime, firstTickTime, loadingProgressListener);
        }
        // The range starts at the start of the cache file that holds lastTickTime. If that file
        // starts before firstTickTime, it starts instead at the candle containing firstTickTime,
        // so nothing earlier than the first tick is requested.
        long from = (DataCacheUtils.getPACacheFileStartTime(lastTickTime) < firstTickTime) ? 
                        DataCacheUtils.getCandleStartFast(getBasicPeriod(), firstTickTime) : DataCacheUtils.getPACacheFileStartTime(lastTickTime);
        // The end is the candle before the one containing lastTickTime, so the candle that holds
        // the last tick is left out of this load.
        long to = DataCacheUtils.getPreviousCandleStartFast(getBasicPeriod(), DataCacheUtils.getCandleStart(getBasicPeriod(), lastTickTime)); 
        // When lastTickTime falls in the same candle as from, to ends up before from and null is
        // returned instead of an empty action.
        if (from > to) {
            return null;
        }
        LoadDataAction action = new LoadDataAction(
                getCacheManager().getFeedDataProvider(), 
                getInstrument(),
                getJfPeriod().getRenkoSession(),
                getSide(),
                from,
                to,
                lastDataListener,
                loadingProgressListener, 
                null, 
                false,
                getCacheManager().getFeedDataProvider().getIntraperiodExistsPolicy(),
                true);
        return action;
    }

    @Override
    protected LoadDataAction createLoadDataActionForLastDataLoading(RenkoData lastBar,
            LiveFeedListener dataListener,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        LoadDataAction action = null;
        // Tick sessions load ticks from the millisecond after the last bar up to the feed's
        // current time; an empty or inverted range returns null.
        if (Period.TICK.equals(getBasicPeriod())) {
            long from = lastBar.getEndTime() + 1;
            long to = getCacheManager().getFeedDataProvider().getCurrentTime();
            if (from >= to) {
                return null;
            }
            action = new LoadDataAction(getCacheManager().getFeedDataProvider(), getInstrument(), 
                    from, to, dataListener, loadingProgressListener, 
                    null, false, getCacheManager().getFeedDataProvider().getIntraperiodExistsPolicy(), true);
        } else {
            // Both ends are snapped to candle starts, so the candle containing the last bar's end
            // is loaded again along with the current one.
            long fromTime = DataCacheUtils.getCandleStartFast(getBasicPeriod(), lastBar.getEndTime());
            long toTime = DataCacheUtils.getCandleStartFast(getBasicPeriod(), getCacheManager().getFeedDataProvider().getCurrentTime());
            // If the last bar ends after the current candle's start, fromTime is pulled back to
            // toTime, so the current candle is still requested rather than returning null.
            if (fromTime > toTime) {
                fromTime = toTime;
            }
            // Unlike the tick branch, this branch fixes the policy to
            // USE_INTRAPERIOD_WHEN_POSSIBLE instead of taking it from the feed data provider.
            action = new LoadDataAction(getCacheManager().getFeedDataProvider(), 
                    getInstrument(), 
                    getBasicPeriod(), 
                    getSide(), 
                    fromTime, 
                    toTime, 
                    dataListener, 
                    loadingProgressListener, 
                    null, 
                    false,
                    CurvesDataLoader.IntraperiodExistsPolicy.USE_INTRAPERIOD_WHEN_POSSIBLE,
                    true);
        }
        return action;
    }

}
