/*
 * Feeds a Kagi flow creator with stored history so that building continues from the last Kagi bar
 * before requiredFrom. updateCreatorWithLastBar finds that bar through loadClosestBarBeforeTime.
 * If needed, it steps back to an earlier bar. It then asks the price-aggregation provider for the
 * bars the creator expects. Finally it shortens the final bar so it ends before requiredFrom and
 * seeds the creator. Candles given to analyseCandle go straight to the flow creator.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.kagi.FlowKagiCreator;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.kagi.KagiCreator;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.kagi.PALoadClosestKagiAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Kagi HT creator. Serves to provide historical data to Kagi flow creator.
 *
 */
public class HTKagiCreator extends AbstractHTPriceAggregationDataCreator<IKagi, ITailoredFeedDescriptor<IKagi>, IKagiLiveFeedListener> {

    public HTKagiCreator(IFeedDataProvider feedDataProvider, ITailoredFeedDescriptor<IKagi> feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor, long from, long to) {
        super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to);
    }

    @Override
    protected void updateCreatorWithLastBar() {
        // Seeding is skipped entirely when no flow creator exists.
        if (flowCreator != null) {
            KagiData lastBarBefore = null;
            try {
                // Existing comment applies when the found bar starts at or after requiredFrom. In
                // that case, a second lookup is made before that bar's start.
                lastBarBefore = loadClosestBarBeforeTime(requiredFrom);
                if (lastBarBefore != null && lastBarBefore.getEndTime() >= requiredFrom && (requiredFrom - 1 < lastBarBefore.getTime())) {
                    // The found bar begins at or after the load time, so load the bar before its begin.
                    lastBarBefore = loadClosestBarBeforeTime(lastBarBefore.getTime());
                }
            } catch (DataCacheException e) {
                // A failed lookup is only logged. If the first load threw, lastBarBefore stays
                // null and no seeding happens.
                LOGGER.error("Could't update HT creator with previous/current bar!", e);
            }
            if (lastBarBefore != null) {
                IKagi[] lastBars = null;
                try {
                    // The provider may return one or two bars, or null. Any other length leaves
                    // the creator unseeded.
                    lastBars = feedDataProvider.getPriceAggregationDataProvider().loadKagiForCreator(feedDescriptor, lastBarBefore);
                    if (lastBars != null) {
                        // With two bars, only the later one is trimmed to requiredFrom, and the
                        // earlier one is passed unchanged.
                        if (lastBars.length == 1) {
                            ((KagiCreator) flowCreator).setupLastData(prepareBarForHTCreatorSetup((KagiData) lastBars[0], requiredFrom));
                        } else if (lastBars.length == 2) {
                            ((KagiCreator) flowCreator).setupLastData(lastBars[0], prepareBarForHTCreatorSetup((KagiData) lastBars[1], requiredFrom));
                        }
                    } else {
                        // When the provider returns null, the single looked-up bar is used
                        // instead, after the same trimming.
                        flowCreator.setupLastData(prepareBarForHTCreatorSetup(lastBarBefore, requiredFrom));
                    }
                } catch (DataCacheException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Shift bar end time so new load time would become bar end time +1.
     *
     * @param bar     bar for setup into creator. Which is last bar before requested time.
     * @param maxTime it is requested time. Request to load bars before this time.
     * @return the given bar
     */
    private KagiData prepareBarForHTCreatorSetup(KagiData bar, long maxTime) {
        // The bar is changed in place. For example, a bar starting at 100 and ending at 500, with
        // maxTime 300, gets end time 299. A bar starting at 299 or later keeps its end time.
        if (bar != null && bar.getEndTime() >= maxTime && (maxTime - 1 > bar.getTime())) {
            bar.setEndTime(maxTime - 1);
        }
        return bar;
    }

    @Override
    protected KagiData loadClosestBarBeforeTime(long time) throws DataCacheException {
        // Collects whatever the action emits while run() executes synchronously. Only the first
        // bar is returned, and null is returned if none was emitted.
        final List<IKagi> resultList = new ArrayList<IKagi>();
        IKagiLiveFeedListener listener = new IKagiLiveFeedListener() {

            @Override
            public void newPriceData(IKagi kagiData) {
                resultList.add(kagiData);
            }
        };
        PALoadClosestKagiAction loadClosestAction = new PALoadClosestKagiAction(feedDataProvider.getPACacheManager(), feedDescriptor, time, true, 5,
                listener, new PercentLoadingProgressListenerImpl(new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                // Lets the lookup abort once this creator's loading is stopped.
                return HTKagiCreator.this.isLoadingStopped();
            }
        }), false);
        loadClosestAction.run();
        if (!resultList.isEmpty()) {
            // The cast assumes the action emits KagiData instances.
            return (KagiData) resultList.get(0);
        }
        return null;
    }

    @Override
    protected IPriceAggregationCreator<IKagi, TickData, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>> createFlowCreator(
            ITailoredFeedDescriptor<IKagi> feedDescriptor) {
        // Builds the Kagi flow creator that the inherited code stores as flowCreator.
        return new FlowKagiCreator(feedDescriptor);
    }

    @Override
    protected void analyseCandle(CandleData candle) {
        ((ISessionCreator) flowCreator).analyse(candle);
    }
}
