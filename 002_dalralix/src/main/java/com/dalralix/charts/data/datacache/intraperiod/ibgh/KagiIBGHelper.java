/*
 * Adapts Kagi lines to the shared intraperiod helper base: for each feed descriptor it supplies a
 * flow Kagi creator, a listener that forwards each in-progress line to in-progress subscribers,
 * and a listener that files completed lines in the price-aggregation cache. Ticks reach the
 * creator through analyseTick, and readers pull its current line through getInProgress or
 * getLastDataEndTime. All three take the creator's monitor, so a read never overlaps an analyse
 * call made under that same lock.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.kagi.FlowKagiCreator;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.kagi.KagiCreator;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.data.datacache.kagi.KagiLiveFeedAdapter;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressKagiAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class KagiIBGHelper extends AbstractIBGTimeSessionHelper<IKagi, TickData, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>, KagiCreator> {

    public KagiIBGHelper(final IPACacheManager paCacheManager, final IPriceAggregationDataProvider priceAggregationDataProvider,
                         final IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    /**
     * Returns the later of the given bar's end time and the end time of the creator's in-progress
     * line, so a line still forming can push the boundary forward. For example, a bar ending at
     * 1000 with an in-progress line ending at 1500 yields 1500, while an in-progress line ending
     * at 900 leaves 1000. A null in-progress line also leaves the bar's time unchanged.
     */
    @Override
    protected long getLastDataEndTime(final KagiCreator creator, final IKagi lastBar) {
        long lastBarEndTime = lastBar.getEndTime();

        // Locks the creator as analyseTick and getInProgress do, so the line is not read while a
        // tick is being applied to it.
        synchronized (creator) {
            IKagi lastInCreator = creator.getInProgressLine();
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }

        return lastBarEndTime;
    }

    @Override
    protected KagiCreator createFlowCreator(final ITailoredFeedDescriptor<IKagi> descriptor) {
        return new FlowKagiCreator(descriptor);
    }

    @Override
    protected IKagiLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IKagi> descriptor) {
        // Hands subscribers whatever createClone returns for the line rather than the instance the
        // creator passed in; the cast expects every line reaching this listener to be KagiData.
        return new KagiLiveFeedAdapter() {
            @Override
            public void newPriceData(IKagi kagi) {
                KagiIBGHelper.this.fireInProgressFormed(descriptor, createClone((KagiData) kagi));
            }
        };
    }

    @Override
    protected IKagiLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IKagi> descriptor) {
        return new IKagiLiveFeedListener() {
            @Override
            public void newPriceData(IKagi nKagiData) {
                // Completed lines go into the cache only when the feed provider is not a
                // TesterFeedDataProvider; with a tester provider they are ignored here.
                if (!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
                    paCacheManager.addCompletedIntradayBar(descriptor, nKagiData);
                }
            }
        };
    }

    @Override
    public IKagi loadLast(final ITailoredFeedDescriptor<IKagi> descriptor, final IPercentLoadingProgressListener percentProgressListener) {
        LastKagiLiveFeedListener lastBarListener = new LastKagiLiveFeedListener();

        // The load action runs synchronously on the calling thread. A DataCacheException is only
        // logged, and the method then still returns whatever the listener holds at that point.
        try {
            PALoadInProgressKagiAction loadIntraperiodBarAction;
            loadIntraperiodBarAction = new PALoadInProgressKagiAction(paCacheManager, descriptor, 5,
                    lastBarListener, percentProgressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }

        IKagi lastBar = lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IKagi> feedDescriptor) throws DataCacheException {
        paCacheManager.subscribeKagiCacheDayLoading(feedDescriptor, false);
    }

    @Override
    public IKagi getInProgress(ITailoredFeedDescriptor<IKagi> descriptor) {
        IKagi result = null;
        KagiCreator creator = getInProgressCreator(descriptor);

        // When no creator is registered for the descriptor, the result stays null.
        if (creator != null) {
            synchronized (creator) {
                result = (IKagi) createClone((AbstractPriceAggregationData) creator.getInProgressLine());
            }
        }

        return result;
    }

    @Override
    protected IKagi analyseTick(KagiCreator creator, TickData tick, ITailoredFeedDescriptor<IKagi> descriptor) {
        IKagi kagi;
        // Analysing the tick and reading the in-progress line under one lock ties the returned
        // line to this tick, so another thread's tick cannot slip in between the two calls.
        synchronized (creator) {
            creator.analyse(tick);
            kagi = (IKagi) createClone((AbstractPriceAggregationData) creator.getInProgressLine());
        }

        return kagi;
    }

}
