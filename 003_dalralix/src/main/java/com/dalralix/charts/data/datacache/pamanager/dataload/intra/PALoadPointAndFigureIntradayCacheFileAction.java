/*
 * Loads point-and-figure data for an intraday cache file by supplying the single factory that
 * PAAbstractLoadIntradayCacheFileAction needs. The constructor passes every setting to the base
 * class unchanged. The load itself is handed to a PALoadToCachePointAndFigureAction built for the
 * requested range.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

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

public class PALoadPointAndFigureIntradayCacheFileAction
        extends PAAbstractLoadIntradayCacheFileAction<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction> {

    public PALoadPointAndFigureIntradayCacheFileAction(IPACacheManager cacheManager, Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
            ILoadingProgressListener loadingProgressListener) {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version,
                loadingProgressListener);
    }

    /**
     * Builds a new cache-load action on every call for the given from and to bounds. It forwards
     * the cache manager and its feed data provider, plus the instrument, side, period,
     * interpolation descriptor and the flag telling whether loading starts at the beginning of
     * history. The range bounds are passed through without any check here.
     */
    @Override
    protected PALoadToCachePointAndFigureAction createLoadCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadToCachePointAndFigureAction action = new PALoadToCachePointAndFigureAction(getPaCacheManager().getFeedDataProvider(), getPaCacheManager(), getInstrument(),
                getOfferSide(), getJfPeriod(), getDataInterpolationDescriptor(), loadingProgressListener, from, to, isFromHistBeginning());
        return action;
    }

}
