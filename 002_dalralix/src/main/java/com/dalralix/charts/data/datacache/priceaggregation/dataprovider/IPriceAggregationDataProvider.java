package com.dalralix.charts.data.datacache.priceaggregation.dataprovider;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

/**
 * Loads price-aggregated bars: renko bricks, kagi and line break lines, point and figure columns,
 * range bars and tick bars. Only completed bars are loaded; the bar in progress comes from the
 * intraperiod bars generator.
 */
public interface IPriceAggregationDataProvider {

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadPriceRangeData(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, int numBefore, long time, int numAfter, IPriceRangeLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadTickBarData(ITailoredFeedDescriptor<ITickBar> feedDescriptor, int numBefore, long time, int numAfter, ITickBarLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadPointAndFigureData(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, int numBefore, long time, int numAfter, IPointAndFigureLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadRenkoData(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, int numBefore, long time, int numAfter, IRenkoLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadNLineBreakData(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, int numBefore, long time, int numAfter, ILineBreakLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads numBefore bars that start before the time and numAfter bars from it on, oldest first,
     * in the background; the progress listener is told when they are all handed on.
     */
    void loadKagiData(ITailoredFeedDescriptor<IKagi> feedDescriptor, int numBefore, long time, int numAfter, IKagiLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * As the load{Type}Data methods, but before it returns.
     */
    <D extends IPriceAggregationBar> void loadDataSynched(ITailoredFeedDescriptor<D> feedDescriptor, int numBefore, long time, int numAfter,
            IPriceAggregationLiveFeedListener<D> listener, IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadPriceRangeTimeIntervalSynched(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IPriceRangeLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadTickBarTimeIntervalSynched(ITailoredFeedDescriptor<ITickBar> feedDescriptor, boolean loadInProgressBar, long from, long to,
            ITickBarLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    /**
     * As loadTickBarTimeIntervalSynched without the bar in progress.
     */
    default void loadTickBarTimeIntervalSynched(ITailoredFeedDescriptor<ITickBar> feedDescriptor, long from, long to, ITickBarLiveFeedListener listener,
            IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException {
        loadTickBarTimeIntervalSynched(feedDescriptor, false, from, to, listener, progressListener, loadUncompletedLastBasePeriodBar);
    }

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadPointAndFigureTimeIntervalSynched(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IPointAndFigureLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadRenkoTimeIntervalSynched(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IRenkoLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadNLineBreakTimeIntervalSynched(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean loadInProgressBar, long from, long to,
            ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    void loadNLineBreakTimeIntervalSynched(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean loadInProgressBar, long from, long to,
            ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Loads the bars that start from from to to, oldest first.
     */
    void loadKagiTimeIntervalSynched(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar) throws DataCacheException;

    void loadKagiTimeIntervalSynched(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException;

    /**
     * @return the lines a line break creator continues from after the given line: the lookback
     *         lines up to it, oldest first
     */
    ILineBreak[] loadLineBreaksForCreator(ITailoredFeedDescriptor<?> feedDescriptor, ILineBreak lastLine);

    /**
     * @return the lines of the trading session up to the given one, oldest first
     */
    IKagi[] loadKagiForCreator(ITailoredFeedDescriptor<?> feedDescriptor, IKagi lastLine);

    /**
     * @return the last completed line up to now, or null
     */
    ILineBreak loadLastNLineBreak(ITailoredFeedDescriptor<ILineBreak> feedDescriptor);

    IFeedDataProvider getFeedDataProvider();
}
