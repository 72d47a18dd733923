/*
 * Gives the inherited price-aggregation data creator the two Point and Figure pieces it needs. One
 * is a lookup of the closest stored Point and Figure bar before a time. The other is a factory for
 * the flow creator that builds new bars. Unlike the Kagi and Line Break creators, this class does
 * not override updateCreatorWithLastBar, so seeding follows the inherited behaviour. Candles given
 * to analyseCandle are passed to the flow creator.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.pnf.PALoadClosestPointAndFigureAction;
import com.dalralix.charts.data.datacache.pnf.FlowPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Point and Figures HT creator. Serves to provide historical data to Point and Figures flow creator.
 *
 */
public class HTPointAndFiguresCreator
        extends AbstractHTPriceAggregationDataCreator<IPointAndFigure, ITailoredFeedDescriptor<IPointAndFigure>, IPointAndFigureLiveFeedListener> {

    public HTPointAndFiguresCreator(IFeedDataProvider feedDataProvider, ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor,
                                    ICustomTicksLoadingDescriptor ticksLoadingDescriptor, long from, long to) {
        super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to);
    }

    @Override
    protected PointAndFigureData loadClosestBarBeforeTime(long time) throws DataCacheException {
        // Collects whatever the action emits while run() executes synchronously. The result list
        // is discarded after the first element is taken.
        final List<IPointAndFigure> resultList = new ArrayList<IPointAndFigure>();
        IPointAndFigureLiveFeedListener listener = new IPointAndFigureLiveFeedListener() {

            @Override
            public void newPriceData(IPointAndFigure pointAndFigure) {
                resultList.add(pointAndFigure);
            }
        };
        // This action takes one more boolean flag than the Kagi and Line Break lookups. The
        // progress listener wraps the stop check below.
        PALoadClosestPointAndFigureAction loadClosestAction = new PALoadClosestPointAndFigureAction(feedDataProvider.getPACacheManager(), feedDescriptor,
                time, true, true, 5, listener, new PercentLoadingProgressListenerImpl(new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                // Lets the lookup abort once this creator's loading is stopped.
                return HTPointAndFiguresCreator.this.isLoadingStopped();
            }
        }), false);
        loadClosestAction.run();
        if (!resultList.isEmpty()) {
            // Only the first emitted bar is used, cast to PointAndFigureData. Null is returned
            // when the action emitted nothing.
            return (PointAndFigureData) resultList.get(0);
        }
        return null;
    }

    @Override
    protected IPriceAggregationCreator<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>> createFlowCreator(
            ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor) {
        // Builds the Point and Figure flow creator that the inherited code stores as flowCreator.
        return new FlowPointAndFigureCreator(feedDescriptor);
    }

    @Override
    protected void analyseCandle(CandleData candle) {
        ((ISessionCreator) flowCreator).analyse(candle);
    }
}
