package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;

import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Knows where the history of each instrument starts. The data server answers a history start
 * request for a comma separated list of instruments with a JSON object that maps each instrument
 * name to the time of its first tick; the first candle of a period is the one holding that tick.
 */
public class FeedMetadataManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(FeedMetadataManager.class);

    private final Map<Instrument, Long> firstTickTimes = new ConcurrentHashMap<>();

    /**
     * @return the start of the first candle of the period, or null while the history start of the
     *         instrument is not known; Long.MAX_VALUE means the instrument has no history
     */
    public Long getTimeOfFirstCandleFast(Instrument instrument, Period period) {
        Long firstTickTime = firstTickTimes.get(instrument);
        if (firstTickTime == null) {
            return null;
        }
        return toCandleStart(firstTickTime, period);
    }

    /**
     * Asks the data server when the history starts if it is not known yet.
     *
     * @return the start of the first candle of the period, or Long.MAX_VALUE when there is no
     *         history or it cannot be known
     */
    public long getTimeOfFirstCandle(Instrument instrument, Period period) {
        Long firstTickTime = firstTickTimes.get(instrument);
        if (firstTickTime == null) {
            firstTickTime = loadFirstTickTime(instrument);
        }
        return toCandleStart(firstTickTime, period);
    }

    private static long toCandleStart(long firstTickTime, Period period) {
        if (firstTickTime == Long.MAX_VALUE || period == null || Period.TICK.equals(period)) {
            return firstTickTime;
        }
        return DataCacheUtils.getCandleStartFast(period, firstTickTime);
    }

    private long loadFirstTickTime(final Instrument instrument) {
        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
        if (protocolHandler == null) {
            return Long.MAX_VALUE;
        }
        try {
            JSONObject historyStart = protocolHandler.processMessage(
                    new SingleResponseMessageHandler<DFHistoryStartRequestMessage, DFHistoryStartResponseMessage, JSONObject>() {
                        @Override
                        public DFHistoryStartRequestMessage createRequestMessage() {
                            DFHistoryStartRequestMessage request = new DFHistoryStartRequestMessage();
                            request.setInstruments(instrument.toString());
                            return request;
                        }

                        @Override
                        public JSONObject handleResponseMessages(SortedSet<DFHistoryStartResponseMessage> messages) {
                            return new JSONObject(messages.first().getHistoryStart());
                        }
                    }, new LoadingProgressAdapter() {});
            if (historyStart == null) {
                return Long.MAX_VALUE;
            }
            long firstTickTime = historyStart.optLong(instrument.toString(), Long.MAX_VALUE);
            firstTickTimes.put(instrument, firstTickTime);
            return firstTickTime;
        } catch (Exception e) {
            LOGGER.warn("Cannot load the history start of " + instrument + ": " + e.getMessage());
            return Long.MAX_VALUE;
        }
    }
}
