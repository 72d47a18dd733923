/*
 * Feeds a Line Break flow creator with stored history so that building continues from the last
 * Line Break bar before requiredFrom. updateCreatorWithLastBar finds that bar. Its end is cut to
 * two milliseconds before requiredFrom, or the search steps back to an earlier bar. The method
 * then passes the provider's related bars and then the bar itself to the creator. Candles given to
 * analyseCandle go straight to the flow creator.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.nlinebreak.FlowLineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.nline.PALoadClosestLineBreakAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Line Break HT creator. Serves to provide historical data to Line Break flow creator.
 *
 */
public class HTLineBreakCreator extends AbstractHTPriceAggregationDataCreator<ILineBreak, ITailoredFeedDescriptor<ILineBreak>, ILineBreakLiveFeedListener> {

    public HTLineBreakCreator(IFeedDataProvider feedDataProvider, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
                              long from, long to) {
        super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to);
    }

    @Override
    protected void updateCreatorWithLastBar() {
        // Seeding is skipped entirely when no flow creator exists.
        if (flowCreator != null) {
            LineBreakData lastBarBefore = null;
            try {
                lastBarBefore = loadClosestBarBeforeTime(requiredFrom);
                if (lastBarBefore != null) {
                    // With requiredFrom 1000, a bar starting at 900 and ending at 1200 gets end
                    // time 998. A bar starting at 999 matches neither branch and is kept as it is.
                    // A bar starting at 1000 triggers a new lookup before 997.
                    if (lastBarBefore.getEndTime() >= requiredFrom && (requiredFrom - 2 > lastBarBefore.getTime())) {
                        lastBarBefore.setEndTime(requiredFrom - 2);
                    } else if (requiredFrom <= lastBarBefore.getTime()) {

                        lastBarBefore = loadClosestBarBeforeTime(requiredFrom - 3);
                    }
                }
            } catch (DataCacheException e) {
                // A failed lookup is only logged. If the first load threw, lastBarBefore stays
                // null and no seeding happens.
                LOGGER.error("Could't update HT creator with previous/current bar!", e);
            }
            if (lastBarBefore != null) {
                ILineBreak[] lastBars = null;
                try {
                    // A provider failure is logged and leaves lastBars null, so only the single
                    // bar is passed on.
                    lastBars = feedDataProvider.getPriceAggregationDataProvider().loadLineBreaksForCreator(feedDescriptor, lastBarBefore);
                } catch (DataCacheException e) {
                    LOGGER.error(e.getMessage(), e);
                }
                // The whole array is set first, then the single bar is set as well. The array step
                // is skipped when the provider gave null.
                if (lastBars != null) {
                    ((LineBreakCreator) flowCreator).setupLastData(lastBars);
                }
                flowCreator.setupLastData(lastBarBefore);
            }
        }
    }


    @Override
    protected LineBreakData loadClosestBarBeforeTime(long time) throws DataCacheException {
        // Collects whatever the action emits while run() executes synchronously. Only the first
        // bar is returned, and null is returned if none was emitted.
        final List<ILineBreak> resultList = new ArrayList<ILineBreak>();
        ILineBreakLiveFeedListener listener = new ILineBreakLiveFeedListener() {

            @Override
            public void newPriceData(ILineBreak nLineBreakData) {
                resultList.add(nLineBreakData);
            }
        };
        PALoadClosestLineBreakAction loadClosestAction = new PALoadClosestLineBreakAction(feedDataProvider.getPACacheManager(), feedDescriptor, time,
                true, 5, listener, new PercentLoadingProgressListenerImpl(new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                // Lets the lookup abort once this creator's loading is stopped.
                return HTLineBreakCreator.this.isLoadingStopped();
            }
        }), false);
        loadClosestAction.run();
        if (!resultList.isEmpty()) {
            return (LineBreakData) resultList.get(0);
        }
        return null;
    }

    @Override
    protected IPriceAggregationCreator<ILineBreak, TickData, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>> createFlowCreator(
            ITailoredFeedDescriptor<ILineBreak> feedDescriptor) {
        // Builds the Line Break flow creator that the inherited code stores as flowCreator.
        return new FlowLineBreakCreator(feedDescriptor);
    }

    @Override
    protected void analyseCandle(CandleData candle) {
        ((ISessionCreator) flowCreator).analyse(candle);
    }


}
