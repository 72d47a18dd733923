/*
 * Loads tick-bar data for an intraday cache file by providing the one factory that
 * PAAbstractLoadIntradayCacheFileAction needs. The constructor only forwards its arguments to the
 * base class. Each load of a time range is delegated to a newly created
 * PALoadToCacheTickBarAction.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheTickBarAction;
import com.dalralix.charts.data.datacache.tickbar.ITickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

public class PALoadTickBarIntradayCacheFileAction
        extends PAAbstractLoadIntradayCacheFileAction<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction> {

    public PALoadTickBarIntradayCacheFileAction(IPACacheManager cacheManager, Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
            ILoadingProgressListener loadingProgressListener) {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version,
                loadingProgressListener);
    }

    /**
     * Builds a separate tick-bar cache-load action for every from and to pair it receives, without
     * checking the range. The action gets the cache manager and its feed data provider, the
     * instrument, offer side, period, interpolation descriptor, progress listener, and the flag
     * for loading from the beginning of history.
     */
    @Override
    protected PALoadToCacheTickBarAction createLoadCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadToCacheTickBarAction action = new PALoadToCacheTickBarAction(getPaCacheManager().getFeedDataProvider(), getPaCacheManager(), getInstrument(),
                getOfferSide(), getJfPeriod(), getDataInterpolationDescriptor(), loadingProgressListener, from, to, isFromHistBeginning());
        return action;
    }

}
