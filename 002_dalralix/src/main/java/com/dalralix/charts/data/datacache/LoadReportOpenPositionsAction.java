/*
 * Loads the currently open positions for a report from the curves protocol handler. It uses the
 * base request handler unchanged, with the inherited timeout and progress listener.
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
    
    public LoadReportOpenPositionsAction(IReportPositionsListener reportPositionsListener,
            ILoadingProgressListener loadingProgress) throws DataCacheException {
        // Passes 0 for both from and to, since this class sends no time range of its own.
        super(0, 0, reportPositionsListener, loadingProgress);
    }

    @Override
    protected List<PositionData> loadReportPositions() throws DataCacheException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Loading report open positions");
        }
        ProtocolMessageHandler<PositionDataRequestMessage, PositionBinaryResponseMessage, List<PositionData>> handler = new PositionDataRequestMessageHandler();
        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
        if (protocolHandler != null) {
            return protocolHandler.processMessage(
                    handler,
                    REQUEST_TIMEOUT,
                    loadingProgress
            );
        }
        // Unlike the closed-position loader, this returns null rather than an empty list when no
        // protocol handler is available, so callers of this path must handle null.
        LOGGER.warn("Cannot load report positions, feed data provider is closed!");
        return null;
    }

}
