/*
 * Loads price-range bar data for an intraday cache file by supplying the one factory that
 * PAAbstractLoadIntradayCacheFileAction requires. Construction only forwards its settings to the
 * base class. The range itself is loaded by a PALoadToCachePriceRangeAction created per request.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePriceRangeAction;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;

public class PALoadPriceRangeIntradayCacheFileAction
        extends PAAbstractLoadIntradayCacheFileAction<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction> {

    public PALoadPriceRangeIntradayCacheFileAction(IPACacheManager cacheManager, Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
            ILoadingProgressListener loadingProgressListener) {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version,
                loadingProgressListener);
    }

    /**
     * Creates a fresh PALoadToCachePriceRangeAction for each call, covering exactly from to to as
     * given. It also carries the cache manager with its feed data provider, the instrument, side,
     * period, interpolation descriptor, progress listener, and whether the load begins at the
     * start of history.
     */
    @Override
    protected PALoadToCachePriceRangeAction createLoadCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadToCachePriceRangeAction action = new PALoadToCachePriceRangeAction(getPaCacheManager().getFeedDataProvider(), getPaCacheManager(), getInstrument(),
                getOfferSide(), getJfPeriod(), getDataInterpolationDescriptor(), loadingProgressListener, from, to, isFromHistBeginning());
        return action;
    }

}
