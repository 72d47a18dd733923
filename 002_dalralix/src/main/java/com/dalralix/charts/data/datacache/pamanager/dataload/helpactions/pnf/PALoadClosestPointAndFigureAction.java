package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.pnf;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressPointAndFigureAction;

/**
 * Loads the last bar that starts before the time and hands it to the listener.
 */
public class PALoadClosestPointAndFigureAction extends PALoadInProgressPointAndFigureAction {

    private final long time;

    /**
     * @param infiniteBasePeriod the session is the descriptor's, so the flag changes nothing
     * @param fireUncompletedLastBasePeriodBars bars are always built through the end of their session, so the flag changes nothing
     */
    public PALoadClosestPointAndFigureAction(IPACacheManager cacheManager, ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, long time,
            boolean loadUncompletedLastBasePeriodBars, boolean infiniteBasePeriod, int version, IPointAndFigureLiveFeedListener listener,
            IPercentLoadingProgressListener loadingProgressListener, boolean fireUncompletedLastBasePeriodBars) throws DataCacheException {
        super(cacheManager, feedDescriptor, loadUncompletedLastBasePeriodBars, version, listener, loadingProgressListener);
        this.time = time;
    }

    @Override
    protected long getLoadTime(IFeedDataProvider feedDataProvider) {
        return time;
    }
}
