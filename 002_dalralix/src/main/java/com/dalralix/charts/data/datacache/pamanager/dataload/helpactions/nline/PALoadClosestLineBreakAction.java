package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.nline;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressLineBreakAction;

/**
 * Loads the last bar that starts before the time and hands it to the listener.
 */
public class PALoadClosestLineBreakAction extends PALoadInProgressLineBreakAction {

    private final long time;

    /**
     * @param fireUncompletedLastBasePeriodBars bars are always built through the end of their session, so the flag changes nothing
     */
    public PALoadClosestLineBreakAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<ILineBreak> feedDescriptor, long time,
            boolean loadUncompletedLastBasePeriodBars, int version, ILineBreakLiveFeedListener listener,
            IPercentLoadingProgressListener loadingProgressListener, boolean fireUncompletedLastBasePeriodBars) throws DataCacheException {
        super(cacheManager, feedDescriptor, version, listener, loadingProgressListener);
        this.time = time;
    }

    @Override
    protected long getLoadTime(IFeedDataProvider feedDataProvider) {
        return time;
    }
}
