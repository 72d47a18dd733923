package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.kagi;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressKagiAction;

/**
 * Loads the last bar that starts before the time and hands it to the listener.
 */
public class PALoadClosestKagiAction extends PALoadInProgressKagiAction {

    private final long time;

    /**
     * @param fireUncompletedLastBasePeriodBars bars are always built through the end of their session, so the flag changes nothing
     */
    public PALoadClosestKagiAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IKagi> feedDescriptor, long time,
            boolean loadUncompletedLastBasePeriodBars, int version, IKagiLiveFeedListener listener,
            IPercentLoadingProgressListener loadingProgressListener, boolean fireUncompletedLastBasePeriodBars) throws DataCacheException {
        super(cacheManager, feedDescriptor, version, listener, loadingProgressListener);
        this.time = time;
    }

    @Override
    protected long getLoadTime(IFeedDataProvider feedDataProvider) {
        return time;
    }
}
