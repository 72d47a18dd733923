/*
 * Loads renko data for an intraday cache file by plugging one factory into
 * PAAbstractLoadIntradayCacheFileAction. The constructor hands all settings to the base class as
 * they are. Each requested time range is loaded by a new PALoadToCacheRenkoAction.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheRenkoAction;

public class PALoadRenkoIntradayCacheFileAction
        extends PAAbstractLoadIntradayCacheFileAction<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction> {

    public PALoadRenkoIntradayCacheFileAction(IPACacheManager cacheManager, Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version,
            ILoadingProgressListener loadingProgressListener) {
        super(cacheManager, instrument, interpolationDescriptor, side, jfPeriod, loadUncompletedLastBasePeriodBars, infinitBasePeriod, version,
                loadingProgressListener);
    }

    /**
     * Returns a new renko cache-load action for the given bounds, passed on without adjustment.
     * The action also receives the feed data provider taken from the cache manager, the cache
     * manager itself, the settings held by the base class and the from-history-beginning flag.
     */
    @Override
    protected PALoadToCacheRenkoAction createLoadCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        PALoadToCacheRenkoAction action = new PALoadToCacheRenkoAction(getPaCacheManager().getFeedDataProvider(), getPaCacheManager(), getInstrument(), getOfferSide(),
                getJfPeriod(), getDataInterpolationDescriptor(), loadingProgressListener, from, to, isFromHistBeginning());
        return action;
    }

}
