/*
 * Adapts point-and-figure columns to the shared intraperiod helper base: per feed descriptor it
 * supplies a flow point-and-figure creator, a listener that forwards each column update to
 * in-progress subscribers, and a listener that stores completed columns in the price-aggregation
 * cache. Both the current column read by getInProgress and the end-time check use the creator's
 * getLastData, read under the creator's monitor. The last column can also be loaded on demand
 * through a synchronous load action.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressPointAndFigureAction;
import com.dalralix.charts.data.datacache.pnf.FlowPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class PointAndFigureIBGHelper
        extends AbstractIBGTimeSessionHelper<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener,
        ITailoredFeedDescriptor<IPointAndFigure>, PointAndFigureCreator> {

    public PointAndFigureIBGHelper(final IPACacheManager paCacheManager, final IPriceAggregationDataProvider priceAggregationDataProvider,
                                   final IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    @Override
    protected long getLastDataEndTime(final PointAndFigureCreator creator, final IPointAndFigure lastBar) {
        long lastBarEndTime = lastBar.getEndTime();

        // Locks the creator, as getInProgress does, so its last column is read consistently with
        // other code that holds the same lock.
        synchronized (creator) {
            IPointAndFigure lastInCreator = creator.getLastData();
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }

        return lastBarEndTime;
    }

    @Override
    protected PointAndFigureCreator createFlowCreator(final ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        return new FlowPointAndFigureCreator(descriptor);
    }

    @Override
    protected IPointAndFigureLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        return new IPointAndFigureLiveFeedListener() {

            @Override
            public void newPriceData(IPointAndFigure pointAndFigure) {
                // Sends subscribers whatever createClone returns for the column rather than the
                // received object; the cast requires the column to be PointAndFigureData.
                PointAndFigureIBGHelper.this.fireInProgressFormed(descriptor, createClone((PointAndFigureData) pointAndFigure));
            }

        };
    }

    @Override
    protected IPointAndFigureLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        return new IPointAndFigureLiveFeedListener() {

            @Override
            public void newPriceData(IPointAndFigure pointAndFigure) {
                // Completed columns are stored only when the feed provider is not a
                // TesterFeedDataProvider.
                if (!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
                    paCacheManager.addCompletedIntradayBar(descriptor, pointAndFigure);
                }
            }

        };
    }

    @Override
    public PointAndFigureData loadLast(final ITailoredFeedDescriptor<IPointAndFigure> descriptor, final IPercentLoadingProgressListener progressListener) {
        LastPointAndFigureLiveFeedListener lastBarListener = new LastPointAndFigureLiveFeedListener();

        // Runs the load synchronously with the arguments shown. A DataCacheException is only
        // logged, after which the listener's current value is still returned.
        try {
            PALoadInProgressPointAndFigureAction loadIntraperiodBarAction;
            loadIntraperiodBarAction = new PALoadInProgressPointAndFigureAction(paCacheManager, descriptor,
                    true, 5, lastBarListener, progressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }

        // Narrows the listener's value to PointAndFigureData so the method can return the concrete
        // type declared in its signature.
        PointAndFigureData lastBar = (PointAndFigureData) lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor) throws DataCacheException {
        paCacheManager.subscribePointAndFigureCacheDayLoading(feedDescriptor, false);
    }

    @Override
    public IPointAndFigure getInProgress(ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        IPointAndFigure result = null;
        PointAndFigureCreator creator = getInProgressCreator(descriptor);

        // When no creator exists for the descriptor, null is returned. Otherwise the creator's
        // last column is passed through createClone under the creator's lock.
        if (creator != null) {
            synchronized (creator) {
                result = (IPointAndFigure) createClone((AbstractPriceAggregationData) creator.getLastData());
            }
        }

        return result;
    }

}
