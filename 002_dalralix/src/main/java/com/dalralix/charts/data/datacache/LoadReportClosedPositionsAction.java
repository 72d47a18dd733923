/*
 * Loads closed positions for a report over a time range from the curves protocol handler. The
 * constructor fixes a lower time bound and rejects a reversed range. loadReportPositions clamps
 * the range and builds a request handler that asks for closed positions within it. It runs that
 * handler through the shared protocol handler with the inherited timeout and progress listener.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.util.DateUtils;
import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadReportClosedPositionsAction extends AbstractLoadReportPositionsAction  {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoadReportClosedPositionsAction.class);
    /**
     * Margin added to the provider's current time to get the latest end time a request may use.
     */
    private final static long FUTURE_INSET = 500;

    private final IFeedDataProvider feedDataProvider;
    /**
     * Earliest start time a request may use: midnight GMT on 1 January 2000, in epoch
     * milliseconds.
     */
    private final long minimumFrom;

    public LoadReportClosedPositionsAction(IFeedDataProvider feedDataProvider, long from, long to,
                                           IReportPositionsListener reportPositionsListener,
                                           ILoadingProgressListener loadingProgress) throws DataCacheException {
        super(from, to, reportPositionsListener, loadingProgress);
        this.feedDataProvider = feedDataProvider;
        Calendar calendar = Calendar.getInstance(DateUtils.GMT_TIME_ZONE);
        calendar.set(2000, 0, 1, 0, 0, 0);
        // Calendar.set with year to second leaves the milliseconds from getInstance in place, so
        // they are cleared here to make the bound exactly midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        minimumFrom = calendar.getTimeInMillis();
        // Checked only after super has already run; equal from and to pass.
        if (from > to) {
            throw new DataCacheException(String.format("Wrong parameters: from = %s, to = %s", from, to));
        }
    }

    @Override
    protected List<PositionData> loadReportPositions() throws DataCacheException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Loading report positions, from [{}] to [{}]", DateUtils.format(from), DateUtils.format(to));
        }
        long currentTime = feedDataProvider.getCurrentTime();
        long correctedFrom = from;
        long correctedTo = to;
        // Clamping example: from = 0 becomes the year-2000 bound, and to = current time + 2000
        // becomes current time + 500; a range already inside both limits is sent unchanged.
        if (correctedFrom < minimumFrom) {
            correctedFrom = minimumFrom;
        }
        if (correctedTo > (currentTime + FUTURE_INSET)) {
            correctedTo = currentTime + FUTURE_INSET;
        }
        ProtocolMessageHandler<PositionDataRequestMessage, PositionBinaryResponseMessage, List<PositionData>> handler = new ReportClosedPositionDataRequestMessageHandler(correctedFrom, correctedTo);
        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
        // The handler is fetched statically; null means the provider is closed, and the method
        // then returns an empty list rather than null.
        if (protocolHandler != null) {
            return protocolHandler.processMessage(
                    handler,
                    REQUEST_TIMEOUT,
                    loadingProgress
            );
        }
        LOGGER.warn("Cannot load report positions, feed data provider is closed!");
        return new ArrayList<PositionData>();
    }

    private class ReportClosedPositionDataRequestMessageHandler extends PositionDataRequestMessageHandler {

        private long correctedFrom;
        private long correctedTo;

        public ReportClosedPositionDataRequestMessageHandler(long correctedFrom, long correctedTo) {
            this.correctedFrom = correctedFrom;
            this.correctedTo = correctedTo;
        }

        @Override
        public PositionDataRequestMessage createRequestMessage() {
            // Starts from the base request and adds only the closed flag and the clamped range on
            // top of it.
            PositionDataRequestMessage positionDataRequestMessage = super.createRequestMessage();
            positionDataRequestMessage.setGetClosed(true);
            positionDataRequestMessage.setStartTime(correctedFrom);
            positionDataRequestMessage.setEndTime(correctedTo);
            return positionDataRequestMessage;
        }
    }

}
