/*
 * Point and figure form of the time-interval load. It supplies the listener that filters bars into
 * the requested range, the listener that searches for the completed form of the last open bar, and
 * the action that fills a missing chunk file from the cache manager's feed provider.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePointAndFigureAction;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;

public class PALoadByTimeIntervalPointAndFigureAction extends
        PAAbstractLoadByTimeIntervalAction<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction> {

    public PALoadByTimeIntervalPointAndFigureAction(IPACacheManager cacheManager,
            Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, long timeFrom, long timeTo,
            boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, 
            int version, IPointAndFigureLiveFeedListener listener, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, timeFrom, timeTo, loadUncompletedLastBasePeriodBars,
                infinitBasePeriod, version, listener, loadingProgressListener);
    }

    @Override
    protected IPointAndFigureLiveFeedListener createNewListener(AllBarListenerWrapper<PointAndFigureData, IPointAndFigureLiveFeedListener,
            IPointAndFigureCreator, PALoadToCachePointAndFigureAction> listenerWrapper) {
    
        return new IPointAndFigureLiveFeedListener() {
            
            @Override
            public void newPriceData(PointAndFigureData priceRangeData) {
                // Every bar is recorded, including bars outside the range, so the action knows
                // which bar was read last.
                listenerWrapper.setLastReceivedBar(priceRangeData);
                
                // A bar is in range when it ends at or after loadFromTime and starts at or before
                // loadToTime; for a range of 100 to 200, a bar spanning 90 to 110 passes and a bar
                // starting at 210 does not.
                if (getLoadFromTime() <= priceRangeData.getEndTime() &&
                        priceRangeData.getTime() <= getLoadToTime()) {
                    //pass to final listener
                    if (priceRangeData.isFinishedFromTheEnd() || (isLoadUncompletedLastBasePeriodBars() && 
                            priceRangeData.isLastBarInTheBasePeriod())) {
                        getListener().newPriceData(priceRangeData);
                    }
                } else if (priceRangeData.getTime() > getLoadToTime()) {
                    //finish
                    listenerWrapper.setStopJob(true);
                }
            }
        };
    }
    
    @Override
    protected IPointAndFigureLiveFeedListener createLastCompletedBarListener(
            LastCompletedBarListenerWrapper<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction> wrapper) {
        return new IPointAndFigureLiveFeedListener() {

            @Override
            public void newPriceData(PointAndFigureData data) {
                
                // Ignores bars once the wrapper's adapter reports a stop, so the held bar is not
                // replaced after the search has ended.
                if (wrapper.getLoadingProgressListener().stopJob()) {
                    return;
                }
                
                // Replaces the held bar with a finished bar that has the same start time, or with
                // any bar marked last in its base period; a finished replacement makes the
                // adapter's stop check true on its next call.
                if (wrapper.getUncompletedBar().getTime() == data.getTime() && 
                        data.isFinishedFromTheEnd() || data.isLastBarInTheBasePeriod()) { // find completed last bar
                    wrapper.setUncompletedBar(data);
                } else if (wrapper.getUncompletedBar().getTime() < data.getTime()) {
                    // a later bar arrived, stop searching
                    wrapper.setStopJob(true);
                }
            }
        };
    }
    
    @Override
    protected PALoadToCachePointAndFigureAction createLoadToCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        // Builds a cache-filling action over from to to, using the manager's feed provider and
        // this action's instrument, side, period, interpolation and infinite-base-period flag, and
        // reporting to the given progress listener.
        PALoadToCachePointAndFigureAction action = new PALoadToCachePointAndFigureAction(getCacheManager().getFeedDataProvider(), getCacheManager(),
                getInstrument(), getSide(), getJfPeriod(), getInterpolationDescriptor(), loadingProgressListener, from, to, isInfinitBasePerid());
        
        return action;
    }
}
