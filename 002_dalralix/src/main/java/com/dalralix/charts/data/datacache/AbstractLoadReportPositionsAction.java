/*
 * Loads report positions for the span from..to as a cancellable job that reports its progress.
 * load, which call also runs, checks the progress listener's stop flag before the download, after
 * it and after each record. It fetches the records through the subclass's loadReportPositions and
 * passes each one to the positions listener, then returns the list that listener has built up.
 * Subclasses can fetch through PositionDataRequestMessageHandler, which builds the request,
 * decides when a batch of response messages is complete and merges their positions into one list.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.IReportPosition;
import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLoadReportPositionsAction extends LoadProgressingAction implements Callable<List<IReportPosition>> {

    private final static Logger LOGGER = LoggerFactory.getLogger(AbstractLoadReportPositionsAction.class);

    /**
     * Ten minutes expressed in milliseconds, 600000, and visible to subclasses.
     */
    protected final static long REQUEST_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    protected final long from;
    protected final long to;
    protected final IReportPositionsListener reportPositionsListener;


    /**
     * Fields are assigned and the progress listener is handed to the superclass before the check.
     * A null value for either listener then makes construction fail with a DataCacheException that
     * names both values.
     */
    public AbstractLoadReportPositionsAction(long from, long to, IReportPositionsListener reportPositionsListener, ILoadingProgressListener loadingProgress) throws DataCacheException {
        super(loadingProgress);
        this.from = from;
        this.to = to;
        this.reportPositionsListener = reportPositionsListener;
        if(loadingProgress == null || reportPositionsListener == null){
            throw new DataCacheException(String.format("Wrong parameters: loadingProgress = %s, reportPositionListener = %s", loadingProgress, reportPositionsListener));
        }
    }

    @Override
    public List<IReportPosition> call(){
        return this.load();
    }

    /**
     * Every path except a null download ends with loadingFinished. The flag is true only after
     * every record has been passed on; cancellation and errors report false.
     */
    public List<IReportPosition> load(){
        List<PositionData> positionsData;

        if(loadingProgress.stopJob()){
            loadingProgress.loadingFinished(false, from, to, to, null);
        } else {
            loadingProgress.dataLoaded(from, to, from, "Downloading report positions data...");
            try {
                positionsData = loadReportPositions();
                // A null result ends the job at once with null, and no finishing progress report
                // is sent.
                if(positionsData == null){
                    return null;
                }
                if(loadingProgress.stopJob()){
                    loadingProgress.loadingFinished(false, from, to, to, null);
                } else {
                    for (PositionData positionData : positionsData){
                        reportPositionsListener.onPositionData(positionData);
                        // Cancelling between records returns whatever the listener has collected
                        // so far, so a caller may receive a partial list.
                        if(loadingProgress.stopJob()){
                            loadingProgress.loadingFinished(false, from, to, to, null);
                            return reportPositionsListener.getReportPositions();
                        }
                    }
                    loadingProgress.dataLoaded(from, to, to, "Data loaded!");
                    loadingProgress.loadingFinished(true, from, to, to, null);
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                // Ordinary exceptions are passed along with the failure report. Other throwables
                // are logged but reported without their cause.
                loadingProgress.loadingFinished(false, from, to, 0, e);
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
                loadingProgress.loadingFinished(false, from, to, 0, null);
            }
        }
        return reportPositionsListener.getReportPositions();
    }

    protected abstract List<PositionData> loadReportPositions() throws DataCacheException;

    protected class PositionDataRequestMessageHandler implements ProtocolMessageHandler<PositionDataRequestMessage, PositionBinaryResponseMessage, List<PositionData>> {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public List<PositionData> handleResponseMessages(SortedSet<PositionBinaryResponseMessage> messages) {
            List<PositionData> positionData = new ArrayList<>();
            try {
                for (PositionBinaryResponseMessage responseMessage : messages) {
                    // The double cast through the raw Collection type lets the positions be
                    // appended to the typed list. Reading failures (IOException,
                    // ClassNotFoundException) are rethrown as IllegalArgumentException.
                    positionData.addAll((Collection<? extends PositionData>) (Collection) responseMessage.getPositions());
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
            return positionData;
        }

        @Override
        public PositionDataRequestMessage createRequestMessage() {
            return new PositionDataRequestMessage();
        }

        @Override
        public boolean isResponseMessagesFinished(SortedSet<PositionBinaryResponseMessage> messages) {
            // A batch is complete only when the last message in sort order carries a true finished
            // flag and the message orders run 0, 1, 2 with no gaps. For example, orders 0,1,2 with
            // the last one finished give true, while 0,2 give false.
            boolean result = false;
            Boolean finished = messages.last().getFinished();
            if (finished != null && finished) {
                int i = 0;
                for (PositionBinaryResponseMessage responseMessage : messages) {
                    if (responseMessage.getMessageOrder().intValue() != i++) {
                        return result;
                    }
                }
                result = true;
            }
            return result;
        }
    }
}
