/*
 * Builds Kagi lines from ticks and serves the line that is still forming. Ticks go into a
 * KagiCreator in analyseTick, and lines reported by the creator go one of two ways: in-progress
 * lines are cloned and fired to listeners, and completed lines go straight to the cache manager.
 * Each read or change of a creator's state happens inside synchronized(creator), so readers never
 * see a line while a tick is half applied. loadLast gets its result from a separate loading action
 * rather than from a creator.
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

public class KagiIBGHelper extends AbstractIBGTimeSessionHelper<IKagi, TickData, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>, KagiCreator> {


    /**
     * Returns the later of two end times: the last bar's, or the creator's in-progress line's. For
     * example, a last bar ending at 1000 and an in-progress line ending at 1500 give 1500. If
     * there is no in-progress line, the result is 1000. lastBar must not be null, because its end
     * time is read first.
     */
    @Override
    protected long getLastDataEndTime(KagiCreator creator, IKagi lastBar) {
        long lastBarEndTime = lastBar.getEndTime();
        // The lock matches the one in analyseTick, so the in-progress line is not replaced between
        // the null check and the second getEndTime call.
        synchronized (creator) {
            IKagi lastInCreator = creator.getInProgressLine();
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }
        return lastBarEndTime;
    }

    public KagiIBGHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

	@Override
	protected KagiCreator createFlowCreator(ITailoredFeedDescriptor<IKagi> descriptor) {
		return  new FlowKagiCreator(descriptor);
	}

	@Override
	protected IKagiLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IKagi> descriptor) {
		// Each in-progress line passes through createClone before fireInProgressFormed. The cast
		// means the creator must report KagiData instances, or this throws ClassCastException.
		return new KagiLiveFeedAdapter() {
			@Override
			public void newPriceData(IKagi priceData) {
				fireInProgressFormed(descriptor, (IKagi) createClone((KagiData) priceData));
			}
		};
	}

	@Override
	protected IKagiLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IKagi> descriptor) {
        // Completed lines are not cloned and go to the cache manager as received.
        return new IKagiLiveFeedListener() {
            public void newPriceData(IKagi nKagiData) {
                paCacheManager.addCompletedIntradayBar(descriptor, nKagiData);
            }
        };
	}

    @Override
    public IKagi loadLast(ITailoredFeedDescriptor<IKagi> descriptor,
            IPercentLoadingProgressListener percentProgressListener) {
        // The listener keeps the last line that the load action reports. The action runs in the
        // calling thread, so the listener is fully filled in when run returns.
        LastKagiLiveFeedListener lastBarListener = new LastKagiLiveFeedListener();
        try {
            PALoadInProgressKagiAction loadIntraperiodBarAction = new PALoadInProgressKagiAction(paCacheManager, 
                    descriptor, 5, lastBarListener, percentProgressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }
        IKagi lastBar = lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IKagi> feedDescriptor)
            throws DataCacheException {
        paCacheManager.subscribeKagiCacheDayLoading(feedDescriptor, false);        
    }

    @Override
    public IKagi getInProgress(ITailoredFeedDescriptor<IKagi> descriptor) {
        // Stays null when no creator is registered for the descriptor.
        IKagi result = null;
        KagiCreator creator = getInProgressCreator(descriptor);
        if (creator != null) {
            // The clone is taken under the creator's lock, so a concurrent analyseTick cannot
            // change the line while it is being copied.
            synchronized (creator) {
                result = (IKagi) createClone((AbstractPriceAggregationData) creator.getInProgressLine());
            }
        }
        return result;
    }
    

	@Override
	protected IKagi analyseTick(KagiCreator creator, TickData tick, ITailoredFeedDescriptor<IKagi> descriptor) {
        // analyse and the clone share one synchronized block. The returned line therefore shows
        // exactly the state after this tick, with no later tick mixed in.
        synchronized (creator) {
            creator.analyse(tick);
            return (IKagi) createClone((AbstractPriceAggregationData) creator.getInProgressLine());
        }
	}
}
