/*
 * Loads closed positions for a report over a time range. The constructor rejects a range whose
 * start is after its end. loadReportPositions() then clamps the range to what a request may cover
 * and sends it through the curves protocol handler. It uses an inner handler that turns the base
 * position request into a closed-position request for the clamped range.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.util.DateUtils;
import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;

import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadReportClosedPositionsAction extends AbstractLoadReportPositionsAction {

	private static final long FUTURE_INSET = 500L;
	private static final Logger LOGGER = LoggerFactory.getLogger(LoadReportClosedPositionsAction.class);
	private final IFeedDataProvider feedDataProvider;
	/**
	 * Lowest start time a request may carry, fixed in the constructor as a GMT calendar instant;
	 * earlier starts are raised to it.
	 */
	private final long minimumFrom;

	public LoadReportClosedPositionsAction(final IFeedDataProvider feedDataProvider, long from, long to, final IReportPositionsListener reportPositionsListener, final ILoadingProgressListener loadingProgress) throws DataCacheException {
		super(from, to, reportPositionsListener, loadingProgress);
		this.feedDataProvider = feedDataProvider;
        Calendar calendar = Calendar.getInstance(DateUtils.GMT_TIME_ZONE);
        // earliest start time allowed in a request
        calendar.set(2000, 0, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.minimumFrom = calendar.getTimeInMillis();
        // The check runs after the fields are set, so an inverted range still fails construction
        // with a DataCacheException.
        if (from > to) {
            throw new DataCacheException(String.format("Wrong parameters: from = %s, to = %s", from, to));
        }
	}

	/* (non-Javadoc)
	 * @see com.dalralix.charts.data.datacache.AbstractLoadReportPositionsAction#loadReportPositions()
	 */
	@Override
	protected List<PositionData> loadReportPositions() throws DataCacheException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Loading report positions, from [{}] to [{}]", DateUtils.format(this.from), DateUtils.format(this.to));
		}
		final long currentTime = this.feedDataProvider.getCurrentTime();
		long correctedFrom = this.from;
		long correctedTo = this.to;
		// Both clamps only narrow the range: from rises to minimumFrom, and to is capped just past
		// the provider's current time.
		if (correctedFrom < this.minimumFrom) {
		    correctedFrom = this.minimumFrom;
		}
		// For example, with currentTime 1,000,000 and to 2,000,000, correctedTo becomes 1,000,500.
		if (correctedTo > currentTime + FUTURE_INSET) {
		    correctedTo = currentTime + FUTURE_INSET;
		}
		// The handler carries the clamped bounds, while this.from and this.to keep the values
		// given to the constructor.
		final ProtocolMessageHandler<PositionDataRequestMessage, PositionBinaryResponseMessage, List<PositionData>> hander = new ReportClosedPositionDataRequestMessageHandler(correctedFrom, correctedTo);
		return FeedDataProvider.getCurvesProtocolHandler().processMessage(hander, REQUEST_TIMEOUT, this.loadingProgress);
	}

	private class ReportClosedPositionDataRequestMessageHandler extends AbstractLoadReportPositionsAction.PositionDataRequestMessageHandler {
	    
	    private long correctedFrom;
        private long correctedTo;

        public ReportClosedPositionDataRequestMessageHandler(long correctedFrom, long correctedTo) {
            this.correctedFrom = correctedFrom;
            this.correctedTo = correctedTo;
        }            

		@Override
		public PositionDataRequestMessage createRequestMessage() {
			final PositionDataRequestMessage positionDataRequestMessage = super.createRequestMessage();
			// The base request is built first, then marked for closed positions and given the
			// clamped start and end.
			positionDataRequestMessage.setGetClosed(true);
			positionDataRequestMessage.setStartTime(this.correctedFrom);
			positionDataRequestMessage.setEndTime(this.correctedTo);
			return positionDataRequestMessage;
		}

	}

}
