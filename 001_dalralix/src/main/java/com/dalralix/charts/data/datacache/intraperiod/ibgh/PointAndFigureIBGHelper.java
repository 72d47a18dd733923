/*
 * Builds point-and-figure columns from ticks and serves the newest one. This helper does not use a
 * separate in-progress accessor: both getInProgress and the end-time check use the creator's
 * getLastData, read under the creator's lock. Columns the creator reports as in progress are
 * cloned and fired to listeners. Completed columns go to the cache manager. loadLast runs a
 * loading action and returns the last column that the action reported.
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

public class PointAndFigureIBGHelper extends AbstractIBGTimeSessionHelper<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>, PointAndFigureCreator> {

    /**
     * Returns the later of the two end times. For example, a last bar ending at 3000 and a
     * creator's last data ending at 3400 give 3400. If the creator holds no data, the result is
     * 3000.
     */
    @Override
    protected long getLastDataEndTime(PointAndFigureCreator creator, IPointAndFigure lastBar) {
        long lastBarEndTime = lastBar.getEndTime();
        synchronized (creator) {
            IPointAndFigure lastInCreator = creator.getLastData();
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }
        return lastBarEndTime;
    }

    public PointAndFigureIBGHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

	@Override
	protected PointAndFigureCreator createFlowCreator(ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
		return  new FlowPointAndFigureCreator(descriptor);
	}

	@Override
	protected IPointAndFigureLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
		// The listener interface is implemented directly, not through an adapter class. Only
		// newPriceData is overridden, to clone and fire in-progress columns. The cast requires
		// PointAndFigureData.
		return new IPointAndFigureLiveFeedListener() {
			@Override
			public void newPriceData(IPointAndFigure priceData) {
				fireInProgressFormed(descriptor, (IPointAndFigure) createClone((PointAndFigureData) priceData));
			}
		};
	}

	@Override
	protected IPointAndFigureLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        // Completed columns go to the cache manager as received.
        return new IPointAndFigureLiveFeedListener() {
            public void newPriceData(IPointAndFigure pointAndFigure) {
                paCacheManager.addCompletedIntradayBar(descriptor, pointAndFigure);
            }
        };
	}

    @Override
    public PointAndFigureData loadLast(ITailoredFeedDescriptor<IPointAndFigure> descriptor,
            IPercentLoadingProgressListener progressListener) {
        // The return type narrows to PointAndFigureData, so the listener's last data must be that
        // class. Otherwise the cast below throws ClassCastException.
        LastPointAndFigureLiveFeedListener lastBarListener = new LastPointAndFigureLiveFeedListener();
        try {
            PALoadInProgressPointAndFigureAction loadIntraperiodBarAction = new PALoadInProgressPointAndFigureAction(paCacheManager, 
                    descriptor, true, 5, lastBarListener, progressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }
        PointAndFigureData lastBar = (PointAndFigureData) lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor)
            throws DataCacheException {
        paCacheManager.subscribePointAndFigureCacheDayLoading(feedDescriptor, false);        
    }

    @Override
    public IPointAndFigure getInProgress(ITailoredFeedDescriptor<IPointAndFigure> descriptor) {
        // Returns null when no creator exists for the descriptor. Otherwise it returns a clone of
        // the creator's last data, taken under its lock so a concurrent update cannot be seen half
        // done.
        IPointAndFigure result = null;
        PointAndFigureCreator creator = getInProgressCreator(descriptor);
        if (creator != null) {
            synchronized (creator) {
                result = (IPointAndFigure) createClone((AbstractPriceAggregationData) creator.getLastData());
            }
        }
        return result;
    }
}
