/*
 * Loads the open positions for a report. It passes a zero range to the base class and sends the
 * base position request unchanged through the curves protocol handler, with the shared request
 * timeout and this action's progress listener.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadReportOpenPositionsAction extends AbstractLoadReportPositionsAction {

	private static final Logger LOGGER = LoggerFactory.getLogger(LoadReportOpenPositionsAction.class);

	public LoadReportOpenPositionsAction(final IReportPositionsListener reportPositionsListener, final ILoadingProgressListener loadingProgress) throws DataCacheException {
		// Both bounds are 0 because this class never reads from or to; the unmodified base request
		// is used.
		super(0, 0, reportPositionsListener, loadingProgress);
	}

	/* (non-Javadoc)
	 * @see com.dalralix.charts.data.datacache.AbstractLoadReportPositionsAction#loadReportPositions()
	 */
	@Override
	protected List<PositionData> loadReportPositions() throws DataCacheException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Loading report open positions");
		}
		// No subclass is needed here, since the base handler's request is sent as is.
		final ProtocolMessageHandler<PositionDataRequestMessage, PositionBinaryResponseMessage, List<PositionData>> hander = new AbstractLoadReportPositionsAction.PositionDataRequestMessageHandler();
		return FeedDataProvider.getCurvesProtocolHandler().processMessage(hander, REQUEST_TIMEOUT, this.loadingProgress);
	}

}
