/*
 * Supplies the tick-bar pieces that PAAbstractLoadInProgressAction combines to rebuild the bar
 * still in progress: an intraday cache file loader, a closest-bar loader, a FlowTickBarCreator
 * sized by the period's tick-bar size, and two feed listeners. One listener appends loaded tick
 * bars to a caller's list. The other passes the creator only those ticks that are newer than its
 * last bar and ignores candles. The last-data factory loads ticks, never candles, from the last
 * bar's end to the feed's current time.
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
import com.dalralix.charts.data.datacache.LoadDataAction;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastTickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestTickBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheTickBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalTickBarAction;
import com.dalralix.charts.data.datacache.tickbar.FlowTickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

import java.util.List;

public class PALoadInProgressTickBarAction extends
        PAAbstractLoadInProgressAction<TickBarData, ITickBarLiveFeedListener, LastTickBarLiveFeedListener, ITickBarCreator,
        PALoadToCacheTickBarAction, PALoadByTimeIntervalTickBarAction, PALoadTickBarIntradayCacheFileAction, PALoadClosestTickBarAction> {

    public PALoadInProgressTickBarAction(
            IPACacheManager cacheManager,
            Instrument instrument,
            DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side,
            JForexPeriod jfPeriod,
            boolean loadUncompletedLastBasePeriodBars,
            boolean infinitBasePeriod,
            int version,
            LastTickBarLiveFeedListener inProgressBarlistener,            
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod,
                version, inProgressBarlistener, loadingProgressListener);
    }

    @Override
    protected PALoadTickBarIntradayCacheFileAction createLoadIntradayAction(ILoadingProgressListener loadingProgressListener) {
        PALoadTickBarIntradayCacheFileAction action = new PALoadTickBarIntradayCacheFileAction(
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
    protected ITickBarLiveFeedListener createLiveFeedListener(final List<TickBarData> result) {
        // Appends each delivered tick bar to the given list in the order received, without
        // filtering or copying.
        ITickBarLiveFeedListener listener = new ITickBarLiveFeedListener() {
            @Override
            public void newPriceData(TickBarData TickBar) {
                result.add(TickBar);
            }
        };
        return listener;
    }

    @Override
    protected PALoadClosestTickBarAction createLoadClosestAction(
            long time,
            ITickBarLiveFeedListener listener,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadClosestTickBarAction action = new PALoadClosestTickBarAction(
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
    protected ITickBarCreator createSimpleFlowCreator() {
        // The bar size comes from the period's tick-bar size, and the final flag is true only for
        // the infinity period.
        ITickBarCreator creator = new FlowTickBarCreator(
                getInstrument(),
                getJfPeriod().getTickBarSize(),
                getSide(),
                Period.isInfinity(getJfPeriod().getPeriod()));
        return creator;
    }

    @Override
    protected LiveFeedListener createLastDataLiveFeedListener(final ITickBarCreator creator) {
        LiveFeedListener listener = new LiveFeedListener() {
            @Override
            public void newCandle(
                    Instrument instrument,
                    Period period,
                    OfferSide offerSide,
                    long time,
                    double open,
                    double close,
                    double low,
                    double high,
                    double vol) {
                //ignore new candles during loading
            }

            @Override
            public void newTick(
                    Instrument instrument,
                    long time,
                    double ask,
                    double bid,
                    double askVol,
                    double bidVol) {
                // Only ticks strictly after the last bar's end reach the creator. Unlike the renko
                // listener, getLastData() is used here without a null check, so the creator must
                // already hold a bar before any tick arrives.
                if (time > creator.getLastData().getEndTime()) {
                    TickData data = new TickData(time, ask, bid, askVol, bidVol);
                    creator.analyse(data);
                }
            }
        };
        return listener;
    }

    @Override
    protected LoadDataAction createLoadDataActionForLastDataLoading(TickBarData lastBar,
            LiveFeedListener dataListener,
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {

        long currentTime = getCacheManager().getFeedDataProvider().getCurrentTime();
        // When the current time equals the last bar's end, the range collapses to that single
        // millisecond, for example 1000..1000. Otherwise it runs from the millisecond after the
        // end up to now, so an end of 1000 and a current time of 1500 give 1001..1500.
        long fromTime = currentTime == lastBar.getEndTime() ? lastBar.getEndTime() : lastBar.getEndTime() + 1;
        long toTime = currentTime == lastBar.getEndTime() ?  lastBar.getEndTime() : getCacheManager().getFeedDataProvider().getCurrentTime();
        // A current time before the last bar's end gives an inverted range, for example end 1000
        // and now 900 give 1001..900, and null is returned.
        if (fromTime > toTime) {
            return null;
        }
        // Uses the tick-loading constructor, which takes no period, together with the feed
        // provider's own intraperiod policy.
        LoadDataAction loadLastTicksAction = new LoadDataAction(getCacheManager().getFeedDataProvider(), getInstrument(), 
                fromTime, toTime, dataListener, loadingProgressListener, 
                null, false, getCacheManager().getFeedDataProvider().getIntraperiodExistsPolicy(), true);
        return loadLastTicksAction;
    }
}
