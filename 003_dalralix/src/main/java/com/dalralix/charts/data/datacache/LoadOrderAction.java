/*
 * Loads one closed order by its group id and hands it to an orders listener, reporting start,
 * completion and failure through a loading-progress listener. The constructor checks all inputs up
 * front, so a bad id or missing collaborator fails at creation rather than inside run. run gets
 * the current time and a curves data loader from the feed data provider, fetches the order, passes
 * it to the listener with its instrument, then reports finished. Cancellation is checked before
 * work starts and again after delivery.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.dds2.greed.util.ObjectUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadOrderAction extends LoadProgressingAction
    implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoadOrderAction.class);

    private final String orderGroupId;
    private final OrdersListener listener;
    private final FeedDataProvider feedDataProvider;

    public LoadOrderAction(final FeedDataProvider feedDataProvider,
                           final String orderGroupId,
                           final OrdersListener listener,
                           final ILoadingProgressListener progress)
            throws DataCacheException {
        super(progress);
        // Validation runs after super(progress) because the superclass call must come first; any
        // bad argument aborts construction with a DataCacheException.
        this.validateMandatories(feedDataProvider, orderGroupId, listener, progress);
        this.orderGroupId = orderGroupId;
        this.listener = listener;
        this.feedDataProvider = feedDataProvider;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        if (loadingProgress.stopJob()) {
            return;
        }
        loadingProgress.dataLoaded(0, 0, 0, "Downloading data...");
        try {
            final CurvesDataLoader curvesDataLoader = feedDataProvider.getCurvesDataLoader();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Loading order by group id [" + orderGroupId + "]");
            }

            final long currentTime = feedDataProvider.getCurrentTime();
            // Long.MIN_VALUE means no tick has arrived yet, and orders history is refused until
            // one has.
            if (currentTime == Long.MIN_VALUE) {
                throw new DataCacheException("Orders history can't be accessed before first tick arrives into the system");
            }
            
            final OrderHistoricalDataBean closedOrder = curvesDataLoader.loadOrderById(orderGroupId, loadingProgress);
            // Finding no order for this id counts as a successful load with nothing delivered.
            if (closedOrder == null) {
                loadingProgress.loadingFinished(true, 0, 0, 0, null);
                return;
            }
            if (this.listener != null) {
                listener.newOrder(closedOrder.getInstrument(), closedOrder);
                // A stop requested while the listener ran is reported as an unsuccessful finish,
                // skipping the final "Data loaded!" message.
                if (loadingProgress.stopJob()) {
                    loadingProgress.loadingFinished(false, 0, 0, 0, null);
                    return;
                }
            }
            loadingProgress.dataLoaded(0, 0, 0, "Data loaded!");
            loadingProgress.loadingFinished(true, 0, 0, 0, null);
        } catch (final Exception e) {
            LOGGER.error(e.getMessage(), e);
            loadingProgress.loadingFinished(false, 0, 0, 0, e);
        } catch (final Throwable e) {
            LOGGER.error(e.getMessage(), e);
            loadingProgress.loadingFinished(false, 0, 0, 0, null);
        }
    }

    private void validateMandatories(final FeedDataProvider feedDataProvider, final String orderGroupId,
            final OrdersListener orderListener, final ILoadingProgressListener loadInfoProvider)
            throws DataCacheException {
        if (feedDataProvider == null || ObjectUtils.isNullOrEmpty(orderGroupId) || !this.isIntNumber(orderGroupId)
                || loadInfoProvider == null || orderListener == null) {
            final StringBuilder sb = new StringBuilder("Wrong parameters: ");
            if (feedDataProvider == null) {
                sb.append("FeedDataProvider must not be null ");
            }
            // The else-if keeps an empty id from also being reported as non-integer, while every
            // other failing check appends its own text, so a null provider and id "abc" give
            // "Wrong parameters: FeedDataProvider must not be null Order group id is not an
            // integer".
            if (ObjectUtils.isNullOrEmpty(orderGroupId)) {
                sb.append("Order group id must not be empty ");
            } else if (!this.isIntNumber(orderGroupId)) {
                sb.append("Order group id is not an integer");
            }
            if (loadInfoProvider == null) {
                sb.append("LoadingProgressListener must not be null. ");
            }
            if (orderListener == null) {
                sb.append("OrdersListener must not be null ");
            }
            throw new DataCacheException(sb.toString());
        }
    }

    /**
     * Accepts only ids that parse as a signed 32-bit int, so "42" and "-7" pass while "4.2", " 42"
     * and "3000000000" fail.
     */
    private boolean isIntNumber(final String orderGroupId) {
        try {
            Integer.parseInt(orderGroupId);
        } catch (final NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
